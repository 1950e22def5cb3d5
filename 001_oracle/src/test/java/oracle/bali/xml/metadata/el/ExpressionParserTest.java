/*
 * Parses and evaluates expression-language text. A map backs the variable resolver, a shared
 * default resolver handles property access, and the function mapper knows one function, fn:twice.
 * The first test checks values and types after evaluation; the second checks constant detection
 * and rejection of malformed text.
 */
package oracle.bali.xml.metadata.el;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.metadata.el.impl.DefaultPropertyResolver;
import oracle.bali.xml.metadata.el.parser.ELParseException;
import oracle.bali.xml.metadata.el.parser.ExpressionParser;
import oracle.bali.xml.metadata.el.parser.ExpressionParserFactory;
import oracle.bali.xml.metadata.el.parser.FunctionMapper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ExpressionParserTest
{
  /**
   * Holds the variables; tests fill it before evaluating, and names it lacks resolve to null.
   */
  private final Map _vars = new HashMap();

  private final VariableResolver _vresolver = new VariableResolver()
  {
    public Object resolveVariable(String name)
    {
      return _vars.get(name);
    }
  };

  private final FunctionMapper _fmapper = new FunctionMapper()
  {
    public Function resolveFunction(String prefix, String name)
    {
      // Only fn:twice resolves. Any other prefix or name gives null, and the test expects a call
      // such as fn:nope to fail at parse time.
      if (!"fn".equals(prefix) || !"twice".equals(name))
        return null;
      return new Function()
      {
        public Object evaluate(VariableResolver vr, Object[] args)
        {
          // Joins the first argument with itself as a string, so 12 gives "1212".
          return args[0] + "" + args[0];
        }
        public Class[] getArgumentTypes() { return new Class[] { String.class }; }
        public Class getReturnType() { return String.class; }
        public boolean isMacro() { return false; }
      };
    }
  };

  /**
   * Builds a fresh parser for each call, parses the text for the requested type, and evaluates it
   * with the same variable resolver.
   */
  private Object _eval(String text, Class type)
  {
    ExpressionParser parser =
      ExpressionParserFactory.newInstance().newExpressionParser();
    Expression expr = parser.parseExpression(
      text, type, _fmapper, DefaultPropertyResolver.sharedInstance(), _vresolver);
    return expr.getValue(_vresolver);
  }

  @Test
  public void testEvaluation()
  {
    Map a = new HashMap();
    a.put("b", Long.valueOf(4));
    _vars.put("a", a);
    _vars.put("x", "5");
    _vars.put("y", Boolean.FALSE);
    _vars.put("name", "Bob");

    // a.b reads key b from the map a, so 4 + 2 * 3 gives Long 10.
    assertEquals(Long.valueOf(10), _eval("#{a.b + 2 * 3}", Object.class));
    // x holds the string "5" yet is compared with 1 as a number, and not y turns FALSE into TRUE.
    assertEquals(Boolean.TRUE, _eval("#{x > 1 and not y}", Object.class));
    // x == 5 is true, but y is false and 7 / 2 < 3 is false, so the whole result is FALSE.
    assertEquals(Boolean.FALSE, _eval("#{x == 5 && (y || 7 / 2 < 3)}", Object.class));
    assertEquals("1212", _eval("#{fn:twice(3 * 4)}", Object.class));
    // Text outside #{...} stays literal, quotes included; a['b'] reads the same entry as a.b, so 4
    // + 2 gives 6.
    assertEquals("Hi Bob, 6 'x'", _eval("Hi #{name}, #{a['b'] + 2} 'x'", String.class));
    assertEquals(Boolean.TRUE, _eval("true", Boolean.class));
    // name is not empty, so the false branch is taken; both single- and double-quoted strings are
    // accepted.
    assertEquals("no", _eval("#{empty name ? 'yes' : \"no\"}", Object.class));
    // none is undefined, and the remainder of it by itself is expected to be Long 0 rather than an
    // error.
    assertEquals(Long.valueOf(0), _eval("#{none % none}", Object.class));
  }

  @Test
  public void testConstantAndErrors()
  {
    ExpressionParser parser =
      ExpressionParserFactory.newInstance().newExpressionParser();
    // Text whose only expression uses no variables counts as constant, while a variable reference
    // does not.
    assertTrue(parser.parseExpression("plain #{1 + 2}", String.class, _fmapper,
                                      null, _vresolver).isConstant());
    assertFalse(parser.parseExpression("#{a}", String.class, _fmapper,
                                       null, _vresolver).isConstant());

    // Each string is malformed: a dangling operator, unclosed braces, an unclosed parenthesis, an
    // unclosed string, an unknown function and an empty expression.
    String[] bad = { "#{a +}", "#{a", "#{(1}", "#{'x}", "#{fn:nope(1)}", "#{}" };
    for (int i = 0; i < bad.length; i++)
    {
      try
      {
        parser.parseExpression(bad[i], Object.class, _fmapper, null, _vresolver);
        fail("no ELParseException for " + bad[i]);
      }
      catch (ELParseException e)
      {
        // expected
      }
    }
  }
}
