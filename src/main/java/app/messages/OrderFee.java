/*
 * Describes a fee tied to an order: an optional OrderSource, a required fixed cost as Money and a
 * required trip percentage. readField decodes tags 2 to 4. writeTo emits the id 719 as field 1 and
 * then those tags, and describe prints them under the same numbers. isComplete and writeTo both
 * require fixedCost and tripPercent, while orderSource may be absent.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.printing.PrintOptions;
import app.logging.EventTracker;
import model.Money;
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

public final class OrderFee implements Message2 {
   /**
    * Optional; null either when tag 2 was never read or when it carried a code outside 1 to 6.
    */
   public OrderSource orderSource;
   public Money fixedCost;
   /**
    * Boxed so that null means absent; read and written as a double in tag 4.
    */
   public Double tripPercent;

   @Override
   public void mergeFrom(MessageReader in, ExpandablePanel registry) throws MessageException {
      MessageSupport.decode(this, in, registry);
   }

   @Override
   public void describe(TextBuilder out, PrintOptions options) {
      out.append("OrderFee{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         UpdateChecker up = new UpdateChecker(out, options);
         up.appendObjectField(this.orderSource, 2, "orderSource");
         up.appendMessageField(3, "fixedCost*", this.fixedCost);
         up.appendObjectField(this.tripPercent, 4, "tripPercent*");
         out.append("}");
      }
   }

   @Override
   public int getId() {
      return 719;
   }

   @Override
   public boolean isComplete() {
      boolean res = true;
      // Example: fixedCost set and tripPercent null gives false, even when orderSource is set.
      res = res && this.fixedCost != null;
      if (this.tripPercent == null) {
         res = false;
      }

      return res;
   }

   @Override
   public boolean readField(MessageReader in, ExpandablePanel registry, int tag) throws MessageException {
      switch (tag) {
         case 2:
            // Codes 1 to 6 map to the six constants, and any other code stores null rather than
            // failing. Because orderSource is optional, such a message still counts as complete.
            OrderSource type = switch (in.readInt()) {
               case 1 -> OrderSource.PASSENGER_APP;
               case 2 -> OrderSource.DISPATCH_PANEL;
               case 3 -> OrderSource.OUT_API;
               case 4 -> OrderSource.BUTTON_APP;
               case 5 -> OrderSource.DRIVER_APP;
               case 6 -> OrderSource.DISPATCH_API;
               default -> null;
            };
            this.orderSource = type;
            return true;
         case 3:
            this.fixedCost = (Money)in.readMessage(registry);
            return true;
         case 4:
            this.tripPercent = in.readDouble();
            return true;
         default:
            return false;
      }
   }

   @Override
   public void writeTo(MultiRoleWrapper out, boolean flagField, Class objectField) throws IOException {
      if (objectField != null && !objectField.equals(OrderFee.class)) {
         throw new RuntimeException(CacheHelpers.concat3(String.valueOf(OrderFee.class), " does not extends ", String.valueOf(objectField)));
      } else {
         out.writeInt32(1, 719);
         // Always null here, since a mismatched non-null class already threw, so the field writes
         // always run.
         Class myObjectField = objectField != null && objectField.equals(OrderFee.class) ? null : objectField;
         if (myObjectField == null) {
            // Written only when present, so a null orderSource, whether never set or from an
            // unknown code, simply leaves out tag 2.
            if (this.orderSource != null) {
               out.writeEnum(2, this.orderSource.code);
            }

            // Checked after orderSource may already be written, so a missing fixedCost throws with
            // the id and possibly tag 2 already in out.
            if (this.fixedCost == null) {
               throw new MissingFieldException("OrderFee", "fixedCost");
            }

            // The Money class is passed along only when flagField is true.
            out.writeGroup(3, flagField, flagField ? Money.class : null, this.fixedCost);
            if (this.tripPercent == null) {
               throw new MissingFieldException("OrderFee", "tripPercent");
            }

            // The null check above makes sure the Double is present before it is written as field
            // 4.
            out.writeDouble(4, this.tripPercent);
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
