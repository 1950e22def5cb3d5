/*
 * Implements the ".name" property step: each operation evaluates the base operand and hands that
 * value, with the stored property name, to a PropertyResolver to read, write, test or type the
 * property.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.PropertyResolver;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTPropertySuffix extends ASTUnaryOperator {

    public ASTPropertySuffix(PropertyResolver presolver, String property) {
        _presolver = presolver;
        _property = property;
    }
    
    /**
     * A null base yields null instead of an error, so a.b.c stays null once a is null.
     */
    public Object apply(VariableResolver vResolver, ASTOperand operand) 
        throws ELException {
        Object value = operand.getValue(vResolver);
        if (value == null)
            return null;
        else 
            return _presolver.getValue(value, _property);
    }

    /**
     * With no base object there is nothing to write, so the property counts as read-only.
     */
    public boolean isReadOnly(VariableResolver vResolver, ASTOperand operand) 
        throws ELException {
        Object value = operand.getValue(vResolver);
        if (value == null)
            return true;
        else
            return _presolver.isReadOnly(value, _property);
    }
    
    /**
     * Writing through a null base is silently skipped.
     */
    public void apply(VariableResolver vResolver, ASTOperand operand, 
               Object newValue) {
        Object value = operand.getValue(vResolver);
        if (value == null)
            return;
        else
            _presolver.setValue(value, _property, newValue);
    }

    public Class getType(VariableResolver vResolver, ASTOperand operand) 
        throws ELException {
        
        Object value = operand.getValue(vResolver);
        if (value == null)
            return Object.class;
        else 
            return _presolver.getType(value, _property);
    }

    /**
     * Renders as the operand text followed by ".name", for example "foo.bar".
     */
    public void toString(StringBuffer buffer, ASTOperand operand) {
        operand.toString(buffer);
        buffer.append('.');
        buffer.append(_property);
    }
    
    private final PropertyResolver _presolver;
    private final String _property;
}
