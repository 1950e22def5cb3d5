/*
 * Turns the characters of a Reader into an ASTText tree. Plain text is copied through, and each
 * #{...} section is parsed into an operand tree. A hand-written scanner (_next and its number and
 * string helpers) keeps the current token in shared fields. Each _parse method starts on the first
 * token of its rule and returns with the first unused token current. Suffix and function nodes
 * capture the property resolver and function mapper that parseExpression sets, so parseExpression
 * must run first.
 */
package oracle.bali.xml.metadata.el.impl;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.metadata.el.Expression;
import oracle.bali.xml.metadata.el.Function;
import oracle.bali.xml.metadata.el.PropertyResolver;
import oracle.bali.xml.metadata.el.VariableResolver;
import oracle.bali.xml.metadata.el.parser.ELParseException;
import oracle.bali.xml.metadata.el.parser.FunctionMapper;

/**
 * Recursive-descent parser for text mixed with <code>#{...}</code>
 * expressions.  The expression grammar, loosest binding first:
 * <pre>
 *   expr    := or ('?' expr ':' expr)?
 *   or      := and (('or' | '||') and)*
 *   and     := eq (('and' | '&amp;&amp;') eq)*
 *   eq      := rel (('==' | 'eq' | '!=' | 'ne') rel)*
 *   rel     := add (('&lt;' | 'lt' | '&gt;' | 'gt' | '&lt;=' | 'le' | '&gt;=' | 'ge') add)*
 *   add     := mul (('+' | '-') mul)*
 *   mul     := unary (('*' | '/' | 'div' | '%' | 'mod') unary)*
 *   unary   := ('-' | '!' | 'not' | 'empty') unary | value
 *   value   := primary ('.' name | '[' expr ']')*
 *   primary := literal | '(' expr ')' | [prefix ':'] name '(' args ')' | name
 * </pre>
 * Literals: true, false, null, integers (Long), decimals (Double) and
 * 'strings' or "strings" with backslash escapes.
 */
class ASTNodeParser
{
  public ASTNodeParser(Reader reader)
  {
    _reader = reader;
  }

  /**
   * Parses the whole text of the reader.
   * @return the root of the expression tree
   * @throws ELParseException if the text is not well formed, or names an
   *         unknown function
   */
  public Expression parseExpression(Class expectedType,
                                    FunctionMapper fmapper,
                                    PropertyResolver presolver,
                                    VariableResolver vresolver)
    throws ELParseException
  {
    // The whole input is read up front so the scanner can index into it and error messages can
    // quote the full text.
    _text = _readAll();
    _fmapper = fmapper;
    // Without a property resolver, every . and [ ] suffix node captures the shared default one.
    _presolver = (presolver != null) ?
                 presolver : DefaultPropertyResolver.sharedInstance();

    List parts = new ArrayList();
    StringBuffer text = new StringBuffer();
    int length = _text.length();
    _pos = 0;

    while (_pos < length)
    {
      char c = _text.charAt(_pos);
      // Only #{ starts an expression. A lone # or { is copied as text.
      if (c == '#' && _pos + 1 < length && _text.charAt(_pos + 1) == '{')
      {
        if (text.length() > 0)
        {
          parts.add(text.toString());
          text.setLength(0);
        }
        // Skips the #{ and loads the first token, since the parse methods expect a current token.
        _pos += 2;
        _next();
        parts.add(_parseExpr());
        // The expression must stop at }, which the scanner has already consumed, so plain-text
        // scanning resumes right after it. For #{a b}, the parse stops at b and this throws.
        if (_kind != _OP || !"}".equals(_token))
          throw _error("'}' expected");
        // _pos is just past the '}'
      }
      else
      {
        text.append(c);
        _pos++;
      }
    }

    // Trailing text is flushed. Empty input yields one empty String part, so ASTText always has at
    // least one part. For a#{x}b, the parts are a, x and b.
    if (text.length() > 0 || parts.isEmpty())
      parts.add(text.toString());

    return new ASTText(parts, expectedType);
  }

  private ASTOperand _parseExpr() throws ELParseException
  {
    ASTOperand condition = _parseOr();
    // The branches recurse into _parseExpr, so a ? b : c ? d : e groups as a ? b : (c ? d : e).
    if (_isOp("?"))
    {
      _next();
      ASTOperand ifTrue = _parseExpr();
      if (!_isOp(":"))
        throw _error("':' expected");
      _next();
      ASTOperand ifFalse = _parseExpr();
      return new ASTConditional(condition, ifTrue, ifFalse);
    }

    return condition;
  }

