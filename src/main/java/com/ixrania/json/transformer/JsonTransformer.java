/*
 * Changes JSON in place, given either a parent and key, or a value.
 */
package com.ixrania.json.transformer;

import org.json.simple.JSONObject;

public interface JsonTransformer {

	public void transform(JSONObject parent, Object targetKey);
	public void transform(Object root);

}
