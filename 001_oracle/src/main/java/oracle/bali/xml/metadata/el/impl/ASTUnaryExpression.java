/*
 * Expression node pairing one unary operator with its single operand. Every read, write, read-only
 * check, type query and rendering is forwarded to the operator together with that operand, so the
 * operator holds all the behavior.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTUnaryExpression extends ASTOperand {
    
    public ASTUnaryExpression(ASTUnaryOperator operator, ASTOperand operand) {
        _operator = operator;
        _operand = operand;
    }
    
    public Object getValue(VariableResolver vResolver) throws ELException {
        return _operator.apply(vResolver, _operand);
    }
    
    /**
     * Constancy is taken from the operand alone; the operator does not affect the answer.
     */
    public boolean isConstant() {
        return _operand.isConstant();
    }

    public void setValue(VariableResolver vResolver, Object newValue) 
        throws ELException {
        _operator.apply(vResolver, _operand, newValue);
    }

    public boolean isReadOnly(VariableResolver vResolver) throws ELException {
        return _operator.isReadOnly(vResolver, _operand);
    }
    
    public Class getType(VariableResolver vResolver) throws ELException {
        return _operator.getType(vResolver, _operand);
    }
    
    protected void toString(StringBuffer buffer) {
        _operator.toString(buffer, _operand);
    }
    
    private final ASTOperand              _operand;
    private final ASTUnaryOperator        _operator;
}
