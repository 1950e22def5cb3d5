package oracle.bali.xml.metadata.el.impl;

/**
 * Base class of the expression-tree nodes that can be the operand of an
 * operator.
 */
public abstract class ASTOperand extends ASTNode
{
}
