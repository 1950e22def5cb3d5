/*
 * A base for model text nodes that holds a String and a DOM node type, either TEXT_NODE or
 * CDATA_SECTION_NODE. The name, namespace, attribute, child and addText methods all throw
 * UnsupportedOperationException, so only getData and getNodeType give results. Callers should
 * check getNodeType before treating a node as an element. The text is stored and returned as
 * given, with no conversion.
 */
package oracle.mds.internal.model;

import java.util.Iterator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.internal.core.MDSContext;

import org.w3c.dom.Node;

public abstract class AbstractTextNode implements ModelNode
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

    public void removeAttribute(MDSContext context, String namespace,
                                String name)
    {
        throw new UnsupportedOperationException();
    }

    public void setAttribute(MDSContext context, String namespace,
                             String name, Object value)
    {
        throw new UnsupportedOperationException();
    }

    public void addText(String text, boolean isCDATA)
    {
        throw new UnsupportedOperationException();
    }

    public String getData()
    {
        // Returned exactly as given to the constructor, so it may be null.
        return mText;
    }

    public short getNodeType()
    {
        return mNodeType;
    }

    public AbstractTextNode(String data, boolean isCDATA)
    {
        mText = data;
        // isCDATA selects CDATA_SECTION_NODE, else TEXT_NODE; the type never changes for the life
        // of the node.
        if (isCDATA)
            mNodeType = Node.CDATA_SECTION_NODE;
        else
            mNodeType = Node.TEXT_NODE;
    }

    private String mText;
    private short mNodeType;

}
