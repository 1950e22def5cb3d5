/*
 * Evaluates the EL "+" operator numerically: apply reads both operands and picks the widest
 * representation either one calls for, in the order BigDecimal, then double, then BigInteger, and
 * otherwise long. Like the other operators, it is a single stateless shared instance.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTPlus extends ASTBinaryOperator {

    public Object apply(VariableResolver vResolver,
                 ASTOperand            op1, 
                 ASTOperand            op2) throws ELException {
        
        Object o1 = op1.getValue(vResolver);
        Object o2 = op2.getValue(vResolver);

        // Two nulls sum to Long 0; a single null falls through to the coercion branches below.
        if (o1 == null && o2 == null) {
            return PrimitiveTypes.getLong(0);
        } else if (Arithmetic.isBigDecimal(o1) || 
                   Arithmetic.isBigDecimal(o2)) {
            return Coercions.toBigDecimal(o1).
                                   add(Coercions.toBigDecimal(o2));
        } else if (Arithmetic.shouldCoercetoDouble(o1) || 
                   Arithmetic.shouldCoercetoDouble(o2)){
            // A BigInteger paired with a floating operand is added as a BigDecimal instead of a
            // double, so the integer part keeps all its digits.
            if (Arithmetic.isBigInteger(o1) || Arithmetic.isBigInteger(o2))
                return Coercions.toBigDecimal(o1).
                                       add(Coercions.toBigDecimal(o2));
            else
                return PrimitiveTypes.getDouble
                    (Coercions.toDouble(o1) +
                     Coercions.toDouble(o2));
        } else if (Arithmetic.isBigInteger(o1) ||
                   Arithmetic.isBigInteger(o2)) {
            return Coercions.toBigInteger(o1).
                                   add(Coercions.toBigInteger(o2));
        } else {
            // Plain long addition; the sum is not checked for overflow.
            return PrimitiveTypes.getLong
                (Coercions.toLong(o1) +
                 Coercions.toLong(o2));
        }
    }
    
    /**
     * Only Number.class is reported, since the concrete result class depends on the operand values
     * at run time.
     */
    public Class getType(VariableResolver vResolver,
                  ASTOperand            op1, 
                  ASTOperand            op2) throws ELException {
        return Number.class;
    }
                                                                                
    
    public void toString(StringBuffer buffer,
                            ASTOperand op1, ASTOperand op2) {
        buffer.append('(');
        op1.toString(buffer);
        buffer.append(" + ");
        op2.toString(buffer);
        buffer.append(')');
    }

    public static ASTPlus sharedInstance() {
        return _sInstance;
    }
    
    private ASTPlus() {
    }
    
    private static final ASTPlus _sInstance = new ASTPlus();
}
