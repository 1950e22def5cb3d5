/*
 * Resolves EL variables against the metadata objects of an MDSSession. The name "mds" yields the
 * whole variable map, and its only entry, "value", is a ResolverMap. A lookup key in that map is
 * split into a metadata object name, an optional namespace, a local path and an attribute name.
 * The object is loaded through the session, narrowed to the element the local path names, and the
 * attribute value is returned. Malformed keys and failed lookups are thrown as
 * MDSRuntimeException.
 */
package oracle.mds.el;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.VariableResolver;

import oracle.mds.core.InvalidReferenceException;
import oracle.mds.core.LocalReference;
import oracle.mds.core.MDSReference;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.melement.MElement;

/**
 * Implements VariableResolver API.
 * 
 * @mds.internal
 */
public class MDSResolver implements VariableResolver
{
  public MDSResolver(MDSSession session)
  {
    mSession = session;
    // Registering ResolverMap under "value" means both the "mds" variable and the "value" variable
    // lead to the attribute lookup.
    ResolverMap resolver = new ResolverMap(this);
    mMap.put("value", resolver);
  }

  public Object resolveVariable(String pName)
    throws ELException
  {
    Object o = null;
    if (pName.equals("mds"))
    {
      // "mds" resolves to the whole map
      o = mMap;
    }
    else
    {
      // other names resolve to the map entry of that name
      o = mMap.get(pName);
    }
    return o;
  }
  
  private Map mMap = new HashMap();
  private MDSSession mSession;
  private static final String XMLNS_STR = "xmlns(";

  private class ResolverMap extends HashMap
  {
    /**
     * The resolver argument is ignored; ResolverMap reaches mSession through its enclosing
     * MDSResolver instance.
     */
    public ResolverMap(VariableResolver resolver)
    {
    }
  
    public Object get(Object pName)
    {
      // expected form: moname#[xmlns(prefix=uri)]localpath/@[prefix:]attribute
      String s = pName.toString();
      // Both markers must be present. The object name is the text before the first "#", and the
      // local path runs from there to the first "/@".
      int shpl = s.indexOf("#");
      int sh = s.indexOf("/@");

      if (shpl == -1 || sh == -1)
      {
        InvalidReferenceException e = new InvalidReferenceException(s, "INVALID_REFERENCE", s, null, null);
        throw new MDSRuntimeException(e);
      }
      String moname = s.substring(0, shpl);
      String path = s.substring(shpl + 1, sh);
  
      String ns = null; 
      // The namespace declaration is matched case-insensitively and must start the path. For
      // "xmlns(p=urn:x)/a/b" the namespace is "urn:x", the path becomes "/a/b", and the prefix
      // text itself is discarded.
      int ix = path.toLowerCase().indexOf(XMLNS_STR);
      if (ix != -1)
      {
        int eqx = path.indexOf('=');
        int rpx = path.indexOf(')');
        if (eqx != -1 && rpx != -1 && ix == 0)
        {
          ns = path.substring(eqx+1, rpx);
          path = path.substring(rpx+1);
        } 
        else 
        {
          InvalidReferenceException e = new InvalidReferenceException(s, "INVALID_REFERENCE", s, null, null);
          throw new MDSRuntimeException(e);
        }
      }
      // The remaining local path is rejoined to the object name so that MDSReference.create
      // receives "name#/a/b"; an empty path leaves the name bare.
      if (path != null && path.length() > 0 ) 
      {
        moname = moname + "#" + path;
      }
      // attribute part after "/@"
      path = s.substring(sh + 2);
      if (path == null || path.length() == 0) 
      {
        InvalidReferenceException e = new InvalidReferenceException(s, "INVALID_REFERENCE", s, null, null);
        throw new MDSRuntimeException(e);
      }
 
      ix = path.indexOf(':');
      // Without a namespace, a prefixed attribute is rejected. With one, an unprefixed attribute
      // drops the namespace, and a prefixed one keeps it and loses the prefix, so "p:attr" becomes
      // "attr" in "urn:x".
      if (ns == null || ns.length() == 0) 
      {
        // if ':' exists in attribute then we should use explicitly set prefix
        if (ix != -1) 
        {
          InvalidReferenceException e = new InvalidReferenceException(s, "INVALID_REFERENCE", s, null, null);
          throw new MDSRuntimeException(e);
        }
      } 
      else 
      {
        // if 'ns' exists and attribute is not prefixed then flatten namespace
        if (ix == -1) 
        {
          ns = null;
        } 
        else 
        {
           path = path.substring(ix + 1);
        }
      }
      MElement el = null;
      MDSReference mref = null;
      try
      {
        mref = MDSReference.create(moname);
        // The object is fetched by the absolute name of the reference's object name, and a local
        // reference, when present, narrows the result from the root element.
        MetadataObject mo = mSession.getMetadataObject(mref.getMOName().getAbsoluteName());
  
        el = mo.getMElement();
        LocalReference lref = mref.getLocalReference();
        if (lref != null)
          el = mo.getMElement(el, lref.getLocalReferenceValue());
      }
      catch (MetadataNotFoundException e)
      {
        throw new MDSRuntimeException(e);
      }
      catch (ReferenceException e)
      {
        throw new MDSRuntimeException(e);
      }
      // A null element is reported as a MetadataNotFoundException for the whole reference.
      if (el != null)
      { 
        Object value = null;
        if (ns != null && ns.length() > 0)
          value = el.getAttributeValue(ns, path);
        else
          value = el.getAttributeValue(path);
  
        return value;
      } 
      else 
      {
        MetadataNotFoundException ex = new MetadataNotFoundException(mref);
        throw new MDSRuntimeException(ex);
      }
    }
  }
}
