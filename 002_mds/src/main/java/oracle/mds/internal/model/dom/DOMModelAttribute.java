package oracle.mds.internal.model.dom;

import oracle.mds.internal.model.ImmutableModelAttribute;

import org.w3c.dom.Attr;

// ---------------------------------------------------------------------
// ---    Implementation of the ImmutableModelAttribute interface via ---
// ---    a wrapper for the W3C DOM Node class                       ---
// ---------------------------------------------------------------------
public class DOMModelAttribute implements ImmutableModelAttribute
{


  /**
   * Creation of a new ModelAttribute for the given attribute node.
   * @param attr a DOM attribute node.
   */
   public DOMModelAttribute(Attr attr)
  {
    // Every getter reads the live Attr, so later changes to the attribute show through this
    // wrapper.
    mAttr = attr;
  }


  /**
   * Returns the local name.
   *
   * @return the local name.
   */
  public String  getLocalName()
  {
    // A DOM Level 1 attribute, created without a namespace, has a null local name, so the full
    // name is returned and callers never get null for it.
    String name = mAttr.getLocalName();
    if (name == null)
    {
      name = mAttr.getName();
    }

    return name;
  }


  /**
   * Returns the namespace.
   *
   * @return the namespace.
   */
  public String  getNamespace()
  {
    return mAttr.getNamespaceURI();
  }

  /**
   * Returns the prefix.
   *
   * @return the prefix.
   */
  public String  getPrefix()
  {
    return mAttr.getPrefix();
  }


  /**
   * Returns the Name, i.e. qName.
   *
   * @return the Name, i.e. qName.
   */
  public String  getQName()
  {
    return mAttr.getName();
  }


  /**
   * Returns the value.
   *
   * @return the value.
   */
  public Object  getValue()
  {
    return mAttr.getValue();
  }


//
// --------------------- Instance variables ---------------
//

  private Attr  mAttr;


} // end DOMModelAttribute
