package app.messages;

import app.dispatch.CacheHelpers;
import app.format.FieldFormat;
import app.format.FormatOptions;
import app.logging.EventTracker;
import app.model.Card;
import app.protocol.Message2;
import app.protocol.MessageDecodeException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.MessageWritable;
import app.text.TextOutput;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Wire type 607 with one required field, offerId, at tag 2. Tag 1 is used by write for the type
 * id.
 */
public final class RejectOfferMessage implements Message2 {
   public Card offerId;

   @Override
   public void read(MessageReader in, ExpandablePanel registry) throws MessageDecodeException {
      MessageSupport.read(this, in, registry);
   }

   @Override
   public void describe(TextOutput out, FormatOptions options) {
      out.append("RejectOfferMessage{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         // This field is formatted inline. A hidden field prints nothing, a null prints only when
         // the format shows nulls, and a folded field prints "{..}" instead of its contents.
         FieldFormat field = options.field(2);
         if (!field.isHidden() && (this.offerId != null || field.showsNull())) {
            out.buffer.append("offerId*");
            out.append("=");
            if (this.offerId == null) {
               out.append("null");
            } else if (field.isFolded()) {
               out.append("{..}");
            } else {
               // The nested card is described with the options derived for this field, not with
               // the outer options.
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
   public boolean hasRequiredFields() {
      return this.offerId != null;
   }

   @Override
   public boolean readField(MessageReader in, ExpandablePanel registry, int tag) {
      switch (tag) {
         case 2:
            this.offerId = (Card) in.readMessage(registry);
            return true;
         default:
            return false;
      }
   }

   @Override
   public void write(MultiRoleWrapper out, boolean flagField, Class objectField) throws IOException {
      if (objectField != null && !objectField.equals(RejectOfferMessage.class)) {
         throw new RuntimeException(CacheHelpers.concat3(String.valueOf(RejectOfferMessage.class), " does not extends ", String.valueOf(objectField)));
      } else {
         // The id is written before offerId is checked, so a missing offerId throws after tag 1 is
         // already out.
         out.writeInt(1, 607);
         Class myObjectField = objectField != null && objectField.equals(RejectOfferMessage.class) ? null : objectField;
         if (myObjectField == null) {
            if (this.offerId == null) {
               throw new MissingFieldException("RejectOfferMessage", "offerId");
            }

            // flagField alone decides whether Card.class is passed as the expected class for the
            // nested message.
            out.writeMessage(2, flagField, !flagField ? null : Card.class, this.offerId);
         }
      }
   }

   @Override
   public TextOutput appendTo(TextOutput out) {
      MessageSupport.append(this, out);
      return out;
   }

   @Override
   public String toString() {
      MessageWritable writer = out -> describe(out, FormatOptions.DEFAULT);
      int level = MessageSupport.level;
      return EventTracker.render(writer);
   }
}
