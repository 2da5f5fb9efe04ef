/*
 * Tests the rule engine by parsing small JSON texts, applying rules built from condition strings,
 * and comparing the changed document with the expected one. Helpers build a leaf transformer, a
 * rule, and a parsed document, so each case reads as condition, input and output.
 */
package com.ixrania.json.transformer;

import static org.junit.Assert.*;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

public class JsonRuleTest {

	/**
	 * A null suffix removes the field; otherwise the value is concatenated with the suffix as
	 * text, so 'x' becomes 'x1'.
	 */
	static JsonTransformer leaf(final String suffix) {
		return new JsonTransformer() {
			public void transform(JSONObject parent, Object key) {
				if (suffix == null) {
					parent.remove(key);
				} else {
					parent.put(key, parent.get(key) + suffix);
				}
			}

			public void transform(Object root) {
			}
		};
	}

	static JsonRule rule(String cond, JsonTransformer t) throws Exception {
		return new JsonRule(new JsonRuleCondition(cond), t);
	}

	static Object json(String s) throws Exception {
		// Single quotes become double quotes, so test literals need no escaping but cannot contain
		// an apostrophe.
		return new JSONParser().parse(s.replace('\'', '"'));
	}

	static void assertRemoves(String cond, String in, String out) throws Exception {
		Object doc = json(in);
		rule(cond, leaf(null)).transform(doc);
		assertEquals(json(out), doc);
	}

	@Test
	public void conditionMatchesIgnoringCaseNegatesAndRecurs() {
		JsonRuleCondition c = new JsonRuleCondition("Id");
		assertTrue(c.check("iD"));
		assertFalse(c.check("name") || c.isRecursive());
		JsonRuleCondition n = new JsonRuleCondition("^id>");
		assertTrue(n.isRecursive() && n.check("name"));
		assertFalse(n.check("ID"));
		assertTrue(new JsonRuleCondition("id>").check("id"));
	}

	@Test
	public void ruleTransformsMatchingFieldsOfObjectsAndArrays() throws Exception {
		assertRemoves("a", "{'a':1,'A':2,'b':{'a':3}}", "{'b':{'a':3}}");
		assertRemoves("^a", "{'a':1,'b':2}", "{'a':1}");
		// On an array the rule reaches only directly contained objects; scalars and nested arrays
		// stay.
		assertRemoves("a", "[{'a':1,'b':2},3,'a',[{'a':4}]]", "[{'b':2},3,'a',[{'a':4}]]");
	}

	@Test
	public void recursiveRuleDescendsIntoNestedObjectsAndArrays() throws Exception {
		assertRemoves("a>", "{'a':1,'B':{'a':2,'c':[{'a':3},{'d':4},5]}}", "{'B':{'c':[{},{'d':4},5]}}");
	}

	@Test
	public void ruleAsTransformerWorksOnTheValueUnderTheKey() throws Exception {
		Object doc = json("{'id':1,'user':{'ID':2,'name':'Ann'}}");
		rule("user", rule("id", leaf(null))).transform(doc);
		Object expected = json("{'id':1,'user':{'name':'Ann'}}");
		assertEquals(expected, doc);
		// A key absent from the parent leaves the document unchanged.
		rule("id", leaf(null)).transform((JSONObject) doc, "missing");
		assertEquals(expected, doc);
	}

	@Test
	public void ruleListAppliesRulesInOrder() throws Exception {
		JsonRuleList list = new JsonRuleList();
		list.addRule(rule("a", leaf("1")));
		list.addRule(rule("A", leaf("2")));
		Object doc = json("{'a':'x','b':{'a':'y'}}");
		list.transform(doc);
		// Both rules match 'a' ignoring case and run in order, giving 'x12'; under 'b' the list
		// reaches the nested 'y'.
		rule("b", list).transform(doc);
		assertEquals(json("{'a':'x12','b':{'a':'y12'}}"), doc);
	}

	@Test
	public void checkAnswersAsConditionAndNullConditionMatchesAll() throws Exception {
		assertFalse(rule("^a", leaf(null)).check("A"));
		assertTrue(rule("^a", leaf(null)).check("b"));
		// A null condition matches every key, so the transform below empties the object.
		assertTrue(new JsonRule(null, leaf(null)).check("b"));
		Object doc = json("{'a':1,'b':{'a':2}}");
		new JsonRule(null, leaf(null)).transform(doc);
		assertEquals(json("{}"), doc);
	}

}
