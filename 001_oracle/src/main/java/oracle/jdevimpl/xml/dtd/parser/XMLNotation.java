/*
 * Holds one DTD notation declaration, with its name, public and system identifiers and flag bits,
 * and writes it out as a NOTATION declaration.
 */
package oracle.jdevimpl.xml.dtd.parser;

import oracle.jdeveloper.xml.dtd.grammar.Notation;

class XMLNotation implements Notation {
  private String _mName;
  String url;
  String pubid;
  int ntype;
  int flags;

public XMLNotation(String name) {
  _mName=name;
}

public String getName() {
  return _mName;
}

public short getNodeType() {
  return 12;
}

public String getPublicId() {
  return pubid;
}

public String getSystemId() {
  return url;
}

void print(XMLOutputStream pr, boolean external) throws java.io.IOException {
  // Prints only when the external argument matches flag 64, so calling once with each value writes
  // each notation exactly once.
  if (external==isNodeFlag(64)) {
    pr.writeChars("<!NOTATION ");
    pr.writeChars(getName() + " ");

    // In the PUBLIC form the system identifier is optional and is written only when it is set. In
    // the SYSTEM form it is always written.
    if (pubid!=null) {
      pr.writeChars(" PUBLIC ");
      pr.writeQuotedString(pubid);
      pr.writeChars(" ");
      if(url!=null)
	pr.writeQuotedString(url);
    }
    else {
      pr.writeChars(" SYSTEM ");
      pr.writeQuotedString(url);
    }
    pr.writeChars(">");
    pr.writeNewLine();
    pr.flush();
  }
}

public void setPublicId(String pubid)
{
  this.pubid=pubid;
}

public void setSystemId(String sysid)
{
  this.url=sysid;
}

/**
 * True only when every bit of f is set; with flags 64, isNodeFlag(65) is false.
 */
public boolean isNodeFlag(int f)
{
  return (flags&f)==f;
}

public void resetNodeFlag(int f)
{
  flags&=(~f);
}

public void setNodeFlag(int f) {
  flags|=f;
}
}