  private ASTOperand _parseOr() throws ELParseException
  {
    ASTOperand left = _parseAnd();
    // Folding each new operand into left keeps the operator left-associative: a or b or c becomes
    // (a or b) or c.
    while (_isOp("||") || _isWord("or"))
    {
      _next();
      left = new ASTBinaryExpression(ASTLogicalOr.sharedInstance(),
                                     left, _parseAnd());
    }

    return left;
  }

  private ASTOperand _parseAnd() throws ELParseException
  {
    ASTOperand left = _parseEquality();
    while (_isOp("&&") || _isWord("and"))
    {
      _next();
      left = new ASTBinaryExpression(ASTLogicalAnd.sharedInstance(),
                                     left, _parseEquality());
    }

    return left;
  }

  private ASTOperand _parseEquality() throws ELParseException
  {
    ASTOperand left = _parseRelational();
    while (true)
    {
      ASTBinaryOperator op;
      if (_isOp("==") || _isWord("eq"))
        op = ASTEquals.sharedInstance();
      else if (_isOp("!=") || _isWord("ne"))
        op = ASTNotEquals.sharedInstance();
      else
        return left;

      _next();
      left = new ASTBinaryExpression(op, left, _parseRelational());
    }
  }

  private ASTOperand _parseRelational() throws ELParseException
  {
    ASTOperand left = _parseAdditive();
    while (true)
    {
      // < and <= do not clash here because the scanner already returns <= as a single token.
      if (_isOp("<") || _isWord("lt"))
      {
        _next();
        left = new ASTBinaryExpression(ASTLessThan.sharedInstance(),
                                       left, _parseAdditive());
      }
      else if (_isOp(">") || _isWord("gt"))
      {
        _next();
        left = new ASTBinaryExpression(ASTGreaterThan.sharedInstance(),
                                       left, _parseAdditive());
      }
      else if (_isOp("<=") || _isWord("le"))
      {
        _next();
        left = new ASTBinaryExpression(ASTLessThanOrEquals.sharedInstance(),
                                       left, _parseAdditive());
      }
      else if (_isOp(">=") || _isWord("ge"))
      {
        _next();
        left = new ASTBinaryExpression(ASTGreaterThanOrEquals.sharedInstance(),
                                       left, _parseAdditive());
      }
      else
      {
        return left;
      }
    }
  }

  private ASTOperand _parseAdditive() throws ELParseException
  {
    ASTOperand left = _parseMultiplicative();
    while (true)
    {
      ASTBinaryOperator op;
      if (_isOp("+"))
        op = ASTPlus.sharedInstance();
      else if (_isOp("-"))
        op = ASTMinus.sharedInstance();
      else
        return left;

      _next();
      left = new ASTBinaryExpression(op, left, _parseMultiplicative());
    }
  }

  private ASTOperand _parseMultiplicative() throws ELParseException
  {
    ASTOperand left = _parseUnary();
    while (true)
    {
      ASTBinaryOperator op;
      if (_isOp("*"))
        op = ASTMultiply.sharedInstance();
      else if (_isOp("/") || _isWord("div"))
        op = ASTDivide.sharedInstance();
      else if (_isOp("%") || _isWord("mod"))
        op = ASTModulus.sharedInstance();
      else
        return left;

      _next();
      left = new ASTBinaryExpression(op, left, _parseUnary());
    }
  }

  private ASTOperand _parseUnary() throws ELParseException
  {
    ASTUnaryOperator op;
    // Unary operators recurse, so not empty x nests as not (empty x).
    if (_isOp("-"))
      op = ASTNegative.sharedInstance();
    else if (_isOp("!") || _isWord("not"))
      op = ASTLogicalNot.sharedInstance();
    else if (_isWord("empty"))
      op = ASTEmpty.sharedInstance();
    else
      return _parseValue();

    _next();
    return new ASTUnaryExpression(op, _parseUnary());
  }

  private ASTOperand _parseValue() throws ELParseException
  {
    ASTOperand value = _parsePrimary();
    while (true)
    {
      if (_isOp("."))
      {
        _next();
        // After a dot any name token is accepted, reserved words included, so a.empty reads
        // property empty. true, false and null are literal tokens, so a.true fails.
        if (_kind != _NAME)
          throw _error("property name expected");
        String property = _token;
        _next();
        value = new ASTUnaryExpression(
                  new ASTPropertySuffix(_presolver, property), value);
      }
      else if (_isOp("["))
      {
        _next();
        ASTOperand index = _parseExpr();
        if (!_isOp("]"))
          throw _error("']' expected");
        _next();
        value = new ASTUnaryExpression(
                  new ASTIndexSuffix(_presolver, index), value);
      }
      else
      {
        return value;
      }
    }
  }

