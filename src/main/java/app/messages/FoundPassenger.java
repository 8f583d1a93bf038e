/*
 * A message with id 234 that pairs an optional passenger with an optional list of favourite
 * addresses. mergeFrom passes decoding to MessageSupport.decode, and readField handles field
 * numbers 2 and 3. writeTo writes the id and then each non-null field, as groups. No field is
 * required, so isComplete is always true and writeTo never throws MissingFieldException.
 */
package app.messages;

import app.logging.EventTracker;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.text.TextBuilder;

public final class FoundPassenger implements Message2 {

  public Passenger passenger;
  /**
   * Raw list of FavoriteAddress entries. It stays null until the first field-3 entry is read.
   */
  public ArrayList favoriteAddresses;

  @Override
  public final int getId() {
    return 234;
  }

  @Override
  public final void describe(TextBuilder out, PrintOptions opt) {
    out.append("FoundPassenger{");
    if (opt.isCollapsed()) {
      out.append("..}");
      return;
    }
    UpdateChecker fields = new UpdateChecker(out, opt);
    fields.appendMessageField(2, "passenger", passenger);
    fields.appendMessageListField(3, "favoriteAddresses", favoriteAddresses);
    out.append("}");
  }

  @Override
  public final boolean readField(MessageReader in, ExpandablePanel pool, int fieldNumber) {
    // A repeated field 2 replaces the passenger, but each field 3 appends another address, so
    // addresses accumulate across reads. Unknown numbers return false.
    switch (fieldNumber) {
      case 2:
        this.passenger = (Passenger) in.readMessage(pool);
        return true;
      case 3: {
        // Created lazily, so a message without addresses keeps the list null.
        if (this.favoriteAddresses == null)
          this.favoriteAddresses = new ArrayList();
        this.favoriteAddresses.add((FavoriteAddress) in.readMessage(pool));
        return true;
      }
      default:
        return false;
    }
  }

  @Override
  public final void writeTo(MultiRoleWrapper writer, boolean withTypes, Class targetClass) throws IOException {
    // A mismatched target class throws before the id 234 is written. A matching one is cleared
    // just below, so the body is still written.
    if (targetClass != null && !targetClass.equals(FoundPassenger.class))
      throw new RuntimeException(String.valueOf(FoundPassenger.class) + " does not extends " + String.valueOf(targetClass));
    writer.writeEnum(1, 234);
    if (targetClass != null && targetClass.equals(FoundPassenger.class))
      targetClass = null;
    if (targetClass == null) {
      if (this.passenger != null)
        writer.writeGroup(2, withTypes, withTypes ? Passenger.class : null, this.passenger);
      // A null list writes nothing. Each address becomes its own field-3 group, in list order.
      if (this.favoriteAddresses != null)
        for (FavoriteAddress favoriteAddress : (ArrayList<FavoriteAddress>) this.favoriteAddresses)
          writer.writeGroup(3, withTypes, withTypes ? FavoriteAddress.class : null, favoriteAddress);
    }
  }

  @Override
  public final boolean isComplete() {
    return true;
  }

  @Override
  public final TextBuilder appendTo(TextBuilder out) {
    MessageSupport.print(this, out);
    return out;
  }

  @Override
  public final void mergeFrom(MessageReader in, ExpandablePanel pool) throws MessageException {
    MessageSupport.decode(this, in, pool);
  }

  @Override
  public final String toString() {
    // Reading the field makes sure MessageSupport is initialised.
    int initToken = MessageSupport.mode;
    return EventTracker.render(new IndexedMessageWriter(this, 19));
  }
}
