package app.messages;

import app.display.Field;
import app.display.FieldFilter;
import app.format.ReadableFormat;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.ReadableBuilder;
import app.ui.panel.ExpandablePanel;
import app.util.Strings;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message id 415, with one required field: the status in field 2.
 */
public final class SendCreditResponse
  implements Message2
{
  public SendCreditStatus sendCreditStatus;
  
  @Override
  public final void mergeFrom(MessageReader parama, ExpandablePanel msg)
    throws MessageException
  {
    MessageSupport.merge(this, parama, msg);
  }
  
  @Override
  public final int getId()
  {
    return 415;
  }
  
  @Override
  public final void appendTo(ReadableBuilder readableObject, FieldFilter fields)
  {
    readableObject.write("SendCreditResponse{");
    if (fields.isCollapsed())
    {
      readableObject.write("..}");
      return;
    }
    SendCreditStatus localSendCreditStatus = sendCreditStatus;
    Field localField = fields.field(2);
    if (!localField.isHidden())
    {
      // The '*' suffix marks a field that writeTo requires.
      readableObject.out.append("sendCreditStatus*");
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
  public final boolean parseField(MessageReader parama, ExpandablePanel msg, int fieldNum)
    throws MessageException
  {
    if (fieldNum != 2) {
      return false;
    }
    SendCreditStatus status = null;
    int value = parama.readInt();
    // Codes 0 to 4 match SendCreditStatus.code. Any other value leaves the status null but still
    // reports the field as consumed, so isInitialized then returns false.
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
    // Only a null context or this exact class is accepted. Any other class throws before any
    // output.
    if ((contextClass != null) && (!contextClass.equals(SendCreditResponse.class))) {
      throw new RuntimeException(Strings.concat(String.valueOf(SendCreditResponse.class), " does not extends ", String.valueOf(contextClass)));
    }
    Class clazz = null;
    // The message id is written before any field.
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
      // A missing status fails the write rather than sending an incomplete message.
      if (sendCreditStatus == null) {
        throw new MissingFieldException("SendCreditResponse", "sendCreditStatus");
      }
      parama.writeInt32(2, sendCreditStatus.code);
    }
  }
  
  @Override
  public final boolean isInitialized()
  {
    return sendCreditStatus != null;
  }
  
  @Override
  public final ReadableBuilder measure(ReadableBuilder measurer)
  {
    MessageSupport.describe(this, measurer);
    return measurer;
  }
  
  @Override
  public final String toString()
  {
    IndexedMessageFormatter writer = new IndexedMessageFormatter(this, 14);
    int mode = MessageSupport.printMode;
    return ReadableFormat.format(writer);
  }
}
