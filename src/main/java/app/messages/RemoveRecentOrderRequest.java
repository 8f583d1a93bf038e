/*
 * Carries one required order identifier, a Card, under tag 2 and message id 285. readField stores
 * tag 2, and writeTo writes the id and then that field, throwing MissingFieldException when it is
 * null. describe prints the field inline with per-field options rather than through UpdateChecker.
 * toString describes into a fresh TextBuilder.
 */
package app.messages;

import app.dispatch.CacheHelpers;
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

public final class RemoveRecentOrderRequest implements Message2 {
   public Card orderId;

   @Override
   public void mergeFrom(MessageReader in, ExpandablePanel registry) throws MessageException {
      MessageSupport.decode(this, in, registry);
   }

   @Override
   public void describe(TextBuilder out, PrintOptions options) {
      out.append("RemoveRecentOrderRequest{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         // Options for tag 2 govern exclusion, null printing, collapsing and nesting of this one
         // field.
         PrintOptions field = options.forField(2);
         // With orderId null and nulls not printed, the output is "RemoveRecentOrderRequest{}".
         if (!field.isExcluded() && (this.orderId != null || field.printsNull())) {
            out.builder.append("orderId*");
            out.append("=");
            if (this.orderId == null) {
               out.append("null");
            } else if (field.isCollapsed()) {
               // A collapsed field shows {..} instead of the Card's own text.
               out.append("{..}");
            } else {
               // Nested printing uses options derived from the field's options.
               this.orderId.describe(out, field.nested(5));
            }
         }

         out.append("}");
      }
   }

   @Override
   public int getId() {
      return 285;
   }

   @Override
   public boolean isComplete() {
      // Mirrors the single required check in writeTo.
      return this.orderId != null;
   }

   @Override
   public boolean readField(MessageReader in, ExpandablePanel registry, int tag) {
      switch (tag) {
         case 2:
            // A registry result that is not a Card fails this cast with ClassCastException.
            this.orderId = (Card)in.readMessage(registry);
            return true;
         default:
            // Any other tag returns false and leaves orderId unchanged.
            return false;
      }
   }

   @Override
   public void writeTo(MultiRoleWrapper out, boolean flagField, Class objectField) throws IOException {
      if (objectField != null && !objectField.equals(RemoveRecentOrderRequest.class)) {
         throw new RuntimeException(CacheHelpers.concat3(String.valueOf(RemoveRecentOrderRequest.class), " does not extends ", String.valueOf(objectField)));
      } else {
         // Written before orderId is checked, so a missing orderId throws after the id is already
         // in out.
         out.writeInt32(1, 285);
         // Null whenever this line is reached, since a non-null mismatched class threw above.
         Class myObjectField = objectField != null && objectField.equals(RemoveRecentOrderRequest.class) ? null : objectField;
         if (myObjectField == null) {
            if (this.orderId == null) {
               throw new MissingFieldException("RemoveRecentOrderRequest", "orderId");
            }

            // Card.class is passed only when flagField is true.
            out.writeGroup(2, flagField, !flagField ? null : Card.class, this.orderId);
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
      int level = MessageSupport.mode;
      // This toString builds its own TextBuilder and describes into it with default options,
      // instead of rendering through EventTracker as the other messages do.
      TextBuilder out = new TextBuilder();
      describe(out, PrintOptions.DEFAULT);
      return out.toString();
   }
}
