package oracle.mds.internal.update;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.LocalReference;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.event.ChangeAttributeEvent;
import oracle.mds.internal.model.event.ChangeElementEvent;
import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.internal.model.event.DeleteEvent;
import oracle.mds.internal.model.event.EventType;
import oracle.mds.internal.model.event.InsertEvent;
import oracle.mds.internal.model.event.ModifyAttributeEvent;
import oracle.mds.internal.model.event.MoveEvent;
import oracle.mds.internal.model.event.ReplaceEvent;

import org.w3c.dom.Node;

/**
 * Ordered list of change events. Each new element event is folded into earlier ones where
 * possible, so fewer events need to be applied later.
 */
public class ChangeList {

  private List mChangeEvents;
  private boolean mOptimized = true;

  public ChangeList() {
    mChangeEvents = new ArrayList();
  }

  public ChangeEvent addEvent(ChangeEvent event) {
    // chances are in our favor general optimization after we are done with an
    // add.
    mOptimized = false;

    // Events on non-element nodes are appended without any combining.
    if (((ImmutableModelNode) event.getSource()).getNodeType() !=
        Node.ELEMENT_NODE) {
      // if we aren't an element... don't do anything just add to list
      mChangeEvents.add(event);
      return event;
    }

    EventType eventType = event.getType();

    // otherwise we are going to see if we can cancel out some events as well
    // as do some maintainance on the event itself.
    if (eventType == EventType.INSERT_EVENT) {
      event = combineInsertEvent((InsertEvent) event);
    } else if (eventType == EventType.DELETE_EVENT) {
      event = combineDeleteEvent((DeleteEvent) event);
    } else if (eventType == EventType.MODIFY_ATTRIBUTE_EVENT ||
               eventType == EventType.REMOVE_ATTRIBUTE_EVENT) {
      event =
          combineChangeAttributeEvent((ChangeAttributeEvent) event, eventType);
    }

    // A null from the combine methods means the event was absorbed into an earlier one. In that
    // case nothing is appended and the caller receives null.
    if (event != null) {
      mChangeEvents.add(event);
    }

    // The event returned may differ from the argument, for example a MoveEvent or ReplaceEvent
    // built from it.
    return event;
  }

  public void clear() {
    mChangeEvents.clear();
  }

  public boolean isEmpty() {
    return mChangeEvents.isEmpty();
  }

  public Iterator getChangeEvents() {
    compact();
    return mChangeEvents.iterator();
  }

  public int size() {
    return mChangeEvents.size();
  }
  
  /** Helper method to see if events can be be merged into one or whether
   * we should do some optimizations. If they can't be optimized we simply 
   * return null.
   */
  private ChangeEvent merge(ChangeEvent event1, ChangeEvent event2) {
    // TODO: Optimize these events.
    
    // insert events can be folded into inserts and replace events to 
    // maintain the consistent snapshot states
    // possible merges:
    // insert - insert - not allowed.
    // insert - replace 
    // insert - delete
    // replace - insert - not allowed
    // replace - replace
    // replace - delete
    // delete - insert - not allowed
    // delete - replace - not allowed
    // delete - delete - not allowed
    
    // only need to continue optimizing if one of the events we are concerned
    // with are on nodes with the same reference
    
    return null;
  }
  
  private void compact() {
    if (!mOptimized) {
    }
    mOptimized = true;
  }
  
