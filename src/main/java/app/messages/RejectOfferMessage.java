/*
 * Names one offer by its offerId. The single required field is read from tag 2 and written after
 * the id 607 in field 1. describe prints it inline, doing the field printing that other messages
 * leave to UpdateChecker. isComplete, writeTo and the asterisk in the printed label all treat
 * offerId as required.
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
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class RejectOfferMessage implements Message2 {
   public Card offerId;

   @Override
   public void mergeFrom(MessageReader in, ExpandablePanel registry) throws MessageException {
      MessageSupport.decode(this, in, registry);
   }

   @Override
   public void describe(TextBuilder out, PrintOptions options) {
      out.append("RejectOfferMessage{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         // Per-field options for tag 2 decide whether the field is skipped, printed as null,
         // collapsed or expanded.
         PrintOptions field = options.forField(2);
         // A null offerId is printed only when the field options ask for nulls; otherwise the
         // output is just "RejectOfferMessage{}".
         if (!field.isExcluded() && (this.offerId != null || field.printsNull())) {
            out.builder.append("offerId*");
            out.append("=");
            if (this.offerId == null) {
               out.append("null");
            } else if (field.isCollapsed()) {
               out.append("{..}");
            } else {
               // Expanded, the Card describes itself with options derived from this field's
               // options.
               this.offerId.describe(out, field.nested(5));
            }
         }

         out.append("}");
      }
   }

   @Override
   public int getId() {
      return 607;
   }

   @Override
   public boolean isComplete() {
      // True exactly when writeTo will not throw MissingFieldException.
      return this.offerId != null;
   }

   @Override
   public boolean readField(MessageReader in, ExpandablePanel registry, int tag) {
      switch (tag) {
         case 2:
            // The cast assumes the registry-resolved message is a Card; any other type raises
            // ClassCastException.
            this.offerId = (Card) in.readMessage(registry);
            return true;
         default:
            return false;
      }
   }

   @Override
   public void writeTo(MultiRoleWrapper out, boolean flagField, Class objectField) throws IOException {
      if (objectField != null && !objectField.equals(RejectOfferMessage.class)) {
         throw new RuntimeException(CacheHelpers.concat3(String.valueOf(RejectOfferMessage.class), " does not extends ", String.valueOf(objectField)));
      } else {
         out.writeInt32(1, 607);
         // Always null here, because any mismatched non-null class already threw.
         Class myObjectField = objectField != null && objectField.equals(RejectOfferMessage.class) ? null : objectField;
         if (myObjectField == null) {
            if (this.offerId == null) {
               throw new MissingFieldException("RejectOfferMessage", "offerId");
            }

            // Card.class is passed only when flagField is true.
            out.writeGroup(2, flagField, !flagField ? null : Card.class, this.offerId);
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
