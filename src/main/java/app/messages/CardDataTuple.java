/*
 * Carries one piece of card or payer data as a pair: a CardDataType saying which piece it is, and
 * the text of that piece. mergeFrom passes the reader and this object to MessageSupport.decode.
 * readField stores tags 2 and 3. writeTo emits the id 288 as field 1 and then the same two tags,
 * and describe prints the fields under the same numbers. Both fields are required: isComplete
 * reports false while either is null, and writeTo throws MissingFieldException for a missing one.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.printing.PrintOptions;
import app.logging.EventTracker;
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

public final class CardDataTuple implements Message2 {
   /**
    * Required; left null when tag 2 carries a code outside 1 to 22, which makes isComplete false
    * and writeTo throw.
    */
   public CardDataType dataType;
   /**
    * Required; the text of the data piece, read from tag 3 as a string.
    */
   public String value;

   @Override
   public void mergeFrom(MessageReader in, ExpandablePanel registry) throws MessageException {
      MessageSupport.decode(this, in, registry);
   }

   @Override
   public void describe(TextBuilder out, PrintOptions options) {
      out.append("CardDataTuple{");
      // Collapsed options yield just "CardDataTuple{..}" with no field values.
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         // The numbers passed with each field match the wire tags used in readField and writeTo,
         // and the asterisk in a label marks a field that isComplete requires.
         UpdateChecker up = new UpdateChecker(out, options);
         up.appendObjectField(this.dataType, 2, "dataType*");
         up.appendStringField(3, "value*", this.value);
         out.append("}");
      }
   }

   @Override
   public int getId() {
      return 288;
   }

   @Override
   public boolean isComplete() {
      // Example: dataType set and value null gives false; both set gives true.
      boolean res = true;
      res = res && this.dataType != null;
      if (this.value == null) {
         res = false;
      }

      return res;
   }

   @Override
   public boolean readField(MessageReader in, ExpandablePanel registry, int tag) throws IOException {
      switch (tag) {
         case 2:
            // Maps each wire code from 1 to 22 to its constant. Any other code, such as 0 or 23,
            // maps to null rather than failing, so an unknown type is only caught later by
            // isComplete or writeTo.
            CardDataType type = switch (in.readInt()) {
               case 1 -> CardDataType.NUMBER;
               case 2 -> CardDataType.EXPIRE_MONTH;
               case 3 -> CardDataType.EXPIRE_YEAR;
               case 4 -> CardDataType.CVV;
               case 5 -> CardDataType.POSTAL_CODE;
               case 6 -> CardDataType.CARD_HOLDER_NAME;
               case 7 -> CardDataType.EMAIL;
               case 8 -> CardDataType.DNI;
               case 9 -> CardDataType.IP_ADDRESS;
               case 10 -> CardDataType.CARD_3DS_COMPLETE_URL;
               case 11 -> CardDataType.CARD_3DS_CALLBACK_URL;
               case 12 -> CardDataType.CARD_3DS_RESULT_PARAMS;
               case 13 -> CardDataType.CARD_3DS_RESULT_BODY;
               case 14 -> CardDataType.COUNTRY;
               case 15 -> CardDataType.CITY;
               case 16 -> CardDataType.STREET_ADDRESS_1;
               case 17 -> CardDataType.SUPPORTS_3DS_PAYMENTS;
               case 18 -> CardDataType.DNI_TYPE;
               case 19 -> CardDataType.PHONE_NUMBER;
               case 20 -> CardDataType.PAYER_NAME;
               case 21 -> CardDataType.FIRST_NAME;
               case 22 -> CardDataType.LAST_NAME;
               default -> null;
            };
            this.dataType = type;
            return true;
         case 3:
            this.value = in.readString();
            return true;
         // Any other tag returns false and leaves both fields unchanged.
         default:
            return false;
      }
   }

   @Override
   public void writeTo(MultiRoleWrapper out, boolean flagField, Class objectField) throws IOException {
      // A non-null objectField naming any other class is rejected with a RuntimeException before
      // anything is written.
      if (objectField != null && !objectField.equals(CardDataTuple.class)) {
         throw new RuntimeException(CacheHelpers.concat3(String.valueOf(CardDataTuple.class), " does not extends ", String.valueOf(objectField)));
      } else {
         // The id is written before the fields are checked. If a required field is missing below,
         // the id and any earlier fields have already gone to out when MissingFieldException is
         // thrown.
         out.writeInt32(1, 288);
         // Either branch leaves this null: a matching class maps to null and a null argument
         // passes through, since any other class already threw. The fields below are therefore
         // written whenever this point is reached.
         Class myObjectField = objectField != null && objectField.equals(CardDataTuple.class) ? null : objectField;
         if (myObjectField == null) {
            if (this.dataType == null) {
               throw new MissingFieldException("CardDataTuple", "dataType");
            }

            // Writes the constant's code, the reverse of the mapping in readField.
            out.writeEnum(2, this.dataType.code);
            if (this.value == null) {
               throw new MissingFieldException("CardDataTuple", "value");
            }

            out.writeStringField(3, this.value);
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
      // Wraps describe with the default options in a MessageWritable and lets EventTracker.render
      // produce the returned string.
      MessageWritable writer = out -> describe(out, PrintOptions.DEFAULT);
      int level = MessageSupport.mode;
      return EventTracker.render(writer);
   }
}
