/*
 * Carries a single required order reference as message type 914, encoded as a nested Card message
 * in field 2. Decoding goes through MessageSupport.decode and readField, encoding through writeTo,
 * and text through describe, which toString calls directly.
 */
package app.messages;

import app.printing.PrintOptions;
import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class CancellationInfoRequest
  implements Message2
{
  public Card orderId;

  @Override
  public final void mergeFrom(MessageReader reader, ExpandablePanel expandablePanel)
    throws MessageException
  {
    MessageSupport.decode(this,reader,expandablePanel);
  }

  @Override
  public final int getId()
  {
    return 914;
  }

  @Override
  public final void describe(TextBuilder builder, PrintOptions fieldFilter2)
  {
    builder.append("CancellationInfoRequest{");
    if (fieldFilter2.isCollapsed())
    {
      builder.append("..}");
      return;
    }
    // Field 2 is printed only if its filter does not exclude it and the value is non-null or the
    // filter prints nulls; the name goes to the inner builder, the rest through the outer
    // TextBuilder.
    Card value2 = this.orderId;
    int field2 = 2;
    PrintOptions filter2 = fieldFilter2.forField(field2);
    if((!filter2.isExcluded() && (value2!=null || filter2.printsNull()))) {
      builder.builder.append("orderId*");
      builder.append("=");
      if(value2==null)builder.append("null");
	  else if ((filter2.isCollapsed())) {
		  builder.append("{..}");
	  } else
		  value2.describe(builder, filter2.nested(5));
    }
    builder.append("}");
  }

  @Override
  public final boolean readField(MessageReader reader, ExpandablePanel expandablePanel, int fieldNumber)
  {
    boolean okey = true;
    switch (fieldNumber)
    {
      // Only field 2 is recognised; the nested message is read with the same panel and cast to
      // Card.
      case 2:
        this.orderId = ((Card)reader.readMessage(expandablePanel));
        break;
      default:
        okey = false;
    }
    return okey;
  }

  @Override
  public final void writeTo(MultiRoleWrapper multiRoleWrapper, boolean prefixed, Class subclassMessage)
    throws IOException
  {
    if ((subclassMessage != null) && (!subclassMessage.equals(CancellationInfoRequest.class)))
    {
      StringBuilder buf = new StringBuilder();
      buf.append(CancellationInfoRequest.class).append(" does not extends ").append(subclassMessage);
      throw new RuntimeException(buf.toString());
    }
    multiRoleWrapper.writeEnum(1,914);
    if ((subclassMessage != null) && (subclassMessage.equals(CancellationInfoRequest.class))) {
      subclassMessage = null;
    }
    if (subclassMessage == null)
    {
      // orderId is required: when it is null, writeTo throws after the type id is written and
      // isComplete returns false.
      if (this.orderId == null) {
        throw new MissingFieldException("CancellationInfoRequest", "orderId");
      }
      // The Card class is passed along only when prefixed is true.
      multiRoleWrapper.writeGroup(2, prefixed, prefixed ? Card.class : null, this.orderId);
    }
  }

  @Override
  public final boolean isComplete()
  {
    return this.orderId != null;
  }

  @Override
  public final String toString()
  {
    // The text is built directly with PrintOptions.DEFAULT, so it follows the same collapse and
    // null rules as describeTo.
    int protostuff_mode = MessageSupport.mode;
    TextBuilder writer=new TextBuilder();
    PrintOptions filter=PrintOptions.DEFAULT;
    describe(writer,filter);
    return writer.toString();
  }

  @Override
  public final TextBuilder appendTo(TextBuilder abuf)
  {
    MessageSupport.print(this, abuf);

    return abuf;
  }
}
