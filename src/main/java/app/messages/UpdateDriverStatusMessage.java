/*
 * Reports a status for a driver as message type 610, with an optional driver reference and a
 * required status. MessageSupport.decode passes fields 1 and 3 to readField, writeTo encodes them
 * after the type id, and describe, toString and appendTo render text.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.Card;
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

public final class UpdateDriverStatusMessage
  implements Message2
{
  /**
   * Optional: writeTo leaves field 1 out when this is null, and isComplete ignores it.
   */
  public Card driverId;
  public DriverStatus status;

  @Override
  public final void mergeFrom(MessageReader reader, ExpandablePanel expandablePanel)
    throws MessageException
  {
    MessageSupport.decode(this,reader,expandablePanel);
  }

  @Override
  public final int getId()
  {
    return 610;
  }

  @Override
  public final void describe(TextBuilder builder, PrintOptions fieldFilter2)
  {
    builder.append("UpdateDriverStatusMessage{");
    if (fieldFilter2.isCollapsed())
    {
      builder.append("..}");
      return;
    }
    UpdateChecker checker2 = new UpdateChecker(builder, fieldFilter2);
    // driverId has no asterisk because it is optional, unlike status.
    checker2.appendMessageField(1,"driverId",this.driverId);
    checker2.appendObjectField(this.status,3,"status*");
    builder.append("}");
  }

  @Override
  public final boolean readField(MessageReader reader, ExpandablePanel expandablePanel, int fieldNumber)
    throws MessageException
  {
    boolean okey = true;
    switch (fieldNumber)
    {
      case 1:
        this.driverId = ((Card)reader.readMessage(expandablePanel));
        break;
      case 3:
        // DriverStatus.fromValue turns the integer into a status; field 2 has no case here, so it
        // returns false like any other unknown number.
        this.status = DriverStatus.fromValue(reader.readInt());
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
    if ((subclassMessage != null) && (!subclassMessage.equals(UpdateDriverStatusMessage.class)))
    {
      StringBuilder buf = new StringBuilder();
      buf.append(UpdateDriverStatusMessage.class).append(" does not extends ").append(subclassMessage);
      throw new RuntimeException(buf.toString());
    }
    multiRoleWrapper.writeEnum(1,610);
    if ((subclassMessage != null) && (subclassMessage.equals(UpdateDriverStatusMessage.class))) {
      subclassMessage = null;
    }
    if (subclassMessage == null)
    {
      if (this.driverId != null) {
        multiRoleWrapper.writeGroup(1, prefixed, prefixed ? Card.class : null, this.driverId);
      }
      // status is required, so a null here throws after the id and any driverId have been written.
      if (this.status == null) {
        throw new MissingFieldException("UpdateDriverStatusMessage", "status");
      }
      multiRoleWrapper.writeInt32(3, this.status.value);
    }
  }

  @Override
  public final boolean isComplete()
  {
    // Only status decides completeness, matching the single required check in writeTo.
    return this.status != null;
  }

  @Override
  public final String toString()
  {
    // Rendering is handed to EventTracker.render with the number 3.
    IndexedMessageWriter lambda = new IndexedMessageWriter(this,3);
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
