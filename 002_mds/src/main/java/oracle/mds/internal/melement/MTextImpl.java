/*
 * A text or CDATA node that stores its data as an arbitrary Object and takes its DOM node type
 * from a flag given to the constructor. The name, namespace, attribute, child and addText methods
 * all throw UnsupportedOperationException, so callers must check getNodeType before using a node
 * as an element. getData renders the stored object with toString, while getValue returns the
 * object unchanged. clone is a shallow field copy, which MNodeListImpl.clone uses for its
 * non-element children.
 */
package oracle.mds.internal.melement;

import java.util.Iterator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.melement.MText;

import org.w3c.dom.Node;

/**
 * <code>MTextImpl</code> is an implementation of the
 * <code>MText</code> interface.
 *
 */

public class MTextImpl extends MText implements Cloneable, ModelNode
{

    public void addNode(MDSContext context, ModelNode node)
    {
        throw new UnsupportedOperationException();
    }

    public Object getAttribute(MDSContext context, String namespace,
                               String name)
    {
        throw new UnsupportedOperationException();
    }

    public Iterator getAttributeNodes()
    {
        throw new UnsupportedOperationException();
    }

    public String getName()
    {
        throw new UnsupportedOperationException();
    }

    public String getNamespace()
    {
        throw new UnsupportedOperationException();
    }

    public String getPrefix()
    {
        throw new UnsupportedOperationException();
    }

    public String getQName()
    {
        throw new UnsupportedOperationException();
    }

    public XmlKey getXmlKey()
    {
        throw new UnsupportedOperationException();
    }

    public void setAttribute(MDSContext context, String namespace,
                             String name, Object value)
    {
        throw new UnsupportedOperationException();
    }

    public void removeAttribute(MDSContext context, String namespace,
                                String name)
    {
        throw new UnsupportedOperationException();
    }

    public void addText(String text, boolean isCDATA)
    {
        throw new UnsupportedOperationException();
    }

    public String getData()
    {
        // Calls toString on the stored object, so null data throws NullPointerException here,
        // while getValue returns it unchanged.
        return mText.toString();
    }

    public short getNodeType()
    {
        // Either Node.TEXT_NODE or Node.CDATA_SECTION_NODE, fixed at construction.
        return mNodeType;
    }

    public Object getValue()
    {
        return mText;
    }

    public MTextImpl(Object data, boolean isCDATA)
    {
        mText = data;
        // isCDATA true selects CDATA_SECTION_NODE; otherwise the node is TEXT_NODE.
        if (isCDATA)
        {
            mNodeType = Node.CDATA_SECTION_NODE;
        }
        else
        {
            mNodeType = Node.TEXT_NODE;
        }
    }

    /**
     * Clone this text
     *
     * @return a clone of this text
     */
    protected Object clone() throws CloneNotSupportedException
    {
        MTextImpl clonedImpl = null;

        // Object.clone copies both fields, so the clone shares the same data object. It does not
        // throw here because the class implements Cloneable.
        clonedImpl = (MTextImpl)super.clone();

        return clonedImpl;
    }

    private Object mText;
    private short mNodeType;

    /**
     * Private, so other classes must supply both the data and the text kind through the public
     * constructor.
     */
    private MTextImpl() {}
}
