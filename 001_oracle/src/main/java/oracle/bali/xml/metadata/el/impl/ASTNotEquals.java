/*
 * Evaluates the EL "!=" operator for a binary expression node: apply reads both operand values
 * through the variable resolver and decides inequality, first by nulls and reference identity,
 * then by coercing both values to a common type chosen through Relational's tests. A single
 * stateless instance is shared by every node and is reached through sharedInstance. toString
 * renders the node as source text, and getType reports the result type without evaluating
 * anything.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

public class ASTNotEquals extends ASTBinaryOperator {

    /**
     * @return the shared ASTNotEquals instance, never null.
     */
    public static ASTNotEquals sharedInstance() {
        return _sInstance;
    }
    
    private ASTNotEquals() {
    }
    
    /**
     * Both operands are evaluated on every call. Nulls are settled first: null != null is false
     * and null != 5 is true, so no coercion step ever receives a null.
     */
    public Object apply(VariableResolver vResolver,
                               ASTOperand op1, ASTOperand op2) 
        throws ELException {
        
        Object _r1 = op1.getValue(vResolver);
        if (_r1 == null) {
            Object _r2 = op2.getValue(vResolver);
            if (_r2 == null) {
                return PrimitiveTypes.getBoolean(false);
            } else {
                return PrimitiveTypes.getBoolean(true);
            }
        } else {
            Object _r2 = op2.getValue(vResolver);
            if (_r2 == null) {
                return PrimitiveTypes.getBoolean(true);
            } else if (_r1 == _r2) {
                return PrimitiveTypes.getBoolean(false);
            } else {

                // Coerce both operands to the first matching type, in order
                // double, long, boolean, string; otherwise use equals()
                if (Relational.shouldCoercetoDouble(_r1) || 
                    Relational.shouldCoercetoDouble(_r2)
                    )
                    return PrimitiveTypes.getBoolean
                        (Coercions.toDouble(_r1) !=
                         Coercions.toDouble(_r2));
                else if (Relational.shouldCoercetoLong(_r1) ||
                         Relational.shouldCoercetoLong(_r2))
                    return PrimitiveTypes.getBoolean
                        (Coercions.toLong(_r1) != 
                         Coercions.toLong(_r2));
                else if (Relational.shouldCoercetoBoolean(_r1) ||
                         Relational.shouldCoercetoBoolean(_r2))
                    return PrimitiveTypes.getBoolean
                        (Coercions.toBoolean(_r1) != 
                         Coercions.toBoolean(_r2));
                else if (Relational.shouldCoercetoString(_r1) ||
                         Relational.shouldCoercetoString(_r2))
                    return PrimitiveTypes.getBoolean
                        (! Coercions.toString(_r1).equals
                         (Coercions.toString(_r2)));
                else 
                    return PrimitiveTypes.getBoolean(! _r1.equals(_r2));
            }
        }        
    }
    
    /**
     * Appends the parenthesized form, so operands a and b give "(a != b)"; the parentheses keep
     * nested expressions unambiguous when rendered.
     */
    public void toString(StringBuffer buffer,
                            ASTOperand op1, ASTOperand op2) {
        buffer.append('(');
        op1.toString(buffer);
        buffer.append(" != ");
        op2.toString(buffer);
        buffer.append(')');
    }

    /**
     * Fixed as Boolean.class; the operands are never read.
     */
    public Class getType(VariableResolver vResolver, 
                            ASTOperand left, 
                            ASTOperand right) throws ELException { 
        return Boolean.class;
    }
                                                                                
    /**
     * Created once at class load; the private constructor keeps this the only instance.
     */
    private static final ASTNotEquals _sInstance = new ASTNotEquals();
}
