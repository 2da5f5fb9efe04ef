/*
 * Applies a wrapped transformer to each field of a JSON object whose name passes an optional
 * condition. transform(Object) sends objects and arrays to their own handlers, and arrays are
 * walked only for object elements.
 */
package com.ixrania.json.transformer;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JsonRule implements JsonTransformer {

	private JsonRuleCondition cond;
	private JsonTransformer transformer;

	public JsonRule(JsonRuleCondition cond, JsonTransformer transformer)
			throws InvalidTransformerException {
		this.cond = cond;
		this.transformer = transformer;
	}

	@Override
	public void transform(JSONObject parent, Object targetKey) {
		transform(parent.get(targetKey));
	}

	@Override
	public void transform(Object target) {
		if (target instanceof JSONObject) {
			transform((JSONObject) target);
		} else if (target instanceof JSONArray) {
			transform((JSONArray) target);
		}
	}

	public void transform(JSONObject root) {
		// Copies the keys first so that the inner transformer can add or remove fields without
		// disturbing this loop.
		Object[] keySet = root.keySet().toArray();

		for (Object k : keySet) {
			if (check(k.toString())) {
				transformer.transform(root, k);
			}
			// Runs after the inner transformer and reads the value again, so it descends into the
			// transformed value; a rule with no condition never descends.
			if(cond != null && cond.isRecursive()) {
				transform(root, k);
			}
		}
	}

	private void transform(JSONArray root) {
		int size = root.size();

		for (int i = 0; i < size; i++) {
			Object target = root.get(i);
			if (target instanceof JSONObject) {
				transform((JSONObject) target);
			}
		}
	}

	/**
	 * Returns whether the rule's condition matches the given field name;
	 * a rule without a condition matches every field.
	 */
	public boolean check(String fieldName) {
		if (cond != null) {
			return cond.check(fieldName);
		}
		return true;
	}

}
