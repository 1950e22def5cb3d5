package oracle.bali.xml.grammar.util;

import java.beans.PropertyEditor;

import oracle.bali.xml.grammar.SimpleType;

/**
 * Supplies property editors for simple types.
 */
public interface SimpleTypePropertyEditorProvider
{
  /** Returns a property editor for the type, or null if it has none. */
  public PropertyEditor getPropertyEditor(SimpleType type);
}
