package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTLogicalNot extends ASTUnaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand operand)
    throws ELException {
    Object result = operand.getValue(vResolver);

    return PrimitiveTypes.getBoolean(!Coercions.toBoolean(result));
  }

  public Class getType(VariableResolver  vResolver,
    ASTOperand operand)
    throws ELException {
    return booleanType == null ?
    (booleanType = ASTLogicalNot.classForName("java.lang.Boolean")) : booleanType;
  }

  public void toString(StringBuffer buffer, ASTOperand operand)
  {
    buffer.append("(not ");
    operand.toString(buffer);
    buffer.append(')');
  }

  public static ASTLogicalNot sharedInstance()
  {
    return _sInstance;
  }

  private ASTLogicalNot()
  {
  }
  private static final ASTLogicalNot _sInstance =
    new ASTLogicalNot();

  // lazily resolved result type
  static Class booleanType;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException cause)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cause);
    }
  }
}
