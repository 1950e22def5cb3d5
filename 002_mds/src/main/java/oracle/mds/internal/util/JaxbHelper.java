package oracle.mds.internal.util;

import java.util.Collection;
import java.util.Iterator;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.Grammar;
import oracle.mds.core.MDSInstance;
import oracle.xml.jaxb.JaxbUtil;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is a help class for JAXB-related methods.
 */
public final class JaxbHelper
{
  /**
   * Only elements in this namespace count as JAXB customizations. Elements named schemaBindings or
   * package in any other namespace are ignored.
   */
  private static final String JAXB_NS_URI = "http://java.sun.com/xml/ns/jaxb";
  private static final String SCHEMA_BINDINGS_EL = "schemaBindings";
  private static final String PACKAGE_EL = "package";
  private static final String JAXB_PROPERTIES_NAME = "jaxb.properties";

  /**
   * Constructor.
   */
  private JaxbHelper()
  {
    // never called.
  }

  /**
   * Let JAXB know which package it needs to manage.  We check each of
   * 'grammars' to see which of them has bean(s) mapped to in a particular package.
   */
  public static String getBeanContextPath(MDSInstance mdsInstance)
  {
    // Stays null when no grammar has a generated bean package. Otherwise the package names are
    // joined in the order the grammars are returned, e.g. "a.b:c.d".
    String contextPath = null;
    Iterator grammars =
      mdsInstance.getTypeManager().getGrammarProvider().getGrammars().iterator();
    while (grammars.hasNext())
    {
      Grammar gram = (Grammar) grammars.next();
      String packageName = getBeanPackageName(gram);
      if (packageName != null)
      {
        // add it onto contextPath
        if (contextPath == null)
        {
          contextPath = packageName;
        }
        else
        {
          // JAXB expects the packages of a context path to be separated by colons.
          contextPath = contextPath + ':' + packageName;
        }
      }
    }
    return contextPath;
  }

  /**
   * Returns the bean package name used for this grammar or null
   * if the bean has not been compiled yet.
   * First attempt is to search customizations to find the schemaBindings.
   * If we can't find it, we assume this is default binding by JAXB and
   * we can generate the package name.
   * @return the bean package name or null if not found.
   */
  private static String getBeanPackageName(Grammar grammar)
  {
    String packageName = null;
    String schemaURI = grammar.getTargetNamespace();

    // find the package name from the bindings customizations
    Annotation jaxbAnnotation = grammar.getAnnotation();
    if (jaxbAnnotation != null)
    {
      Collection c = jaxbAnnotation.getApplicationInformation();
      // act on non-null collection
      if (c != null)
      {
        Iterator i = c.iterator();
        // Stops at the first appinfo entry that yields a package. Later customizations are not
        // examined.
        while (i.hasNext() && packageName == null)
        {
          // Each application-information entry is cast to XMLElement. Any other kind of object
          // raises ClassCastException.
          XMLElement node = (XMLElement) i.next();
          NodeList nl = node.getChildNodes();
          // List of multiple nodes within the <appinfo> element
          for (int k = 0; k < nl.getLength() && packageName == null; k++)
          {
            // Each child node represents a separate customization
            XMLNode knode = (XMLNode) nl.item(k);
            if (knode.getNodeType() == Node.ELEMENT_NODE &&
                    JAXB_NS_URI.equals(knode.getNamespaceURI()))
            {
              // Found a JAXB customization
              if (SCHEMA_BINDINGS_EL.equals(knode.getLocalName()))
              {
                // Found the schemaBindings element. Now get the package name from below.
                XMLNode schemaBindingNodeChild = null;
                NodeList schemaBindingChildren = knode.getChildNodes();
                for (int kk = 0; kk < schemaBindingChildren.getLength(); kk++)
                {
                  schemaBindingNodeChild = (XMLNode) schemaBindingChildren.item(kk);
                  if (schemaBindingNodeChild.getNodeType() == Node.ELEMENT_NODE &&
                      JAXB_NS_URI.equals(schemaBindingNodeChild.getNamespaceURI()))
                  {

                    if (PACKAGE_EL.equals(schemaBindingNodeChild.getLocalName()))
                    {
                      // Found the package element. Now get the name from below.
                      packageName = ((XMLElement) schemaBindingNodeChild).getAttribute("name");
                      // Only the first jaxb:package child is used. The break ends the inner loop,
                      // and the outer loops stop because packageName is no longer null.
                      break;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // If we still don't have it at this point, assume schema schemaBindings doesn't provide.
    // In that case, we can generate the package based on the JAXB default naming conventions.
    if (packageName == null)
    {
      // Used only when no schemaBindings package was found. The name is derived from the grammar's
      // target namespace.
      packageName = JaxbUtil.getDefaultPackageName(schemaURI);
    }

    // Make sure this grammar's bean was actually generated
    String dirLoc =
            packageName.replace('.', '/');
    // For example, "com.example.po" gives "com/example/po/jaxb.properties". If that resource is
    // missing, the grammar is treated as having no generated bean.
    String jaxbPropertiesLoc = dirLoc + "/" + JAXB_PROPERTIES_NAME;
    // The lookup goes through the calling thread's context class loader. Threads with different
    // loaders can get different answers for the same grammar.
    if ((Thread.currentThread().getContextClassLoader()).getResource(jaxbPropertiesLoc)
              == null)
    {
      packageName = null;
    }
    return packageName;
  }
}
