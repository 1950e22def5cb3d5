package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.util.Iterator;
import java.util.ListIterator;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdeveloper.xml.dtd.grammar.DtdAttribute;
import oracle.jdeveloper.xml.dtd.grammar.DtdConstrainingFacet;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdFactory;
import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;
import oracle.jdeveloper.xml.dtd.grammar.DtdSimpleType;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;

import org.xml.sax.SAXException;

public class SgmlDtdParser extends AbstractDtdParser
{
  public SgmlDtdParser()
  {
  }

  protected SgmlDtdParser(SgmlDtdParser parser)
  {
    super(parser);
  }

  protected SgmlDtdParser(AbstractParser parser, DtdLoader dtdLoader)
  {
    super(parser, dtdLoader);
  }

/**
 * This will parse the elementdecl. (e.g. ( 1 | 2 | 3 )
 */
  protected void parseElementDecl()
    throws SAXException, IOException
  {
    reader.requireWhiteSpace();

    // Element declarations may name a single element or a '('-group of names separated by '|'.
    // Unknown names are created on first mention.
    boolean listOfElements = reader.tryRead('(');
    reader.skipWhiteSpace();

    String elemName = reader.scanQName();

    DtdElement element = dtdNamespaceLoader.findElement(elemName);
    if (element == null)
    {
      element = dtdNamespaceLoader.createElement(elemName);
    }

    ObjectArray elements = new ObjectArray();
    // store the first element
    elements.addElement(element);

    reader.skipWhiteSpace();

    if (listOfElements)
    {
      while (reader.tryRead('|'))
      {
        reader.skipWhiteSpace();
        elemName = reader.scanQName();

        // create the element based on the element name

        element = dtdNamespaceLoader.findElement(elemName);
        if (element == null)
        {
          element = dtdNamespaceLoader.createElement(elemName);
        }

        // add the element to the list of elements

        elements.addElement(element);
        reader.skipWhiteSpace();
      }

      // The closing ')' is optional here: a missing one is tolerated, not reported.
      reader.tryRead(')');

      reader.skipWhiteSpace();
    }

    // SGML tag minimization: a '-' marks the start tag as required; any other single character
    // (read and discarded) makes it omissible. The same rule applies to the end tag below.
    boolean startTagRequired = (reader.read() == '-');
    reader.skipWhiteSpace();

    boolean endTagRequired = (reader.read() == '-');
    reader.skipWhiteSpace();

    DtdElementContentParser.Content content =
      getContentParser().parseContent(err, reader);

    ComplexType contentType = content.type;
    ContentGroup exceptions = null;

    reader.skipWhiteSpace();

    String elemCommentInfo = "";
    // The match starts at offset 2 of cCOMMENTSTART, so the first two characters of that constant
    // are not expected here. An inline comment at this point becomes the description of every
    // element in the group.
    if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length - 2))
    {
      elemCommentInfo = getParsedComment(true);
    }

    String contentAsString = getContentString(contentType);

    int size = elements.size();
    // Every name in the group gets the same content model, tag flags and description. A name given
    // twice in the group is processed twice.
    for (int i = 0; i < size; ++i)
    {
      element = (DtdElement)elements.elementAt(i);

      dtdNamespaceLoader.setElementDefinition(element, contentType,
                                       startTagRequired, endTagRequired);
      dtdNamespaceLoader.addElement(element);

      if ((elemCommentInfo != null) &&
          (elemCommentInfo.length() > 0))
      {
        dtdNamespaceLoader.setDescription(element, elemCommentInfo);
      }

      declHandler.elementDecl(element.getName(), contentAsString);
    }

    reader.skipWhiteSpace();

    //read trailing comment
    if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length - 2))
    {
      parseComment(true);
    }


    reader.skipWhiteSpace();

    // the declaration must be closed by '>'

    if (!reader.tryRead('>'))
    {
      err.error1(100, 0, ">");
    }
  }


  // Whitespace is simply skipped.
  protected void parseWhiteSpace() throws SAXException, IOException
  {
    reader.skipWhiteSpace();
  }



  protected void parseAttlistDecl() throws SAXException, IOException
  {
    reader.requireWhiteSpace();
    boolean lparen = reader.tryRead('(');

    ObjectArray elements = new ObjectArray();
    elements.addElement(parseAttlistElement());
    if (lparen)
    {
      reader.skipWhiteSpace();
      while (!reader.isEOF() &&
             reader.tryRead('|'))
      {
        elements.addElement(parseAttlistElement());
        parseWhiteSpace();
      }

      reader.tryRead(')');
    }

    // An attribute definition follows only if whitespace was found and the declaration does not
    // close at once.
    boolean hasMoreAttributes =
      (reader.skipWhiteSpace()) &&
      (reader.peek() != '>');

    //read trailing comment
    if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length - 2))
    {
      parseComment(true);
      hasMoreAttributes =
        (reader.skipWhiteSpace()) &&
        (reader.peek() != '>');
    }

    while (hasMoreAttributes)
    {
      parseAttlist(elements);
      // parseAttlist leaves one whitespace character pushed back after an attribute, so this
      // result reports whether another definition may follow.
      hasMoreAttributes = reader.skipWhiteSpace();
      if (hasMoreAttributes == false)
      {
        // A parameter entity ended without trailing whitespace. Continue in the enclosing reader
        // so its remaining text is parsed.
        if (reader.isEOF())
        {
          reader.popXMLReader();
        }

        reader.skipWhiteSpace();
        if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length - 2))
        {
          parseComment(true);
          hasMoreAttributes = reader.skipWhiteSpace();
        }
      }
      else
      {
        //  End of the current entity reached.
        if (reader.isEOF())
        {
          reader.popXMLReader();
          hasMoreAttributes = reader.skipWhiteSpace();

          // skip a comment following the entity
          if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length - 2))
          {
            parseComment(true);
          }

          hasMoreAttributes = reader.skipWhiteSpace();
        }
      }
      // end of entity scanning

      hasMoreAttributes &= (reader.peek() != '>');
    }

    if ((!hasMoreAttributes) && (!reader.tryRead('>')))
    {
      err.error1(100, 0, ">");
    }
  }


  protected String getNoQuotesAttrValue()
    throws SAXException, IOException
  {
    return parseAttrValueWithoutQuotes();
  }


  /**
   * Discards characters up to the first single or double quote and returns that quote, so the
   * caller knows the delimiter. If ch is already a quote, nothing is read.
   */
  protected int processParseEntityValue(int ch)
    throws SAXException, IOException
  {
    while ((ch != '"') && (ch != '\''))
    {
      ch = reader.read();
    }

    return ch;
  }



  /**
   * Parse a single element in the ATTLIST statement
   * @return the element
   */
  private DtdElement parseAttlistElement() throws SAXException, IOException
  {
    DtdElement parsedElement = null;
    boolean bMaybeEnd = false;

    parseWhiteSpace();

    String qName = reader.scanQName();

    DtdElement element = dtdNamespaceLoader.findElement(qName);
    if (element == null)
    {
      element = dtdNamespaceLoader.createElement(qName);
    }

    return element;
  }



  /**
   * parseAttlist: parses a single attribute definition of the
   * attribute list declaration and adds it to each of the given elements
   */
  private void parseAttlist(ObjectArray elements)
    throws SAXException, IOException
  {
    String attrName = reader.scanQName();

    if (attrName == null)
    {
      return;
    }

    // attribute type code as understood by GrammarFactory and DtdFactory
    int attrType = 3;
    boolean hasEnumConstraint = false;

    // Keyword tests below assume the reader is positioned at the type keyword or at '('.
    reader.requireWhiteSpace();     // required between attr name and attr type

    // parse Attribute type
    // order of tests is important because of prefix matching!!

    if (reader.tryRead(cCDATA, 0, cCDATA.length))
    {
      attrType = 3;
    }
    else if (reader.tryRead(cIDREFS, 0, cIDREFS.length))
    {
      attrType = 6;
    }
    else if (reader.tryRead(cIDREF, 0, cIDREF.length))
    {
      attrType = 1;
    }
    else if (reader.tryRead(cID, 0, cID.length))
    {
      attrType = 0;
    }
    else if (reader.tryRead(cENTITIES, 0, cENTITIES.length))
    {
      attrType = 7;
    }
    else if (reader.tryRead(cENTITY, 0, cENTITY.length))
    {
      attrType = 2;
    }
    else if (reader.tryRead(cNMTOKENS, 0, cNMTOKENS.length))
    {
      attrType = 8;
    }
    else if (reader.tryRead(cNMTOKEN, 0, cNMTOKEN.length))
    {
      attrType = 5;
    }
    else if (reader.tryRead(cNAME, 0, cNAME.length))
    {
      // Only NAME, NUMBER and NOTATION demand whitespace after the keyword.
      attrType = 4;
      reader.requireWhiteSpace();
    }
    else if (reader.tryRead(cNUMBER, 0, cNUMBER.length))
    {
      attrType = 10;
      reader.requireWhiteSpace();
    }
    else if (reader.tryRead(cNOTATION, 0, cNOTATION.length))
    {
      attrType = 9;
      reader.requireWhiteSpace();
      hasEnumConstraint = true;
    }
    else if (reader.tryRead('('))
    {
      // A bare '(' starts an enumeration; it uses the same type code as CDATA, with an enumeration
      // facet added.
      attrType = 3;
      hasEnumConstraint = true;
    }
    else
    {
      // no attribute type found
      err.error0(133, 0);
      attrType = 3;    // continue
    }


    DtdConstrainingFacet enumFacet = null;
    StringBuffer enumStr = null;

    if (hasEnumConstraint)
    {
      // create enum attribute-type
      enumFacet = DtdFactory.getConstrainingFacet(dtdNamespaceLoader, 10);
      enumStr = new StringBuffer(40);

      // NOTATION must be followed by its own '(' group of names, which are read as QNames rather
      // than name tokens.
      if ((attrType == 9) && !reader.tryRead('('))
      {
        err.error1(100, 0, "(");
      }

      // Runs until ')' or end of input. An unexpected character is reported but does not stop the
      // loop.
      while (!reader.isEOF())
      {
        reader.skipWhiteSpace();
        String listValue =
          ((attrType == 9) ?
           reader.scanQName() :
           reader.scanNmToken());

        try
        {
          enumFacet.setValue(listValue);
        }
        catch (Exception e)
        {
          // A value the facet rejects is reported, but it is still added to the constraint string.
          err.error0(1, 0);
        }

        enumStr.append(listValue);      // append list of characters to string-buffer

        reader.skipWhiteSpace();

        if (reader.tryRead('|'))
        {
          enumStr.append('|');
          continue;
        }
        else if (reader.tryRead(')'))
        {
          break;
        }
        else
        {
          err.error2(101, 0, ")", "|");
        }
      }                                 // while

      enumStr.append(')');              // append closing parenthesis
    }                                   // if


    // parse default declare
    // 3 options #REQUIRED, #IMPLIED or #FIXED (conditional)

    String attrValue = null;
    boolean isRequired = false;
    boolean isFixed = false;
    boolean isImplied = false;

    parseWhiteSpace();

    if (reader.tryRead('#'))
    {
      if (reader.tryRead(cFIXED, 0, cFIXED.length))
      {
        isFixed = true;
        reader.requireWhiteSpace();   // required whitespace following #FIXED
      }
      else if (reader.tryRead(cREQUIRED, 0, cREQUIRED.length))
      {
        isRequired = true;
      }
      else if (reader.tryRead(cIMPLIED, 0, cIMPLIED.length))
      {
        isImplied = true;
      }
      else
      {
        err.error0(288, 0);
      }
    }
    else
    {
      attrValue = parseAttrValue();
    }

    // After #FIXED the quoted value follows the keyword, so it is read here. A quote seen after
    // the other keywords is read the same way.
    if (isQuote())
    {
      attrValue = parseAttrValue();
    }

    String attrDefaultValue = null;
    String attrFixedValue = null;

    if (isFixed)
    {
      if (attrValue == null)
      {
        err.error0(1, 0);
      }
      else
      {
        attrFixedValue = attrValue;
      }

    }
    else
    {
      attrDefaultValue = attrValue;
    }

    // Optional comment after the attribute default value

    char peeked = (char)reader.peek();
    reader.skipWhiteSpace();

    String attrCommentInfo = "";

    if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length - 2))
    {
      attrCommentInfo = getParsedComment(true);
    }
    else if (reader.peek() != peeked)
    {
      // No attribute description is provided in an inline comment after the attribute.
      reader.push(peeked);
    }

    SimpleType simpleType;
    // With an enumeration, the built-in type for attrType is wrapped in a DtdSimpleType carrying
    // the enumeration facet.
    if (enumFacet != null)
    {
      SimpleType baseType =
        GrammarFactory.getBuiltInType(attrType);

      DtdSimpleType dtdSimpleType =
        DtdFactory.getSimpleType(dtdNamespaceLoader, baseType);

      dtdSimpleType.addConstrainingFacet(enumFacet);
      simpleType = dtdSimpleType;
    }
    else
    {
      simpleType =
        GrammarFactory.getBuiltInType(attrType);
    }


    // The keyword wins over the enumeration. The enumeration string is reported only when no
    // #-keyword was given.
    String constraint = "";
    if (isRequired)
    {
      constraint = "#REQUIRED";
    }
    else if (isFixed)
    {                                   // REQUIRED as well, here..
      constraint = "#REQUIRED";
    }
    else if (isImplied)
    {
      constraint = "#IMPLIED";
    }

    else if (enumFacet != null)
    {
      constraint = enumStr.toString();
    }

    DtdAttribute attribute =
      dtdNamespaceLoader.createAttribute(attrName, isRequired, attrDefaultValue,
                                  attrFixedValue, simpleType);

    // loop through each element and add this attribute

    for (int i = 0; i < elements.size(); ++i)
    {
      DtdElement element = (DtdElement)elements.elementAt(i);

      declHandler.attributeDecl(element.getName(), attrName,
                                DtdFactory.typeToString(attrType), constraint,
                                attrValue);

      dtdNamespaceLoader.addAttribute(element, attribute);

      if ((attrCommentInfo != null) &&
          (attrCommentInfo.length() > 0))
      {
        dtdNamespaceLoader.setDescription(attribute, attrCommentInfo);
      }
    }                                   // for
  }                                     // parseAttlist


  private DtdElementContentParser _contentParser = null;


  /**
   * Created on first use and then reused for every element declaration of this parser.
   */
  private DtdElementContentParser getContentParser()
  {
    if (_contentParser == null)
    {
      _contentParser =
        new DtdElementContentParser(dtdNamespaceLoader, false);
    }

    return _contentParser;
  }


  /**
   * Extension and restriction print as "<base group> +<group>" and "<base group> -<group>". For
   * example, groups printing as (a|b) and (c) give "(a|b) -(c)" for a restriction. The base type
   * must be a ComplexType. Unknown derivation methods print as "#ANY".
   */
  private static String getContentString(ComplexType type)
  {
    switch (type.getDerivationMethod())
    {
      case ComplexType.DERIVATION_EXTENSION:
        String baseGroup =
          getGroupString(((ComplexType)type.getBaseType()).getContentGroup());
        String inclusion =
          " +" + getGroupString(type.getContentGroup());

        return baseGroup + inclusion;
      case ComplexType.DERIVATION_RESTRICTION:
        baseGroup =
          getGroupString(((ComplexType)type.getBaseType()).getContentGroup());
        String exclusion =
          " -" + getGroupString(type.getContentGroup());

        return baseGroup + exclusion;
      case ComplexType.DERIVATION_NONE:
        return getGroupString(type.getContentGroup());
      default:
        return "#ANY";
    }
  }

  private static String getGroupString(ContentGroup group)
  {
    // A null content group prints as "EMPTY".
    if (group != null)
    {
      return group.toString();
    }
    else
    {
      return "EMPTY";
    }
  }

  /*
   **********************************************************
   *                     Embedded classes                   *
   **********************************************************
   */

  /**
   * A simple growable array of objects.
   */
  private static class ObjectArray
  {
  /*
   **********************************************************
   *                     public APIs                        *
   **********************************************************
   */

    /**
     * Constructs an empty <code>ObjectArray</code>
     */
    public ObjectArray()
    {
      this(5);
    }

    /**
     * Constructs an empty <code>ObjectArray</code>
     * with the specified default size.
     * <p>
     * @param size the initial size of the array.
     */
    public ObjectArray(int size)
    {
      array = new Object[size];
    }

    /**
     * Adds an object to the end of the array.
     * The array is automatically grown as needed.
     * <p>
     * @param obj the object to add
     */
    public void addElement(Object obj)
    {
      int size = array.length;

      // Grows to size*2+1 when full, e.g. 5 -> 11 -> 23. The +1 also lets an array created with
      // size 0 grow.
      if (size <= curCount)
      {
        Object[] na = new Object[size * 2 + 1];
        System.arraycopy(array, 0, na, 0, size);
        array = na;
      }

      array[curCount++] = obj;
    }

    /**
     * Returns the object at the specified index.
     * <p>
     * @param i the index
     * @return the object
     */
    public Object elementAt(int i)
    {
      return array[i];
    }

    /**
     * Returns the last object in the array.
     * <p>
     * @return the last object
     */
    public Object lastElement()
    {
      return array[curCount - 1];
    }

    /**
     * Returns the index of the first occurrence of a given object.
     * <p>
     * @param obj the object
     * @return the index
     */
    public int indexOf(Object obj)
    {
      // Compares by identity (==), not equals().
      for (int i=0; i< curCount; i++)
        if (array[i] == obj)
        {
          return i;
        }

      return -1;
    }

    /**
     * Checks if the array contains a given object or not.
     * <p>
     * @param obj the object
     * @return true if the array contains the given object, false otherwise
     */
    public boolean contains (Object obj)
    {
      for (int i=0; i< curCount; i++)
        if (array[i] == obj)
        {
          return true;
        }

      return false;
    }

    /**
     * Replaces an object at given index in the array.
     * <p>
     * @param obj the object
     * @param index the index at which the object should replace the existing
     * object
     */
    public void setElementAt(Object obj, int index)
    {
      array[index] = obj;
    }

    /**
     * Deletes an object at the specified index.  Subsequent
     * items will be shifted one position down to fill the gap.
     * <p>
     * @param index the index
     */
    public void removeElementAt(int index)
    {
      // Shifts later items left one place; indices above index drop by one.
      for (int i=index; i<curCount - 1; i++)
        array[i] = array[i + 1];

      curCount--;
    }

    /**
     * Clears the array
     */
    public void clear()
    {
      for (int i=0; i<curCount; i++)
        array[i] = null;

      curCount = 0;
    }

    /**
     * Gets the current number of elements in the array.
     * <p>
     * @return the number of elements
     */
    public int size()
    {
      return curCount;
    }

    /**
     * Trims the internal array.
     */
    public void trim()
    {
      if (array.length > curCount)
      {
        Object[] na = new Object[curCount];
        System.arraycopy(array, 0, na, 0, curCount);
        array = na;
      }
    }

    /**
     * Returns an array of the elements in the object array.
     * <p>
     * @return the array of the elements.
     */
    public Object[] array()
    {
      Object[] na = new Object[curCount];
      System.arraycopy(array, 0, na, 0, curCount);
      return na;
    }

    /**
     * Returns an array of the elements in the object array.
     * <p>
     * @param copyArray the array to be used as the returned array
     * @return the array of the elements.
     */
    public Object[] array(Object[] copyArray)
    {
      System.arraycopy(array, 0, copyArray, 0, curCount);
      return copyArray;
    }

    /**
     * Clones the object array.
     * <p>
     * @return the cloned object array
     */
    public Object clone()
    {
      ObjectArray na = new ObjectArray(curCount);
      System.arraycopy(array, 0, na.array, 0, curCount);
      return na;
    }

    /**
     * Concatenates two object arrays.
     * <p>
     * @param o1 the first object array
     * @param o2 the other object array
     * @return the concatenated object array
     */
    public static ObjectArray concat(ObjectArray o1, ObjectArray o2)
    {
      // The result has exactly o1.size() + o2.size() slots, with o1's items first.
      ObjectArray na = new ObjectArray(o1.curCount + o2.curCount);
      System.arraycopy(o1.array, 0, na.array, 0, o1.curCount);
      System.arraycopy(o2.array, 0, na.array, o1.curCount, o2.curCount);
      na.curCount = o1.curCount + o2.curCount;
      return na;
    }

    /**
     * Returns the union of two object arrays.
     * <p>
     * @param o1 the first object array
     * @param o2 the other object array
     * @return the union object array
     */
    public static ObjectArray union(ObjectArray o1, ObjectArray o2)
    {
      // The result keeps all of o1 in order, then adds each item of o2 not identical (==) to an
      // item of o1. Duplicates within o2 itself are kept.
      ObjectArray na = new ObjectArray(o1.curCount + o2.curCount);
      System.arraycopy(o1.array, 0, na.array, 0, o1.curCount);
      na.curCount = o1.curCount;

      OUTER:
      for (int i = 0; i < o2.curCount; ++i)
      {
        Object item = o2.array[i];
        for (int j = 0; j < o1.curCount; ++j)
        {
          if (na.array[j] == item)
          {
            continue OUTER;
          }
        }

        na.array[na.curCount++] = item;
      }

      return na;
    }

    /**
     * Returns an iterator over this data interface.
     * @return an iterator.
     */
    public Iterator iterator()
    {
      return new FastIterator(0);
    }

    /**
     * Returns a list iterator of the elements in this data interface.
     * @return a ListIterator.
     */
    public ListIterator listIterator()
    {
      return new FastListIterator(0);
    }

    /**
     * Returns a list iterator of the elements in this data interface,
     * starting at a specified position in the object.
     * @param index the position in the object to start.
     * @return a ListIterator.
     */
    public Iterator listIterator(int index)
    {
      return new FastListIterator(index);
    }


  /*
   **********************************************************
   *                   internal APIs                        *
   **********************************************************
   */

    private class FastIterator implements Iterator
    {
      int cur;

      private FastIterator(int index)
      {
        cur = index;
      }

      public final boolean hasNext()
      {
        return (cur < curCount);
      }


      public final Object next() throws ArrayIndexOutOfBoundsException
      {
        return array[cur++];
      }

      public final void remove()
      {
        throw new UnsupportedOperationException();
      }
    }

    private class FastListIterator extends FastIterator implements ListIterator
    {
      private FastListIterator(int index)
      {
        super(index);
      }
      
      public final int nextIndex()
      {
        return cur;
      }
      
      public final boolean hasPrevious() 
      {
        return cur > 0;
      }
      
      /**
       * Moves the cursor back first, so previous() after next() returns the same item.
       */
      public final Object previous()
      {
        return array[--cur];
      }
      
      public final int previousIndex()
      {
        return cur-1;
      }
      
      public final void add(Object object)
      {
        throw new UnsupportedOperationException();
      }      
      
      public final void set(Object object)
      {
        throw new UnsupportedOperationException();
      }      
    }


  /*
   **********************************************************
   *              Member declarations                       *
   **********************************************************
   */

    private Object[] array;
    private int curCount;
  }                                     // class ObjectArray
}
