/*
 * Reads a DTD's external text through the same input, buffer, position and input array that a
 * previous XMLReader was using, and expands parameter-entity references of the form %name; while
 * scanning. Most read, scan and tryRead overrides call checkEntityStart before the base operation,
 * which pushes entity text while a '%' reference comes next. Most scan, skip and tryRead overrides
 * call checkEntityEnd afterwards, which pops entities that have reached their end. Inputs at or
 * below startInput are never popped here. getInternalReader hands the current state back to
 * prevReader, and synchronize takes it from prevReader again.
 */
package oracle.jdevimpl.xml.dtd.parser;

import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.SAXException;

class XMLExternalReader extends XMLReader {
  /**
   * Reader whose position state this one took over; getInternalReader writes the state back to it
   * and synchronize reloads it.
   */
  XMLReader prevReader;
  int prevAbsolutePos;
  int startInput;         // currentInput when this reader was started or synchronized
  boolean reservedEntity; // set when a %reserved; entity could not be pushed

/**
 * Assigns the same buffer and input-array references as prev rather than copying their contents,
 * so both readers work on the same arrays; absolutePos restarts at 0.
 */
public XMLExternalReader(XMLReader prev){
  super();
  prevReader = prev;
  parser=prev.parser;

  input=prev.input;
  currentBuffer=prev.currentBuffer;
  currentPos=prev.currentPos;

  inputArray=prev.inputArray;
  currentInput=prev.currentInput;
  startInput=prev.currentInput;
  entResolver=prev.entResolver;

  err=prev.err;
  if(input!=null)
    input.setError(err);
  reservedEntity=false;
  absolutePos=0;
}

/**
 * Loops while popEntityRef reports that it closed an entity, so several nested entities that end
 * together are all closed.
 */
void checkEntityEnd() throws SAXException, java.io.IOException{
  while(popEntityRef());
}

void checkEntityStart() throws SAXException, java.io.IOException{
  while(pushEntityRef());
}

/**
 * Returns true when '%' is followed by whitespace, leaving the position past both. Otherwise it
 * steps back onto '%' so pushEntityRef can match it, expands the reference, and checks again
 * inside the replacement text.
 */
public boolean checkParEntity() throws SAXException, java.io.IOException{
  try {
    if(currentBuffer[currentPos]!='%')
      return false;
    currentPos++;
    if(skipWhiteSpace())
      return true;
    currentPos--;
    pushEntityRef();
    boolean ret = checkParEntity();
    checkEntityEnd();
    return ret;
  }
  catch (ArrayIndexOutOfBoundsException e) {
    // Reading past the end of the buffer lands here; the buffer is refilled and the check retried,
    // or false is returned when no more input is left.
    if(fillBuffer()) return checkParEntity();
    else return false;
  }
}

XMLExternalReader getExternalReader(){
  return this;
}

/**
 * Closes the current input with popXMLReader before copying input, position and buffer to
 * prevReader, so prevReader continues after the external text.
 */
XMLReader getInternalReader() throws SAXException, java.io.IOException{
  popXMLReader();
  prevReader.input = input;
  prevReader.currentInput = currentInput;
  prevReader.currentPos = currentPos;
  prevReader.currentBuffer = currentBuffer;
  prevReader.externalReader = false;
  push(' ');

  prevReader.absolutePos=absolutePos;
  return prevReader;
}

boolean popEntityRef() throws SAXException, java.io.IOException {
  // Stops at the input that was current when this reader started, so text opened before it is
  // never popped here.
  if(startInput == currentInput) return false;
  boolean canSkipWhiteSpace = skipWhiteSpace();
  // At the end of an entity, pops it and pushes a space so its last token stays separated from
  // what follows. It returns true so checkEntityEnd tries the next level.
  if(isEOF()) {
    popXMLReader();
    push(' ');
    return true;
  }
  // Puts back one space for skipped whitespace, so callers that need whitespace still see it.
  if(canSkipWhiteSpace)
    push(' ');
  return false;
}

boolean pushEntityRef() throws SAXException,java.io.IOException{
  // Does nothing unless '%' comes next; parseEntity then reads the reference name.
  if(!super.tryRead('%'))
    return false;

  XMLEntity ent = parser.parseEntity(true);
  if (ent == null) return false;
  boolean res = pushEntityRef(ent);
  // A failed push of the entity named "reserved" is remembered so that the next scanQName returns
  // null instead of scanning.
  if (!res && ent.getName().equals("reserved"))
    reservedEntity=true;
  skipWhiteSpace();
  return res;
}

public int read() throws SAXException,java.io.IOException{
  checkEntityStart();
  int ret = super.read();
  checkEntityEnd();
  return ret;
}

public void requireWhiteSpace() throws SAXException,java.io.IOException{
  // A parameter-entity reference is accepted where whitespace is required; if neither follows,
  // error 190 is reported.
  if(!skipWhiteSpace() && !pushEntityRef())
    err.error0(190,0);
}

public char[] scanComment(int[] len) throws SAXException,java.io.IOException{
  char[] ret = super.scanComment(len);
  checkEntityEnd();
  return ret;
}

/**
 * Called after '%' has been consumed. Unknown names report error 151 and give "". An entity with
 * length -1 returns its stored value without being pushed. Otherwise its text is pushed and
 * collected, nested references are expanded recursively, and the entity is popped at its end.
 */
String scanEntityRefValue() throws XMLParseException, SAXException, java.io.IOException   {
  String refValue,nameStr;
  XMLEntity ent;

  refValue="";
  nameStr = super.scanQName();
  ent = parser.findEntity(nameStr,true);
  if(!super.tryRead(';'))
    err.error1(100,0,";");
  if(ent==null){
    err.error1(151,1,nameStr);
    return "";
  }

  if(ent.getLength()==-1)
    return ent.getValue();

  if(!pushEntityRef(ent))
    return "";
  for(;;) {
    refValue = refValue.concat(super.scanEntityString(65535));
    if(super.tryRead('%'))
      refValue = refValue.concat(scanEntityRefValue());
    else
      if(isEOF()) {
        popXMLReader();
        return refValue;
      }
  }
}

/**
 * Collects text up to endCh and expands each '%' reference inline. An expansion starting with '#'
 * is moved to the front, unless the text so far is exactly "(". For example, with "(a" and
 * expansion "#PCDATA|b" the result is "#PCDATA|(ab", and with expansion "#PCDATA" it is
 * "#PCDATA|(a".
 */
String scanEntityString(int endCh) throws SAXException,java.io.IOException{
  String resStr="";
  String next;
  String tmp=null;

  for(;;){
    resStr = resStr.concat(super.scanEntityString(endCh));
    if(super.peek()==endCh)
      return resStr;
    if(super.tryRead('%')) {
      next = scanEntityRefValue();
      if(resStr.equals("(") || next==null || next.length()==0 ||
         next.charAt(0)!='#') {
        resStr = resStr.concat(next);
        continue;
      }
      int pos = next.indexOf('|');
      if(pos!=-1) {
        tmp = next.substring(0,pos+1);
        next = next.substring(pos+1);
        resStr = tmp.concat(resStr);
        resStr = resStr.concat(next);
      }
      else {
        tmp = next+"|";
        resStr = tmp.concat(resStr);
      }
      continue;
    }
    if(isEOF()) return resStr;
  }
}

public String scanName() throws SAXException,java.io.IOException{
  checkEntityStart();
  String ret = super.scanName();
  checkEntityEnd();
  return ret;
}

public String scanNmToken() throws SAXException,java.io.IOException{
  checkEntityStart();
  String ret = super.scanNmToken();
  checkEntityEnd();
  return ret;
}

public String scanPI() throws SAXException,java.io.IOException{
  String ret = super.scanPI();
  checkEntityEnd();
  return ret;
}

/**
 * Consumes the flag set by pushEntityRef and returns null in that case instead of scanning a name.
 */
public String scanQName() throws SAXException,java.io.IOException{
  String ret = null;
  checkEntityStart();
  if(reservedEntity)
    reservedEntity = false;
  else
    ret = super.scanQName();
  checkEntityEnd();
  return ret;
}

public String scanQName(String[] nsDecl) throws SAXException,java.io.IOException{
  checkEntityStart();
  String ret = super.scanQName(nsDecl);
  checkEntityEnd();
  return ret;
}

public String scanQuotedString() throws SAXException,java.io.IOException{
  checkEntityStart();
  String ret = super.scanQuotedString();
  checkEntityEnd();
  return ret;
}

public char[] scanWhiteSpace(int[] len) throws SAXException,java.io.IOException{
  checkEntityStart();
  char[] ret = super.scanWhiteSpace(len);
  checkEntityEnd();
  return ret;
}

/**
 * Uses super.tryRead, so '%' references inside the ignored text are not expanded. A start marker
 * recurses to skip a nested section, and the matching end marker returns. Reaching the end of
 * input reports errors 115 and 193 and flushes them.
 */
public void skipIgnoreSection() throws SAXException,java.io.IOException{
  while(!isEOF()) {
    if(super.tryRead(XMLExternalReader.cCDATASTART,0,3))
      skipIgnoreSection();
    else if(super.tryRead(XMLExternalReader.cCDATAEND,0,XMLExternalReader.cCDATAEND.length)) {
      checkEntityEnd();
      return;
    }
    else
      currentPos++;
  }
  err.error0(115,0);
  err.error0(193,0);
  err.flushErrors();
  checkEntityEnd();
}

public void skipQName() throws SAXException,java.io.IOException{
  super.skipQName();
  checkEntityEnd();
}

void skipQuotedString() throws SAXException,java.io.IOException{
  super.skipQuotedString();
  checkEntityEnd();
}

public void skipUntil(int ch) throws SAXException,java.io.IOException {
  super.skipUntil(ch);
  checkEntityEnd();
}

/**
 * Also resets startInput, so prevReader's current input becomes the level below which popEntityRef
 * will not pop.
 */
public void synchronize() {
  input=prevReader.input;
  currentBuffer=prevReader.currentBuffer;
  currentPos=prevReader.currentPos;

  currentInput=prevReader.currentInput;
  startInput=prevReader.currentInput;
}

public boolean tryRead(int ch) throws SAXException,java.io.IOException {
  checkEntityStart();
  boolean ret = super.tryRead(ch);
  checkEntityEnd();
  return ret;
}

public boolean tryRead(char[] ref, int offs, int len) throws SAXException,java.io.IOException {
  checkEntityStart();
  boolean ret = super.tryRead(ref,offs,len);
  checkEntityEnd();
  return ret;
}
}
