package com.ixrania.json.transformer;

public class JsonRuleCondition {

	private boolean neg = false;
	private boolean recur = false;
	private String field;

	// A leading "^" negates the match, a trailing ">" makes the rule recursive.
	public JsonRuleCondition(String cond) {
		if (cond.startsWith("^")) {
			neg = true;
			cond = cond.substring(1);
		}

		// Checked after the "^" strip, so "^name>" is both negated and recursive.
		if(cond.endsWith(">")) {
			recur = true;
			cond = cond.substring(0, cond.length() - 1);
		}
	
		field = cond;
	}

	public boolean check(String fieldName) {
		// Case is ignored, so "Id" matches "ID".
		boolean result = field.equalsIgnoreCase(fieldName);

		if (neg) {
			// Negate the result if required.
			result = !result;
		}

		return result;
	}

	public boolean isRecursive() {
		return recur;
	}

}
