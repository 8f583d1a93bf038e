/*
 * Extends the SessionData message with an optional supervisorId card and carries message id 278.
 * readField, writeFields and describe each handle their own field and then, or first, defer to
 * SessionData. This is how inherited fields get decoded, written before supervisorId, and printed
 * ahead of it. writeTo writes the id and body only for a null or Supervisor target and otherwise
 * passes the call to SessionData.writeTo.
 */
package app.messages;

import app.logging.EventTracker;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import app.model.Card;
import model.SessionData;
import app.printing.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.text.TextBuilder;

public final class Supervisor extends SessionData {

  /**
   * Optional field 1: it is written only when non-null and does not affect isComplete.
   */
  public Card supervisorId;

  @Override
  public final int getId() {
    return 278;
  }

  @Override
  public final void describe(TextBuilder out, PrintOptions opt) {
    out.append("Supervisor{");
    if (opt.isCollapsed()) {
      out.append("..}");
      return;
    }

    // Inherited fields print first. supervisorId follows after a ", " separator.
    super.describe(out, opt);
    out.append(", ");

    Card supervisorId = this.supervisorId;
    PrintOptions fieldOptions = opt.forField(1);
    // The name appears only when field 1 is not excluded and the value is either set or the
    // options print nulls. A collapsed field shows "{..}" instead of its content.
    if (!fieldOptions.isExcluded() && (supervisorId != null || fieldOptions.printsNull())) {
      out.builder.append("supervisorId");
      out.append("=");
      if (supervisorId == null)
        out.append("null");
      else if (!fieldOptions.isCollapsed()) {
        supervisorId.describe(out, fieldOptions.nested(5));
      } else
        out.append("{..}");
    }
    out.append("}");
  }

  @Override
  public final boolean readField(MessageReader in, ExpandablePanel pool, int fieldNumber) throws IOException {
    // Only field 1 is handled here. Every other number goes to SessionData.readField, so inherited
    // fields still decode.
    switch (fieldNumber) {
      case 1:
        this.supervisorId = (Card) in.readMessage(pool);
        return true;
      default:
        return super.readField(in, pool, fieldNumber);
    }
  }

  @Override
  public final void writeTo(MultiRoleWrapper writer, boolean withTypes, Class targetClass)
      throws IOException {
    // For a null or Supervisor target, the id 278 precedes the full body from writeFields.
    if (targetClass == null || targetClass.equals(Supervisor.class)) {
      writer.writeEnum(1, 278);
      this.writeFields(writer, withTypes, targetClass);
    } else {
      // Any other target class is handed to SessionData.writeTo, and this class writes nothing
      // itself.
      super.writeTo(writer, withTypes, targetClass);
    }
  }

  @Override
  public final boolean isComplete() {
    // Returns true whether or not supervisorId is set.
    return true;
  }

  @Override
  public final String toString() {
    // Reading the field makes sure MessageSupport is initialised.
    int initToken = MessageSupport.mode;
    return EventTracker.render(new IndexedMessageWriter(this, 20));
  }

  @Override
  public final void writeFields(MultiRoleWrapper writer, boolean withTypes, Class targetClass)
      throws IOException {
    // Clearing an exact-class target lets this class write its own field below, after
    // SessionData.writeFields has run.
    if (targetClass != null && targetClass.equals(Supervisor.class))
      targetClass = null;
    // Called first, so inherited fields always precede supervisorId in the output.
    super.writeFields(writer, withTypes, targetClass);
    if (targetClass == null) {
      if (this.supervisorId != null)
        writer.writeGroup(1, withTypes, withTypes ? Card.class : null, this.supervisorId);
    }
  }

}
