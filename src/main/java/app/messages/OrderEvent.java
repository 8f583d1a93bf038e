/*
 * Records one change to an order. Its status and a timestamp are required, and the rest is
 * optional: locations, a driver address, a cancellation reason, a comment and fees, a waypoint
 * index and a driver identifier. readField stores each of tags 1 to 11 in its field and reads
 * nested messages through the registry. writeTo emits the id 248 and then the same tags, skipping
 * absent optional fields, and describe prints the fields under the same numbers. isComplete and
 * writeTo agree that only status and timestamp must be present.
 */
package app.messages;

import app.dispatch.CacheHelpers;
import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.Address3;
import app.model.CancelDetails;
import app.model.Card;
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

public final class OrderEvent implements Message2 {
   /**
    * Required; read through OrderStatus.fromCode and written back by its code.
    */
   public OrderStatus status;
   /**
    * Required; boxed so that null can mean absent, and written as a 64-bit field.
    */
   public Long timestamp;
   public CancelDetails driverLocation;
   public CancelDetails passengerLocation;
   public Address3 driverAddress;
   public CancellationReason cancellationReason;
   public String cancellationComment;
   public Money passengerCancellationFee;
   public Money driverCancellationFee;
   /**
    * A primitive, so it has no absent state: 0 is never written, and a message without tag 10
    * reads back as 0, so 0 and absent cannot be told apart.
    */
   public int waypointIndex;
   public Card driverId;

   @Override
   public void mergeFrom(MessageReader in, ExpandablePanel registry) throws MessageException {
      MessageSupport.decode(this, in, registry);
   }

   @Override
   public void describe(TextBuilder out, PrintOptions options) {
      out.append("OrderEvent{");
      // Collapsed options print only "OrderEvent{..}".
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         // Fields 1 and 2 carry the asterisk of required fields. Message-typed fields go through
         // appendMessageField, while the enums, the Long and the int go through appendObjectField,
         // the int being boxed on the way.
         UpdateChecker up = new UpdateChecker(out, options);
         up.appendObjectField(this.status, 1, "status*");
         up.appendObjectField(this.timestamp, 2, "timestamp*");
         up.appendMessageField(3, "driverLocation", this.driverLocation);
         up.appendMessageField(4, "passengerLocation", this.passengerLocation);
         up.appendMessageField(5, "driverAddress", this.driverAddress);
         up.appendObjectField(this.cancellationReason, 6, "cancellationReason");
         up.appendStringField(7, "cancellationComment", this.cancellationComment);
         up.appendMessageField(8, "passengerCancellationFee", this.passengerCancellationFee);
         up.appendMessageField(9, "driverCancellationFee", this.driverCancellationFee);
         up.appendObjectField(this.waypointIndex, 10, "waypointIndex");
         up.appendMessageField(11, "driverId", this.driverId);
         out.append("}");
      }
   }

   @Override
   public int getId() {
      return 248;
   }

   @Override
   public boolean isComplete() {
      // Example: a decoded event with status set but no tag 2 gives false, so a completeness check
      // catches it before writeTo would throw.
      boolean res = true;
      res = res && this.status != null;
      if (this.timestamp == null) {
         res = false;
      }

      return res;
   }

   @Override
   public boolean readField(MessageReader in, ExpandablePanel registry, int tag) throws IOException {
      switch (tag) {
         case 1:
            // The conversion from wire code to constant is left to OrderStatus.fromCode, whose
            // handling of unknown codes decides whether status can end up null here.
            this.status = OrderStatus.fromCode(in.readInt());
            return true;
         case 2:
            this.timestamp = in.readLong();
            return true;
         case 3:
            // The cast assumes the message returned through the registry is a CancelDetails; any
            // other type raises ClassCastException here.
            this.driverLocation = (CancelDetails) in.readMessage(registry);
            return true;
         case 4:
            this.passengerLocation = (CancelDetails) in.readMessage(registry);
            return true;
         case 5:
            this.driverAddress = (Address3) in.readMessage(registry);
            return true;
         case 6:
            this.cancellationReason = CancellationReason.fromCode(in.readInt());
            return true;
         case 7:
            this.cancellationComment = in.readString();
            return true;
         case 8:
            this.passengerCancellationFee = (Money) in.readMessage(registry);
            return true;
         case 9:
            this.driverCancellationFee = (Money) in.readMessage(registry);
            return true;
         case 10:
            this.waypointIndex = in.readInt();
            return true;
         case 11:
            this.driverId = (Card) in.readMessage(registry);
            return true;
         // Unrecognised tags return false and change no field.
         default:
            return false;
      }
   }

   @Override
   public void writeTo(MultiRoleWrapper out, boolean flagField, Class objectField) throws IOException {
      if (objectField != null && !objectField.equals(OrderEvent.class)) {
         // A non-null objectField naming another class fails before anything is written.
         throw new RuntimeException(CacheHelpers.concat3(String.valueOf(OrderEvent.class), " does not extends ", String.valueOf(objectField)));
      } else {
         // Written before the required checks, so a MissingFieldException below leaves the id
         // already in out.
         out.writeInt32(1, 248);
         // Always null at this point: a matching class maps to null, a null argument stays null,
         // and any other class already threw.
         Class myObjectField = objectField != null && objectField.equals(OrderEvent.class) ? null : objectField;
         if (myObjectField == null) {
            if (this.status == null) {
               throw new MissingFieldException("OrderEvent", "status");
            }

            // status is written before timestamp is checked, so a missing timestamp throws after
            // the id and status have already been written.
            out.writeEnum(1, this.status.code);
            if (this.timestamp == null) {
               throw new MissingFieldException("OrderEvent", "timestamp");
            }

            out.writeInt64(2, this.timestamp);
            if (this.driverLocation != null) {
               // Each nested message is passed with flagField unchanged and with its own class
               // only when flagField is true; the two ternary spellings used below give the same
               // value.
               out.writeGroup(3, flagField, flagField ? CancelDetails.class : null, this.driverLocation);
            }

            if (this.passengerLocation != null) {
               out.writeGroup(4, flagField, !flagField ? null : CancelDetails.class, this.passengerLocation);
            }

            if (this.driverAddress != null) {
               out.writeGroup(5, flagField, flagField ? Address3.class : null, this.driverAddress);
            }

            if (this.cancellationReason != null) {
               out.writeEnum(6, this.cancellationReason.code);
            }

            if (this.cancellationComment != null) {
               out.writeStringField(7, this.cancellationComment);
            }

            if (this.passengerCancellationFee != null) {
               out.writeGroup(8, flagField, flagField ? Money.class : null, this.passengerCancellationFee);
            }

            if (this.driverCancellationFee != null) {
               out.writeGroup(9, flagField, !flagField ? null : Money.class, this.driverCancellationFee);
            }

            // Example: waypointIndex 0 writes nothing, while 3 writes field 10 with value 3.
            if (this.waypointIndex != 0) {
               out.writeInt32(10, this.waypointIndex);
            }

            if (this.driverId != null) {
               out.writeGroup(11, flagField, flagField ? Card.class : null, this.driverId);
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
      // Renders describe with the default options through EventTracker.render.
      MessageWritable writer = out -> describe(out, PrintOptions.DEFAULT);
      int level = MessageSupport.mode;
      return EventTracker.render(writer);
   }
}
