package oracle.mds.internal.tools.transfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;

/**
 * Overrides the help formatter so options are listed in the order the Options collection returns
 * them. An option whose short name is a single space is shown long-only, indented three spaces to
 * line up with the long names of options that have a short form.
 */
public class CommandLineHelpFormatter extends HelpFormatter
{    
  /**
   *  Build the usage clause with the options.
   *
   *  @param  buff      The buffer to append the usage clause.
   *  @param  width     The number of characters per line.
   *  @param  options   The options to render.
   *  @param  leftPad   The padding before each option.
   *  @param  descPad   The padding between an option and its description.
   */
  protected StringBuffer renderOptions(StringBuffer buff, int width, Options options, 
                                       int leftPad, int descPad)
  {
    final String dpad = createPadding(descPad);
    final String lpad = createPadding(leftPad);
    
    int maxWidth   = 0;
    int currentPos = 0;
    int x          = 0;

    StringBuffer optBuf;
    List opt_lst = new ArrayList();
    Collection coll  = options.getOptions();
    Iterator iterator = coll.iterator();
    Option  option = null;
    
    // First pass builds each option's left column and records the widest one, so every description
    // can start in the same column.
    while ( iterator.hasNext() )
    {
      option = (Option) iterator.next();
      optBuf = new StringBuffer(8);

      // add the short option    
      if (option.getOpt().equals(" "))
        optBuf.append(lpad).append(new StringBuffer().append("   ").append(
          defaultLongOptPrefix).toString()).append(option.getLongOpt());
      else  
      {
        optBuf.append(lpad).append(defaultOptPrefix).append(option.getOpt());

        // if there is a long option then add that also
        if ( option.hasLongOpt() )
          optBuf.append(',').append(defaultLongOptPrefix).append(option.getLongOpt());
      }
        
      if ( option.hasArg() )
      {
        // An option that takes an argument but has no argument name gets a single trailing space
        // instead of a placeholder.
        if ( option.hasArgName() )
          optBuf.append(" <").append(option.getArgName()).append('>');
        else
          optBuf.append(' ');
      }

      opt_lst.add(optBuf);
      
      maxWidth = optBuf.length() > maxWidth ? optBuf.length() 
                                            : maxWidth;
    }

    // The second pass must visit options in the same order as the first, because x pairs each
    // option with its prefix in opt_lst by position.
    iterator = coll.iterator();

    x = 0;
    
    while ( iterator.hasNext() )
    {
      option = (Option) iterator.next();
      StringBuffer lineBody = new StringBuffer(opt_lst.get(x++).toString());

      // a single line buffer
      optBuf = new StringBuffer(lineBody.toString());

      // pad previous buffer to the maximum width
      if (optBuf.length() < maxWidth) 
        optBuf.append(createPadding(maxWidth - optBuf.length()));

      optBuf.append(dpad);

      // Wrapped description lines are indented to this column, e.g. maxWidth 20 and descPad 3 give
      // 23.
      currentPos = maxWidth + descPad;

      renderWrappedText(buff, width, currentPos, optBuf.append(option.getDescription()).toString());

      // No newline is written after the last option.
      if ( iterator.hasNext() )
        buff.append(defaultNewLine);
    }

    return buff;
  }    
}
