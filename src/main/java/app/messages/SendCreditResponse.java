/*
 * Models message 415, whose required status is read from and written to field 2 as an integer
 * code, with an optional Money amount in field 3. Reading maps codes 0 to 4 onto SendCreditStatus
 * constants; writing emits the id, then the status code and any amount. The status alone decides
 * completeness, and the readable description shows only the status.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.util.Strings;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message id 415, with one required field: the status in field 2; the app's own field 3 is the amount credited (model.Money).
 */
public final class SendCreditResponse
  implements Message2
{
  public SendCreditStatus sendCreditStatus;
  public model.Money amount;
  
  @Override
  public final void mergeFrom(MessageReader parama, ExpandablePanel msg)
    throws MessageException
  {
    MessageSupport.decode(this, parama, msg);
  }
  
  @Override
  public final int getId()
  {
    return 415;
  }
  
  @Override
  public final void describe(TextBuilder readableObject, PrintOptions fields)
  {
    readableObject.write("SendCreditResponse{");
    // A collapsed message prints as "SendCreditResponse{..}" with no fields.
    if (fields.isCollapsed())
    {
      readableObject.write("..}");
      return;
    }
    SendCreditStatus localSendCreditStatus = sendCreditStatus;
    // Field 2's options decide whether the status is left out, shown as "{..}" or printed in full;
    // the amount is never printed here.
    PrintOptions localField = fields.forField(2);
    if (!localField.isExcluded())
    {
      readableObject.builder.append("sendCreditStatus*");
      readableObject.write("=");
      if (localField.isCollapsed()) {
        readableObject.write("{..}");
      } else {
        readableObject.writeValue(localSendCreditStatus);
      }
    }
    readableObject.write("}");
  }
  
  @Override
  public final boolean readField(MessageReader parama, ExpandablePanel msg, int fieldNum)
    throws MessageException
  {
    // Field 3 is decoded as a nested Money message.
    if (fieldNum == 3) {
      amount = (model.Money) parama.readMessage(msg);
      return true;
    }
    if (fieldNum != 2) {
      return false;
    }
    // A code outside 0 to 4, such as 7, matches no case and leaves the status null, yet the field
    // still counts as read; isComplete then reports false and writeTo throws.
    SendCreditStatus status = null;
    int value = parama.readInt();
    switch (value)
    {
    case 0: 
      status = SendCreditStatus.SUCCESS;
      break;
    case 1: 
      status = SendCreditStatus.FAILED_UNKNOWN;
      break;
    case 2: 
      status = SendCreditStatus.INSUFFICIENT_FUNDS;
      break;
    case 3: 
      status = SendCreditStatus.TRANSFER_FORBIDDEN_BY_COMPANY;
      break;
    case 4: 
      status = SendCreditStatus.RECIPIENT_NOT_FOUND;
      break;
    }
    sendCreditStatus = status;
    return true;
  }
  
  @Override
  public final void writeTo(MultiRoleWrapper parama, boolean flag, Class contextClass)
    throws IOException
  {
    // Any non-null context other than this class is rejected before anything is written.
    if ((contextClass != null) && (!contextClass.equals(SendCreditResponse.class))) {
      throw new RuntimeException(Strings.concat(String.valueOf(SendCreditResponse.class), " does not extends ", String.valueOf(contextClass)));
    }
    Class clazz = null;
    // The message id goes out first, as an enum in field 1.
    parama.writeEnum(1, 415);
    if (contextClass != null) {
      if (contextClass.equals(SendCreditResponse.class)) {
        clazz = null;
      } else {
        clazz = contextClass;
      }
    }
    // Fields are written only for this class itself, not for a subclass context.
    if (clazz == null)
    {
      // The status is required, so a null status throws here, after the id has already been
      // written.
      if (sendCreditStatus == null) {
        throw new MissingFieldException("SendCreditResponse", "sendCreditStatus");
      }
      parama.writeInt32(2, sendCreditStatus.code);
      // The amount is optional and is left out when null.
      if (amount != null) parama.writeGroup(3, flag, model.Money.class, amount);
    }
  }
  
  @Override
  public final boolean isComplete()
  {
    // Completeness depends only on the status; a missing amount does not matter.
    return sendCreditStatus != null;
  }
  
  @Override
  public final TextBuilder appendTo(TextBuilder measurer)
  {
    MessageSupport.print(this, measurer);
    return measurer;
  }
  
  @Override
  public final String toString()
  {
    IndexedMessageWriter writer = new IndexedMessageWriter(this, 14);
    int mode = MessageSupport.mode;
    return EventTracker.render(writer);
  }
}
