import java.io.InputStreamReader;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

import com.ixrania.json.transformer.JsonRule;
import com.ixrania.json.transformer.JsonRuleCondition;
import com.ixrania.json.transformer.JsonRuleList;
import com.ixrania.json.transformer.JsonTransformer;

// Removes from the JSON document on standard input every field that matches
// one of the conditions given as arguments, and prints the result.
public class RemoveFields {

	public static void main(String[] args) throws Exception {
		JsonTransformer remove = new JsonTransformer() {
			public void transform(JSONObject parent, Object targetKey) {
				// targetKey names the matching field inside parent.
				parent.remove(targetKey);
			}

			public void transform(Object root) {
			}
		};

		JsonRuleList rules = new JsonRuleList();
		for (String cond : args) {
			// Each argument is one condition: the name matches ignoring case, a leading ^ negates
			// it, and a trailing > also searches nested values. Rules run in argument order.
			rules.addRule(new JsonRule(new JsonRuleCondition(cond), remove));
		}

		Object doc = new JSONParser().parse(new InputStreamReader(System.in));
		rules.transform(doc);
		System.out.println(JSONValue.toJSONString(doc));
	}

}
