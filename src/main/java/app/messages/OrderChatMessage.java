/*
 * Represents a chat message within an order, type 799, made of a message id, the order, sender and
 * recipient references and the text. All five fields are required: readField fills them during
 * MessageSupport.decode, writeTo refuses to emit a message with any of them null, and isComplete
 * reports the same condition. describe, toString and appendTo give the text form.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.Card;
import app.model.MessageId;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class OrderChatMessage
  implements Message2
{
  /**
   * Every field starts as null; a message is writable only after all five are set, by hand or by
   * decoding fields 1 to 5.
   */
  public MessageId orderChatMessageId;
  public Card orderId;
  public Card senderId;
  public Card recipientId;
  public String text;

  @Override
  public final void mergeFrom(MessageReader reader, ExpandablePanel expandablePanel)
    throws MessageException
  {
    MessageSupport.decode(this,reader,expandablePanel);
  }

  @Override
  public final int getId()
  {
    return 799;
  }

  @Override
  public final void describe(TextBuilder builder, PrintOptions fieldFilter2)
  {
    builder.append("OrderChatMessage{");
    // Collapsed options print just "OrderChatMessage{..}".
    if (fieldFilter2.isCollapsed())
    {
      builder.append("..}");
      return;
    }
    UpdateChecker checker2 = new UpdateChecker(builder, fieldFilter2);
    // Fields print in field-number order, and the asterisk on every name matches that all five are
    // required.
    checker2.appendMessageField(1,"orderChatMessageId*",this.orderChatMessageId);
    checker2.appendMessageField(2,"orderId*",this.orderId);
    checker2.appendMessageField(3,"senderId*",this.senderId);
    checker2.appendMessageField(4,"recipientId*",this.recipientId);
    checker2.appendStringField(5,"text*",this.text);
    builder.append("}");
  }

  @Override
  public final boolean readField(MessageReader reader, ExpandablePanel expandablePanel, int fieldNumber)
    throws IOException
  {
    boolean okey = true;
    // Numbers 1 to 4 are nested messages read with the panel and 5 is a string; other numbers
    // return false without changes.
    switch (fieldNumber)
    {
      case 1:
        this.orderChatMessageId = ((MessageId)reader.readMessage(expandablePanel));
        break;
      case 2:
        this.orderId = ((Card)reader.readMessage(expandablePanel));
        break;
      case 3:
        this.senderId = ((Card)reader.readMessage(expandablePanel));
        break;
      case 4:
        this.recipientId = ((Card)reader.readMessage(expandablePanel));
        break;
      case 5:
        this.text = reader.readString();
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
    if ((subclassMessage != null) && (!subclassMessage.equals(OrderChatMessage.class)))
    {
      StringBuilder buf = new StringBuilder();
      buf.append(OrderChatMessage.class).append(" does not extends ").append(subclassMessage);
      throw new RuntimeException(buf.toString());
    }
    // The type id goes out before the required checks, so a null field throws only after the id
    // and any earlier fields have been written.
    multiRoleWrapper.writeEnum(1,799);
    if ((subclassMessage != null) && (subclassMessage.equals(OrderChatMessage.class))) {
      subclassMessage = null;
    }
    if (subclassMessage == null)
    {
      if (this.orderChatMessageId == null) {
        throw new MissingFieldException("OrderChatMessage", "orderChatMessageId");
      }
      // The class argument for each nested field is passed only when prefixed is true.
      multiRoleWrapper.writeGroup(1, prefixed, prefixed ? MessageId.class : null, this.orderChatMessageId);

      if (this.orderId == null) {
        throw new MissingFieldException("OrderChatMessage", "orderId");
      }
      multiRoleWrapper.writeGroup(2, prefixed, prefixed ? Card.class : null, this.orderId);

      if (this.senderId == null) {
        throw new MissingFieldException("OrderChatMessage", "senderId");
      }
      multiRoleWrapper.writeGroup(3, prefixed, prefixed ? Card.class : null, this.senderId);

      if (this.recipientId == null) {
        throw new MissingFieldException("OrderChatMessage", "recipientId");
      }
      multiRoleWrapper.writeGroup(4, prefixed, prefixed ? Card.class : null, this.recipientId);

      if (this.text == null) {
        throw new MissingFieldException("OrderChatMessage", "text");
      }
      multiRoleWrapper.writeStringField(5, this.text);
    }
  }

  @Override
  public final boolean isComplete()
  {
    // Short-circuits on the first null, in the same field order that writeTo checks.
    return (this.orderChatMessageId != null) && (this.orderId != null) && (this.senderId != null) && (this.recipientId != null) && (this.text != null);
  }

  @Override
  public final String toString()
  {
    // Rendering is delegated to EventTracker.render, here with the number 29.
    IndexedMessageWriter lambda = new IndexedMessageWriter(this, 29);
    int mode = MessageSupport.mode;
    return EventTracker.render(lambda);
  }

  @Override
  public final TextBuilder appendTo(TextBuilder abuf)
  {
    MessageSupport.print(this, abuf);

    return abuf;
  }
}