  private ASTOperand _parsePrimary() throws ELParseException
  {
    ASTOperand result;

    // A literal token carries its parsed value in _value, set by the scanner.
    if (_kind == _LITERAL)
    {
      result = new ASTLiteral(_value);
      _next();
    }
    else if (_isOp("("))
    {
      _next();
      result = _parseExpr();
      if (!_isOp(")"))
        throw _error("')' expected");
      _next();
    }
    else if (_kind == _NAME && !_isReserved(_token))
    {
      String name = _token;
      int start = _tokenStart;
      _next();

      // A name followed by ( is an unprefixed call, and name : name ( is a prefixed call. Anything
      // else is a variable. The lookahead lets the ':' of a ternary such as a ? b : c stay a
      // separator.
      if (_isOp("("))
      {
        result = _parseFunction("", name, start);
      }
      else if (_isOp(":") && _isFunctionAhead())
      {
        _next();
        String localName = _token;
        _next();
        result = _parseFunction(name, localName, start);
      }
      else
      {
        result = new ASTIdentifier(name);
      }
    }
    else
    {
      // Reached for reserved words, stray operators and end of input. For example, #{and} gives
      // unexpected 'and'.
      throw _error(_kind == _END ? "unexpected end of expression" :
                                   "unexpected '" + _token + "'");
    }

    return result;
  }

  // current token is the '('
  private ASTOperand _parseFunction(String prefix, String name, int start)
    throws ELParseException
  {
    // Consumes the (, the comma-separated arguments and the ), so f() gives an empty argument
    // array.
    _next();
    List args = new ArrayList();
    if (!_isOp(")"))
    {
      args.add(_parseExpr());
      while (_isOp(","))
      {
        _next();
        args.add(_parseExpr());
      }
      if (!_isOp(")"))
        throw _error("')' expected");
    }
    _next();

    // Functions are resolved at parse time. With no mapper every call is unknown, and the error
    // reports the offset where the call's name starts.
    Function function = (_fmapper == null) ?
                        null : _fmapper.resolveFunction(prefix, name);
    if (function == null)
    {
      throw new ELParseException("Unknown function " +
                                 (prefix.length() > 0 ? prefix + ":" : "") +
                                 name + " at " + start + " in \"" +
                                 _text + "\"");
    }

    return new ASTFunctionCall(function, prefix, name,
                               (ASTOperand[])args.toArray(new ASTOperand[args.size()]));
  }

  // true if the tokens after the current ':' are name '('
  private boolean _isFunctionAhead()
  {
    // All five scanner fields are saved here and restored below, so the lookahead leaves the parse
    // position unchanged whatever it finds.
    int pos = _pos;
    int kind = _kind;
    String token = _token;
    Object value = _value;
    int tokenStart = _tokenStart;
    boolean result = false;

    try
    {
      _next();
      if (_kind == _NAME)
      {
        _next();
        result = _isOp("(");
      }
    }
    catch (ELParseException e)
    {
      // A scan error during the lookahead only means this is not a function call.
      result = false;
    }

    _pos = pos;
    _kind = kind;
    _token = token;
    _value = value;
    _tokenStart = tokenStart;
    return result;
  }

  private boolean _isOp(String op)
  {
    return _kind == _OP && op.equals(_token);
  }

  private boolean _isWord(String word)
  {
    return _kind == _NAME && word.equals(_token);
  }

  private static boolean _isReserved(String name)
  {
    for (int i = 0; i < _RESERVED.length; i++)
    {
      if (_RESERVED[i].equals(name))
        return true;
    }

    return false;
  }

  /**
   * Reads the next token of an expression, setting _kind, _token, _value
   * and _tokenStart.
   */
  private void _next() throws ELParseException
  {
    int length = _text.length();
    // Whitespace between tokens is skipped. A position past the text yields the _END token with
    // empty text.
    while (_pos < length && Character.isWhitespace(_text.charAt(_pos)))
      _pos++;

    _tokenStart = _pos;
    _value = null;

    if (_pos >= length)
    {
      _kind = _END;
      _token = "";
      return;
    }

    char c = _text.charAt(_pos);

    // Names follow Java identifier rules. true, false and null become literal tokens, and null
    // leaves _value null.
    if (Character.isJavaIdentifierStart(c))
    {
      int start = _pos;
      while (_pos < length && Character.isJavaIdentifierPart(_text.charAt(_pos)))
        _pos++;
      _token = _text.substring(start, _pos);
      _kind = _NAME;

      if ("true".equals(_token) || "false".equals(_token))
      {
        _kind = _LITERAL;
        _value = Boolean.valueOf(_token);
      }
      else if ("null".equals(_token))
      {
        _kind = _LITERAL;
      }
    }
    else if (Character.isDigit(c) ||
             (c == '.' && _pos + 1 < length &&
              Character.isDigit(_text.charAt(_pos + 1))))
    {
      // A number may begin with a digit, or with a dot followed by a digit as in .5.
      _scanNumber();
    }
    else if (c == '\'' || c == '"')
    {
      _scanString(c);
    }
    else
    {
      // Two-character operators are matched first so that <= is not split into < and =.
      String two = (_pos + 1 < length) ? _text.substring(_pos, _pos + 2) : "";
      if ("==".equals(two) || "!=".equals(two) || "<=".equals(two) ||
          ">=".equals(two) || "&&".equals(two) || "||".equals(two))
      {
        _token = two;
        _pos += 2;
      }
      else if ("+-*/%<>!?:.,()[]}".indexOf(c) >= 0)
      {
        _token = String.valueOf(c);
        _pos++;
      }
      else
      {
        // Characters outside the operator set, such as =, a single &, { or #, stop the scan with
        // an error.
        throw _error("unexpected character '" + c + "'");
      }
      _kind = _OP;
    }
  }

