package oracle.bali.xml.sax;

import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * This SAX XMLFilter class fills Lookup Maps with ID names to DOM
 * nodes and DOM nodes to ID names.
 *
 */
public class CreateIdToDomMapsXmlFilter
  extends XMLFilterImpl
{
  /**
   * Constructor.
   *
   * @param parent
   *   the reader from which SAX events are sent.
   *
   * @param walker
   *
   * it is assumed that this walker must be initialized by someone else
   * that calls startElement/endElement as the correct siblings for this
   * walker.
   *
   * <pre>
   *   walker.setCurrentNode(treeWalker.getRoot());
   *   BaliSAXUtilities.generateSAX(otherSAXSourceWithSameModelRoot, treeWalker);
   * </pre>
   *
   * <p>Once this class is constructed, place it between the SAX driver or previous filter
   * in your pipeline and the client that listens to SAX events.
   *
   * @param idToDom
   *   Will have entries filled with ID name as key and the DOM
   * node that is identified by that ID.
   *
   * @param domToId
   *   Will have entries filled with DOM node as keys and
   * the corresponding ID name.
   *
   */
  public CreateIdToDomMapsXmlFilter(XMLReader parent, TreeWalker walker, Map idToDom,
                                    Map domToId)
  {
    super(parent);

    // These are checked once here so that startElement can use the fields without null tests.
    _checkNull(walker, "TreeWalker");
    _checkNull(idToDom, "ID to DOM map");
    _checkNull(domToId, "DOM to ID map");

    _walker   = walker;
    _idToDom = idToDom;
    _domToId = domToId;
  }


  // ensures that we're not going to be passed a null so that we
  // don't have to perform this check every time we want to use
  // one of these objects
  private void _checkNull(Object o, String desc)
  {
    if (o == null)
    {
      throw new IllegalArgumentException("Can not pass null " + desc +
                                         " to " + getClass().getName() +
                                         "!");
    }
  }

  /**
   * Receive notification of the start of an element.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    //you can assume that if there is an "id" attribute, it is intended as the XML ID in the example..
    String id = atts.getValue("id");

    // getValue(String) looks attributes up by qualified name. Only an attribute literally written
    // as "id" counts; a prefixed id is ignored.
    if (id != null)
    {
      // The walker is not moved here. Whoever drives the events must keep its current node on the
      // element being started, or the wrong nodes get mapped.
      Node currentNode = _walker.getCurrentNode();

      if (currentNode != null)
      {
        // A repeated id overwrites the earlier node in idToDom, but that earlier node keeps its
        // own entry in domToId.
        _idToDom.put(id, currentNode);
        _domToId.put(currentNode, id);
      }
    }

    // The maps are filled before the event is passed on, so downstream handlers can already look
    // this element up.
    super.startElement(uri, localName, qName, atts);
  }

  private final TreeWalker _walker;
  private final Map  _idToDom;
  private final Map  _domToId;
}
