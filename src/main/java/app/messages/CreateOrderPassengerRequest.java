/*
 * A message with id 302 that carries a list of drivers, a required searchId card and a required
 * measurement. mergeFrom passes decoding to MessageSupport.decode, and readField fills one field
 * per field number. writeTo puts the id first and then the body. It rejects a target class other
 * than this one and throws MissingFieldException when a required field is null. isComplete checks
 * the same two required fields, and describe marks them with '*'.
 */
package app.messages;

import app.logging.EventTracker;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import app.model.Card;
import app.model.Measurement;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;

public final class CreateOrderPassengerRequest implements Message2 {
  /**
   * Raw list: readField adds each entry as a Driver and writeTo casts it back to Driver. The list
   * stays null until the first field-4 entry arrives, and a null list writes nothing.
   */
  public ArrayList drivers;
  /**
   * Required: writeTo throws MissingFieldException while this is null, and isComplete reports
   * false.
   */
  public Card searchId;
  public Measurement measurement;

  @Override
  public final void mergeFrom(MessageReader in, ExpandablePanel pool) throws MessageException {
    MessageSupport.decode(this, in, pool);
  }

  @Override
  public final int getId() {
    return 302;
  }

  @Override
  public final void describe(TextBuilder out, PrintOptions opt) {
    // With collapsed options this prints just "CreateOrderPassengerRequest{..}". Otherwise each
    // field goes through UpdateChecker under its wire number (4, 5, 6).
    out.append("CreateOrderPassengerRequest{");
    if (opt.isCollapsed()) {
      out.append("..}");
      return;
    }
    UpdateChecker fields = new UpdateChecker(out, opt);
    fields.appendMessageListField(4, "drivers", this.drivers);
    fields.appendMessageField(5, "searchId*", this.searchId);
    fields.appendObjectField(this.measurement, 6, "measurement*");
    out.append("}");
  }

  @Override
  public final boolean readField(MessageReader in, ExpandablePanel pool, int fieldNumber) throws MessageException {
    // Field 4 appends a driver, while fields 5 and 6 overwrite on each repeat. Any other number
    // returns false without reading from the input.
    switch (fieldNumber) {
      case 4: {
        // The list is created lazily, so a message with no drivers keeps it null.
        if (this.drivers == null)
          this.drivers = new ArrayList();
        this.drivers.add((Driver) in.readMessage(pool));
        return true;
      }
      case 5: {
        this.searchId = (Card) in.readMessage(pool);
        return true;
      }
      case 6: {
        // measurement travels as measurement.value and is read back through
        // Measurement.fromValue.
        this.measurement = Measurement.fromValue(in.readInt());
        return true;
      }
    }
    return false;
  }

  @Override
  public final void writeTo(MultiRoleWrapper writer, boolean withTypes, Class targetClass) throws IOException {
    // A target of exactly this class counts as no target, so the whole body is written. Any other
    // class throws before even the id is written.
    if (targetClass != null && targetClass.equals(CreateOrderPassengerRequest.class)) {
      targetClass = null;
    } else if (targetClass != null && !targetClass.equals(CreateOrderPassengerRequest.class))
      throw new RuntimeException(String.valueOf(CreateOrderPassengerRequest.class) + " does not extends " + String.valueOf(targetClass));
    // Id 302 goes out under number 1, ahead of every body field.
    writer.writeEnum(1, 302);
    if (targetClass == null) {
      if (this.drivers != null)
        for (Driver driver : (ArrayList<Driver>) this.drivers) {
          writer.writeGroup(4, withTypes, withTypes ? Driver.class : null, driver);
        }
      // Checks run in write order. If searchId is missing, the drivers are already written when
      // the exception is thrown, so the writer may hold a partial message.
      if (this.searchId != null)
        writer.writeGroup(5, withTypes, withTypes ? Card.class : null, this.searchId);
      else
        throw new MissingFieldException("CreateOrderPassengerRequest", "searchId");
      if (this.measurement != null)
        writer.writeInt32(6, this.measurement.value);
      else
        throw new MissingFieldException("CreateOrderPassengerRequest", "measurement");
    }
  }

  @Override
  public final boolean isComplete() {
    // True exactly when writeTo cannot throw MissingFieldException. The drivers list may be null
    // or empty.
    return this.searchId != null && this.measurement != null;
  }

  @Override
  public final TextBuilder appendTo(TextBuilder out) {
    MessageSupport.print(this, out);
    return out;
  }

  @Override
  public final String toString() {
    // Reading the field makes sure MessageSupport is initialised.
    int initToken = MessageSupport.mode;
    return EventTracker.render(new MessageRouter(this, 8));
  }
}