  private void _scanNumber() throws ELParseException
  {
    int length = _text.length();
    int start = _pos;
    boolean decimal = false;

    while (_pos < length && Character.isDigit(_text.charAt(_pos)))
      _pos++;
    // A dot is a decimal point only when a digit or the end of text follows. In 1.x the dot is
    // left for a property access.
    if (_pos < length && _text.charAt(_pos) == '.' &&
        (_pos + 1 >= length || Character.isDigit(_text.charAt(_pos + 1))))
    {
      decimal = true;
      _pos++;
      while (_pos < length && Character.isDigit(_text.charAt(_pos)))
        _pos++;
    }
    // An exponent makes the number a Double and needs at least one digit after an optional sign.
    // 2e3 gives 2000.0, and 2e fails.
    if (_pos < length && (_text.charAt(_pos) == 'e' || _text.charAt(_pos) == 'E'))
    {
      decimal = true;
      _pos++;
      if (_pos < length && (_text.charAt(_pos) == '+' || _text.charAt(_pos) == '-'))
        _pos++;
      if (_pos >= length || !Character.isDigit(_text.charAt(_pos)))
        throw _error("malformed number");
      while (_pos < length && Character.isDigit(_text.charAt(_pos)))
        _pos++;
    }

    _token = _text.substring(start, _pos);
    _kind = _LITERAL;
    // A Long too large to parse, such as twenty nines, raises NumberFormatException and is
    // reported as a malformed number.
    try
    {
      _value = decimal ? (Object)Double.valueOf(_token) :
                         (Object)Long.valueOf(_token);
    }
    catch (NumberFormatException e)
    {
      throw _error("malformed number");
    }
  }

  private void _scanString(char quote) throws ELParseException
  {
    int length = _text.length();
    StringBuffer buffer = new StringBuffer();
    _pos++;

    while (true)
    {
      if (_pos >= length)
        throw _error("unterminated string");

      char c = _text.charAt(_pos++);
      if (c == quote)
        break;
      // A backslash keeps the next character literally, so \' gives ' and \n gives n.
      if (c == '\\' && _pos < length)
        c = _text.charAt(_pos++);
      buffer.append(c);
    }

    // The token text keeps the quotes, while _value holds the unescaped content.
    _token = _text.substring(_tokenStart, _pos);
    _kind = _LITERAL;
    _value = buffer.toString();
  }

  private ELParseException _error(String message)
  {
    // The offset in the message is where the current token starts in the text.
    return new ELParseException(message + " at " + _tokenStart + " in \"" +
                                _text + "\"");
  }

  private String _readAll() throws ELParseException
  {
    StringBuffer buffer = new StringBuffer();
    char[] chars = new char[256];

    try
    {
      int count;
      // Reading stops once read returns no characters. An IOException becomes a parse error
      // carrying its description.
      while ((count = _reader.read(chars)) > 0)
        buffer.append(chars, 0, count);
    }
    catch (IOException e)
    {
      throw new ELParseException(e.toString());
    }

    return buffer.toString();
  }

  /**
   * Token kinds stored in _kind.
   */
  private static final int _END = 0;
  private static final int _NAME = 1;
  private static final int _LITERAL = 2;
  private static final int _OP = 3;

  /**
   * Words that cannot start an operand as a variable or function name. All but instanceof are
   * operator words in the grammar.
   */
  private static final String[] _RESERVED =
  {
    "and", "or", "not", "eq", "ne", "lt", "gt", "le", "ge", "div", "mod",
    "empty", "instanceof"
  };

  private final Reader     _reader;
  /**
   * Set by parseExpression, then read by the parse methods and by error messages.
   */
  private String           _text;
  private FunctionMapper   _fmapper;
  private PropertyResolver _presolver;

  /**
   * Scanner state: _pos is the next unread character, and _kind, _token, _value and _tokenStart
   * describe the current token.
   */
  private int    _pos;
  private int    _kind;
  private String _token;
  private Object _value;
  private int    _tokenStart;
}
