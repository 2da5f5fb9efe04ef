/*
 * Holds rules in the order they were added and applies each one to the same target in turn, so a
 * later rule sees the changes made by earlier rules; an empty list leaves the target unchanged.
 */
package com.ixrania.json.transformer;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONObject;

public class JsonRuleList implements JsonTransformer {

	private ArrayList<JsonRule> transformers = null;

	public JsonRuleList() {
		transformers = new ArrayList<JsonRule>();
	}

	public void addRule(JsonRule rule) {
		transformers.add(rule);
	}

	public void transform(JSONObject parent, Object targetKey) {

		Iterator<JsonRule> iterator = transformers.iterator();
		while (iterator.hasNext()) {
			iterator.next().transform(parent, targetKey);
		}

	}

	public void transform(Object root) {
		Iterator<JsonRule> iterator = transformers.iterator();
		while (iterator.hasNext()) {
			iterator.next().transform(root);
		}
	}
	
}