  private ChangeEvent combineChangeAttributeEvent(ChangeAttributeEvent event,
                                                  EventType eventType) {
    ChangeAttributeEvent changeAttributeEvent = event;
    ImmutableModelNode source = (ImmutableModelNode) event.getSource();
    LocalReference nodeRef = event.getNodeReference();
    String qName = event.getAttributeQName();
    String namespace = event.getAttributeNamespace();

    // look for insert/replace events with changing nodes... do this by first
    // looking to see if our insert event contains this node in its document or
    // by looking to see if our model tree has this node in it's tree. If so we
    // need to change the node in here instead of recording it separately
    for (int index = mChangeEvents.size() - 1; index >= 0; --index) {
      ChangeEvent cachedEvent = (ChangeEvent) mChangeEvents.get(index);
      EventType cachedEventType = cachedEvent.getType();
      if (cachedEventType == EventType.INSERT_EVENT ||
          cachedEventType == EventType.REPLACE_EVENT) {
        // look to see if our current insert/replace is cancelling out the
        // event
        InsertEvent insertEvent = (InsertEvent) cachedEvent;
        if (!isPartOfInsertTree(insertEvent, nodeRef)) {
          // if our node doesn't exist in the tree the event isn't related
          continue;
        }
        // A copy is changed rather than the cached event itself; the copy then takes the
        // original's index, so order is kept.
        InsertEvent copiedInsertEvent = null;
        if (cachedEventType == EventType.INSERT_EVENT) {
          copiedInsertEvent = new InsertEvent(insertEvent);
        } else {
          copiedInsertEvent = new ReplaceEvent((ReplaceEvent) insertEvent);
        }

        // get the new instance of the node to work with
        ModelNode node = null;
        Traversal traversal =
            copiedInsertEvent.getSnapshotModelDocument().findNodes(nodeRef);
        if (traversal.hasNext()) {
          // isPartOfInsertTree already found this reference in the snapshot, so node is expected
          // to be non-null here.
          node = (ModelNode) traversal.getNextNode();
        }

        // add the change attribute to the node in our new snapshot doc
        if (eventType == EventType.MODIFY_ATTRIBUTE_EVENT) {
          node.setAttribute(null, namespace, qName,
                            ((ModifyAttributeEvent) event).getAttributeValue());
        } else {
          node.removeAttribute(null, namespace, qName);
        }

        mChangeEvents.remove(index);
        // if the change event cancels out the insert entirely just add the
        // insert with the updated snapshot. But, if we are a replace event we
        // should first add the delete event so when we get applied we keep the
        // same behavior?
        mChangeEvents.add(index, copiedInsertEvent);
        return null;
      } else if (cachedEventType == EventType.MODIFY_ATTRIBUTE_EVENT ||
                 cachedEventType == EventType.REMOVE_ATTRIBUTE_EVENT) {
        // An earlier attribute event on the same node with the same qualified name and namespace
        // is superseded and removed. The scan goes on, so every such event up to the nearest
        // containing insert or replace is dropped.
        ChangeAttributeEvent cachedChangeAttributeEvent =
          (ChangeAttributeEvent) cachedEvent;
        String cachedQName = cachedChangeAttributeEvent.getAttributeQName();
        String cachedNamespace = cachedChangeAttributeEvent.getAttributeNamespace();

        // check to see if our current events cancel each other out
        if (source.equals(
          (ImmutableModelNode) cachedChangeAttributeEvent.getSource()) &&
                ((qName == null && cachedQName == null) ||  (qName != null && qName.equals(cachedQName))) &&
          ((namespace == null && cachedNamespace == null) || (namespace != null && namespace.equals(cachedNamespace)))) {
          mChangeEvents.remove(index);
        }
      }
    }

    return changeAttributeEvent;
  }

  private ChangeEvent combineDeleteEvent(DeleteEvent event) {
    DeleteEvent deleteEvent = event;
    ImmutableModelNode source = (ImmutableModelNode) event.getSource();
    LocalReference nodeRef = event.getNodeReference();

    // here we have to traverse backwards since we are looking for relationships
    // between the delete event and the elements we might have moved to new
    // places. Assume the following case...
    // 1: <parent>
    // 2: <firstBabe/>
    // 3: <secondBabe/>
    // 4: </parent>
    // 5: INSERT    (4) <parent>
    // 6: INSERT    (3) </parent>
    // 7: DELETE    (6) </parent>
    // 8: DELETE    (5) <parent>
    // If we look forwards we would create a MOVE for events 6, 7, and 8
    // incorrectly. If we look back then we will only generate a MOVE for 6, and
    // 8
    if (nodeRef != null) {
      // If an earlier insert, replace or move uses the deleted node as a sibling anchor, the
      // delete must stay in the list. It is marked as not cancellable and kept.
      for (int index = mChangeEvents.size() - 1; index >= 0; --index) {
        ChangeEvent event2 = (ChangeEvent) mChangeEvents.get(index);
        EventType AType = event2.getType();

        if (AType == EventType.INSERT_EVENT ||
            AType == EventType.REPLACE_EVENT ||
            AType == EventType.MOVE_EVENT) {
          ChangeElementEvent cee = (ChangeElementEvent) event2;

          if (nodeRef.equals(cee.getPreviousSiblingReference())) {
            // don't allow do deleting if we have any inserts or replaces 
            // who may be using our recently deleted node as a previous sibling
            event.setCanCancelOut(false);
            return deleteEvent;
          } else if (nodeRef.equals(cee.getNextSiblingReference())) {
            // don't allow deleting if we have any inserts or replaces 
            // who may be using our recently deleted node as a next sibling
            event.setCanCancelOut(false);
            return deleteEvent;
          }
        }
      }
    }

    // Deleting a node that an earlier cancellable insert or replace added removes both. For a
    // replace, the node it displaced still has to go, so a DeleteEvent for it takes the replace's
    // slot.
    for (int index = mChangeEvents.size() - 1; index >= 0; --index) {
      ChangeEvent event2 = (ChangeEvent) mChangeEvents.get(index);
      EventType AType = event2.getType();

      if (AType == EventType.INSERT_EVENT || AType == EventType.REPLACE_EVENT) {
        InsertEvent insertEvent = (InsertEvent) event2;
        ImmutableModelNode source2 =
          (ImmutableModelNode) event2.getSource();
        // if we are deleting the same node as a previous insert or
        // replace event and if we can cancel out then
        // delete events can only have element types as a source
        if (insertEvent.canCancelOut() && source.equals(source2)) {
          mChangeEvents.remove(index);
          if (AType == EventType.REPLACE_EVENT) {         
            ReplaceEvent replaceEvent = (ReplaceEvent) insertEvent;
            deleteEvent = new DeleteEvent(replaceEvent.getReplacedNode(),
                                          replaceEvent.getModelDocument(),
                                          replaceEvent.getModelFactory());
            mChangeEvents.add(index, deleteEvent);
          }
          return null;
        }
      }
    }

    return deleteEvent;
  }

