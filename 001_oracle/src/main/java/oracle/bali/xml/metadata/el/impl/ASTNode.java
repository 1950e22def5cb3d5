package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.Expression;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * ASTNode is the abstract base class for all nodes of expression trees. 
 */

public abstract class ASTNode extends Expression
{
  //-------------------------------------------------------------------------
  // toString - returns the string representation of this expression.
  //-------------------------------------------------------------------------
  
  public String toString()
  {
    // Subclasses append themselves recursively into this one buffer, so a whole tree prints in a
    // single pass.
    StringBuffer  buffer = new StringBuffer();

    toString(buffer);
    
    return buffer.toString();
  } 
 //-------------------------------------------------------------------------
  // getValue - Return the result of evaluating this expression.
  //-------------------------------------------------------------------------
  
  public abstract Object getValue(VariableResolver vResolver) 
    throws ELException;

  
  //-------------------------------------------------------------------------
  // setValue - Assign the value to the expression.
  //-------------------------------------------------------------------------
  
    public void setValue(VariableResolver vResolver,Object value) 
    throws ELException
    {
      // Every node is read-only unless a subclass overrides this, and isReadOnly returns true to
      // match.
      throw new ELException("Expression "+toString()+" cannot be updated");
    }
  
  /**
   * False unless a subclass overrides it; the logical operators' isConstant rules call this on
   * their operands.
   */
  public boolean isConstant()
  {
    return false;
  }
  
  //-------------------------------------------------------------------------
  // isReadOnly - Return true if the expression cannot be updated by setValue.
  //-------------------------------------------------------------------------
  
  public boolean isReadOnly(VariableResolver vResolver )
    throws ELException
  {
    // Kept in step with setValue, which always throws at this level.
    return true;
  }


  //-------------------------------------------------------------------------
  // getType - Get the return type of the expression.
  //-------------------------------------------------------------------------
  
  public abstract Class getType(VariableResolver vResolver) 
    throws ELException;


  //-------------------------------------------------------------------------
  // toString - appends a String representation of this node to buffer.
  //-------------------------------------------------------------------------
  
  protected abstract void toString(StringBuffer buffer);  
}
