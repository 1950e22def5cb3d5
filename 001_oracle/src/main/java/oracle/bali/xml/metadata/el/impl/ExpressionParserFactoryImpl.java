package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.parser.ExpressionParser;
import oracle.bali.xml.metadata.el.parser.ExpressionParserFactory;

/**
 * Internal implementation of ExpressionParserFactory to obtain a parser that
 * can parse text expressions, which can constitute the metadata-expression.
 * <p>
 * Consumers of metadata-expressions can obtain an ExpressionParser to parse 
 * expressions into Expression objects, using a 
 * PropertyResolver, a FunctionMapper and a VariableResolver. 
 */
public final class ExpressionParserFactoryImpl extends ExpressionParserFactory {
        
    /**
     * Returns an ExpressionParser that can parse text expressions.
     * 
     * @return an instance of an ExpressionParser, never null.
     */
    public ExpressionParser newExpressionParser() {
        // A new parser on every call, so no parser instance is shared between callers.
        return new ExpressionParserImpl();
    }
}
