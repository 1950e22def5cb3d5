package oracle.bali.xml.validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

/**
 * The state of one validation run: whether it is still valid, and the IDs
 * and ID references seen so far.
 */
public class PerValidationState
{
  public PerValidationState()
  {
  }

  /**
   * Returns false once an error has been reported.
   */
  public boolean isStillValid()
  {
    return _stillValid;
  }

  /**
   * Marks the validation as failed.
   */
  public void setInvalid()
  {
    _stillValid = false;
  }

  /**
   * Records an ID value. The first attribute with a value is kept.
   * @return true if the ID had already been recorded (a duplicate)
   */
  public boolean addId(String id, Attr attr)
  {
    if (_ids.containsKey(id))
    {
      return true;
    }
    _ids.put(id, attr);
    return false;
  }

  /**
   * Returns the node that first declared the ID, or null.
   */
  public Node getNodeForId(String id)
  {
    return (Node)_ids.get(id);
  }

  /**
   * Records an attribute referring to an ID.
   */
  public void addIdReference(String id, Attr attr)
  {
    List nodes = (List)_idReferences.get(id);
    if (nodes == null)
    {
      nodes = new ArrayList();
      _idReferences.put(id, nodes);
    }
    nodes.add(attr);
  }

  /**
   * Returns the IDs referred to so far.
   */
  public Set getReferencedIds()
  {
    return _idReferences.keySet();
  }

  /**
   * Returns the nodes referring to the ID (empty if none).
   */
  public List getIdReferenceNodes(String id)
  {
    List nodes = (List)_idReferences.get(id);
    return (nodes != null) ? nodes : new ArrayList();
  }

  private boolean _stillValid = true;
  private final Map _ids = new HashMap();
  private final Map _idReferences = new LinkedHashMap();
}
