/*
 * Holds the cancellation-fee thresholds of message type 292 and converts them to and from the wire
 * format. MessageSupport.decode drives mergeFrom and passes each field number to readField,
 * writeTo emits the type id and then the fields, and describe, toString and appendTo produce text.
 * The first three fields are boxed Longs, where null means unset and blocks writing. The last two
 * are primitive longs sent zigzag-encoded, with -1 meaning absent.
 */
package app.messages;


import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.protocol.MissingFieldException;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.update.UpdateChecker;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class CancellationFeePolicy
  implements Message2
{
  /**
   * Fields 1 to 3 are required: isComplete and writeTo both reject a null in any of them.
   */
  public Long noTaxiMinDelayTime;
  public Long noTaxiMinDistance;
  public Long noPassengerMinWaitingTime;
  public long freeOfChargePeriodAfterOrderStarted;
  public long preOrderChargeablePeriodBeforeEta;

  @Override
  public final void mergeFrom(MessageReader reader, ExpandablePanel expandablePanel)
    throws MessageException
  {
    MessageSupport.decode(this,reader,expandablePanel);
  }

  @Override
  public final int getId()
  {
    return 292;
  }

  @Override
  public final void describe(TextBuilder builder, PrintOptions fieldFilter2)
  {
    builder.append("CancellationFeePolicy{");
    // Collapsed options print only "CancellationFeePolicy{..}" and no fields.
    if (fieldFilter2.isCollapsed())
    {
      builder.append("..}");
      return;
    }
    UpdateChecker checker2 = new UpdateChecker(builder, fieldFilter2);
    // The trailing asterisk appears on exactly the fields that writeTo requires.
    checker2.appendObjectField(this.noTaxiMinDelayTime,1,"noTaxiMinDelayTime*");
    checker2.appendObjectField(this.noTaxiMinDistance,2,"noTaxiMinDistance*");
    checker2.appendObjectField(this.noPassengerMinWaitingTime,3,"noPassengerMinWaitingTime*");
    checker2.appendObjectField(this.freeOfChargePeriodAfterOrderStarted,6,"freeOfChargePeriodAfterOrderStarted");
    checker2.appendObjectField(this.preOrderChargeablePeriodBeforeEta,7,"preOrderChargeablePeriodBeforeEta");
    builder.append("}");
  }

  @Override
  public final boolean readField(MessageReader reader, ExpandablePanel expandablePanel, int fieldNumber)
    throws MessageException
  {
    // Any field number other than 1, 2, 3, 6 or 7 leaves the object untouched and returns false.
    boolean okey = true;
    switch (fieldNumber)
    {
      case 1:
        this.noTaxiMinDelayTime = reader.readLong();
        break;
      case 2:
        this.noTaxiMinDistance = reader.readLong();
        break;
      case 3:
        this.noPassengerMinWaitingTime = reader.readLong();
        break;
      case 6:
        // zigzag-encoded signed value
        long offset6 = reader.readLong();
        // Example: raw 3 gives 3 >>> 1 = 1 and -(3 & 1) = -1, and 1 ^ -1 = -2; raw 4 gives 2 ^ 0 =
        // 2.
        this.freeOfChargePeriodAfterOrderStarted =(offset6 >>> 1 ^ -(offset6 & 1L));
        break;
      case 7:
        // zigzag-encoded signed value
        long offset7 = reader.readLong();
        this.preOrderChargeablePeriodBeforeEta =(offset7 >>> 1 ^ -(offset7 & 1L));
        break;
      default:
        okey = false;
    }
    return okey;
  }

  @Override
  public final void writeTo(MultiRoleWrapper multiRoleWrapper, boolean prefixed, Class subclassMessage)
    throws IOException
  {
    // A subclass argument naming any other class is rejected before anything is written.
    if ((subclassMessage != null) && (!subclassMessage.equals(CancellationFeePolicy.class)))
    {
      StringBuilder buf = new StringBuilder();
      buf.append(CancellationFeePolicy.class).append(" does not extends ").append(subclassMessage);
      throw new RuntimeException(buf.toString());
    }
    // The type id from getId goes out before any field.
    multiRoleWrapper.writeEnum(1,292);
    if ((subclassMessage != null) && (subclassMessage.equals(CancellationFeePolicy.class))) {
      subclassMessage = null;
    }
    // The checks above leave subclassMessage null here, so fields are written on every normal
    // return; a missing required field throws after the id and any earlier fields have been
    // written.
    if (subclassMessage == null)
    {
      if (this.noTaxiMinDelayTime == null) {
        throw new MissingFieldException("CancellationFeePolicy", "noTaxiMinDelayTime");
      }
      multiRoleWrapper.writeInt64(1, this.noTaxiMinDelayTime);

      if (this.noTaxiMinDistance == null) {
        throw new MissingFieldException("CancellationFeePolicy", "noTaxiMinDistance");
      }
      multiRoleWrapper.writeInt64(2, this.noTaxiMinDistance);

      if (this.noPassengerMinWaitingTime == null) {
        throw new MissingFieldException("CancellationFeePolicy", "noPassengerMinWaitingTime");
      }
      multiRoleWrapper.writeInt64(3, this.noPassengerMinWaitingTime);
      // -1 marks an absent value; present values are zigzag-encoded
      if (this.freeOfChargePeriodAfterOrderStarted !=-1L)
      {
        multiRoleWrapper.writeTag(6, 0);
        // Example: 5 becomes (5 << 1) ^ (5 >> 63) = 10 ^ 0 = 10, and -3 becomes -6 ^ -1 = 5, so
        // small values of either sign stay small.
        multiRoleWrapper.writeUInt64NoTag((this.freeOfChargePeriodAfterOrderStarted << 1 ^ this.freeOfChargePeriodAfterOrderStarted >> 63));
      }
      if (this.preOrderChargeablePeriodBeforeEta !=-1L)
      {
        multiRoleWrapper.writeTag(7, 0);
        multiRoleWrapper.writeUInt64NoTag((this.preOrderChargeablePeriodBeforeEta << 1 ^ this.preOrderChargeablePeriodBeforeEta >> 63));
      }
    }
  }

  @Override
  public final boolean isComplete()
  {
    // Tests the same three fields whose absence makes writeTo throw MissingFieldException; fields
    // 6 and 7 never affect the result.
    return (this.noTaxiMinDelayTime != null) && (this.noTaxiMinDistance != null) && (this.noPassengerMinWaitingTime != null);
  }

  @Override
  public final String toString()
  {
    // Rendering is handed to EventTracker.render with a writer built from this message and the
    // number 18.
    IndexedMessageWriter lambda = new IndexedMessageWriter(this, 18);
    int mode = MessageSupport.mode;
    return EventTracker.render(lambda);
  }

  @Override
  public final TextBuilder appendTo(TextBuilder abuf)
  {
    // Returns the builder it was given, so calls can be chained.
    MessageSupport.print(this, abuf);

    return abuf;
  }
}
