/*
 * Turns text into either a literal value or a parsed Expression. Literals go through Coercions to
 * the expected type, while expressions are handed to a fresh ASTNodeParser together with the
 * caller's function mapper and its property and variable resolvers.
 */
package oracle.bali.xml.metadata.el.impl;

import java.io.Reader;
import java.io.StringReader;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.Expression;
import oracle.bali.xml.metadata.el.PropertyResolver;
import oracle.bali.xml.metadata.el.VariableResolver;
import oracle.bali.xml.metadata.el.parser.ELParseException;
import oracle.bali.xml.metadata.el.parser.ExpressionParser;
import oracle.bali.xml.metadata.el.parser.FunctionMapper;

class ExpressionParserImpl extends ExpressionParser {
    
    public Object parseLiteral(String value, Class expectedType) 
            throws ELParseException {
        try {
            // Coercion failures are reported as parse errors, wrapping the original ELException.
            return Coercions.toObject(value, expectedType);
        } catch (ELException x) {
            throw new ELParseException(x);
        }
    }
    
    public Expression parseExpression(String expression, Class expectedType,
                                      FunctionMapper fmapper, 
                                      PropertyResolver presolver, 
                                      VariableResolver vresolver) 
        throws ELException, ELParseException {
        // A new reader and parser are made on each call, so no parsing state carries over between
        // expressions.
        Reader reader = new StringReader(expression);
        ASTNodeParser nodeparser = new ASTNodeParser(reader);
        return nodeparser.parseExpression(expectedType, 
                                                     fmapper, 
                                                     presolver, 
                                                     vresolver);
    }
}