  private ChangeEvent combineInsertEvent(InsertEvent event) {
    ChangeElementEvent changeElementEvent = event;
    ImmutableModelNode source = (ImmutableModelNode) event.getSource();
    LocalReference nodeRef = event.getNodeReference();

    // An insert after a delete of the same node becomes nothing if it lands where the node was and
    // the delete is cancellable. Otherwise it becomes a MoveEvent.
    for (int index = mChangeEvents.size() - 1; index >= 0; --index) {
      ChangeEvent event2 = (ChangeEvent) mChangeEvents.get(index);

      if (event2.getType() == EventType.DELETE_EVENT) {
        DeleteEvent deleteEvent = (DeleteEvent) event2;
        ImmutableModelNode source2 =
          (ImmutableModelNode) event2.getSource();

        if (source.equals(source2)) {
          mChangeEvents.remove(index);
          changeElementEvent = null;
          // basically be smart and check if they are currently in approximately
          // the same pos by comparing first/next siblings and parents then we
          // don't need to generate a move event.
          if (sameLocation(event, deleteEvent) && deleteEvent.canCancelOut()) {
            return changeElementEvent;
          }

          // by default it is a move event if we are delete and insert a node
          // with the same reference.
          changeElementEvent = 
            new MoveEvent(source, event.getModelDocument(), event.getModelFactory());

          // loop backwards and find out if we are doing something weird like
          // trying to inject a mirror image insert into the snapshot doc of
          // another event. like the case above.
          // Remember we are looping backwards so keep in mind our index isn't
          // at zero, but instead at index - 1!!
          for (int index2 = index - 1; index2 >= 0; --index2) {
            ChangeEvent prevEvent = (ChangeEvent) mChangeEvents.get(index2);
            EventType prevEventT = prevEvent.getType();

            if (prevEventT == EventType.INSERT_EVENT ||
                prevEventT == EventType.REPLACE_EVENT) {
              InsertEvent prevInsertEvent = (InsertEvent) prevEvent;
              if (isPartOfInsertTree(prevInsertEvent, nodeRef) &&
                  !isInsertingSubTree(prevInsertEvent, event)) {
                // don't allow deletes as these would cancel out a dependency
                // we have with a previous insert snapshot doc.
                prevInsertEvent.setCanCancelOut(false);
                return changeElementEvent;
              }
            }
          }
          return changeElementEvent;
        } else if (sameLocation(event, deleteEvent) &&
                   source2.getNodeType() == Node.ELEMENT_NODE) {
          // we want to keep track of when we move an element to a current
          // position and are overwriting it with a new location.
          changeElementEvent =
              new ReplaceEvent(source, source2, event.getModelDocument(), event.getModelFactory());
          mChangeEvents.remove(index);
          return changeElementEvent;
        }
      }
    }
    return changeElementEvent;
  }

  /**
   * Both events must have a parent node. A null sibling only matches another null sibling.
   */
  private boolean sameLocation(ChangeElementEvent event1, ChangeElementEvent event2) {
    ImmutableModelNode eventParent1 = event1.getParentNode();      
    ImmutableModelNode prevSib1 = event1.getPreviousSiblingNode();
    ImmutableModelNode nextSib1 = event1.getNextSiblingNode();
      
    ImmutableModelNode eventParent2 = event2.getParentNode();      
    ImmutableModelNode prevSib2 = event2.getPreviousSiblingNode();
    ImmutableModelNode nextSib2 = event2.getNextSiblingNode();

    if (eventParent1.equals(eventParent2) &&
         ((prevSib1 == null && prevSib2 == null) || (prevSib1 != null && prevSib1.equals(prevSib2))) &&
         ((nextSib1 == null && nextSib2 == null) || (nextSib1 != null && nextSib1.equals(nextSib2)))) {
      return true;
    }
    return false;
  }
  
  /**
   * True when the insert's snapshot document contains a node for the reference.
   */
  private boolean isPartOfInsertTree(InsertEvent insertEvent,
                                     LocalReference nodeRef) {
    Traversal traversal =
        insertEvent.getSnapshotModelDocument().findNodes(nodeRef);
    return traversal.hasNext();
  }

  private boolean isInsertingSubTree(InsertEvent insertEvent,
                                     InsertEvent parentEvent) {
     ImmutableModelDocument modelDocument =
       insertEvent.getSnapshotModelDocument();
    LocalReference ref = parentEvent.getParentReference();
    // A null parent reference means the event inserts a document root, which no snapshot can
    // contain as a subtree.
    if (ref == null) {
        // our insert event is a root node for the document
        return false;
    }
    return modelDocument.findNodes(ref).hasNext();
  }
}
