/*
 * Carries an order identifier together with optional passenger-side and driver-side assignee
 * identifiers, all three as Card messages. readField decodes tags 2 to 4. writeTo emits the id 512
 * as field 1 and then those tags, and describe prints them through UpdateChecker under the same
 * numbers. Only orderId is required by isComplete and writeTo; either assignee may be absent, and
 * an absent one is not written.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.MessageWritable;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class UpdateOrderAssigneeMessage implements Message2 {
   /**
    * Required; its absence makes isComplete false and writeTo throw.
    */
   public Card orderId;
   /**
    * Optional; null leaves tag 3 out of the written message.
    */
   public Card passengerAssigneeId;
   /**
    * Optional; null leaves tag 4 out of the written message.
    */
   public Card driverAssigneeId;

   @Override
   public void mergeFrom(MessageReader in, ExpandablePanel registry) throws MessageException {
      MessageSupport.decode(this, in, registry);
   }

   @Override
   public void describe(TextBuilder out, PrintOptions options) {
      out.append("UpdateOrderAssigneeMessage{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         UpdateChecker up = new UpdateChecker(out, options);
         // Only orderId carries the asterisk that marks a required field.
         up.appendMessageField(2, "orderId*", this.orderId);
         up.appendMessageField(3, "passengerAssigneeId", this.passengerAssigneeId);
         up.appendMessageField(4, "driverAssigneeId", this.driverAssigneeId);
         out.append("}");
      }
   }

   @Override
   public int getId() {
      return 512;
   }

   @Override
   public boolean isComplete() {
      // Assignees do not count, so a message with only orderId is complete.
      return this.orderId != null;
   }

   @Override
   public boolean readField(MessageReader in, ExpandablePanel registry, int tag) {
      switch (tag) {
         case 2:
            // Each of the three tags casts the registry-resolved message to Card, so any other
            // type raises ClassCastException.
            this.orderId = (Card) in.readMessage(registry);
            return true;
         case 3:
            this.passengerAssigneeId = (Card) in.readMessage(registry);
            return true;
         case 4:
            this.driverAssigneeId = (Card) in.readMessage(registry);
            return true;
         default:
            return false;
      }
   }

   @Override
   public void writeTo(MultiRoleWrapper out, boolean flagField, Class objectField) throws IOException {
      if (objectField != null && !objectField.equals(UpdateOrderAssigneeMessage.class)) {
         throw new RuntimeException(CacheHelpers.concat3(String.valueOf(UpdateOrderAssigneeMessage.class), " does not extends ", String.valueOf(objectField)));
      } else {
         // Written before the orderId check, so a missing orderId throws with the id already in
         // out.
         out.writeInt32(1, 512);
         // Always null at this point, so the field writes below always run.
         Class myObjectField = objectField != null && objectField.equals(UpdateOrderAssigneeMessage.class) ? null : objectField;
         if (myObjectField == null) {
            if (this.orderId == null) {
               throw new MissingFieldException("UpdateOrderAssigneeMessage", "orderId");
            }

            // Card.class is passed only when flagField is true, and the differently spelled
            // ternary for tag 4 yields the same value.
            out.writeGroup(2, flagField, flagField ? Card.class : null, this.orderId);
            if (this.passengerAssigneeId != null) {
               out.writeGroup(3, flagField, flagField ? Card.class : null, this.passengerAssigneeId);
            }

            if (this.driverAssigneeId != null) {
               out.writeGroup(4, flagField, !flagField ? null : Card.class, this.driverAssigneeId);
            }
         }
      }
   }

   @Override
   public TextBuilder appendTo(TextBuilder out) {
      MessageSupport.print(this, out);
      return out;
   }

   @Override
   public String toString() {
      MessageWritable writer = out -> describe(out, PrintOptions.DEFAULT);
      int level = MessageSupport.mode;
      return EventTracker.render(writer);
   }
}
