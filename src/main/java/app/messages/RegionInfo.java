/*
 * Holds region settings for message type 711: a z-index, three geocoding strings, a destination
 * address mode and a measurement. Decoding flows through MessageSupport.decode into readField and
 * encoding through writeTo. Only the two enum fields are required, while a zero z-index or null
 * strings are left off the wire. describe, toString and appendTo render the text form.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.Measurement;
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

public final class RegionInfo
  implements Message2
{
  /**
   * Zero is treated as unset: writeTo skips it, and a decoded message without field 3 keeps 0.
   */
  public long zIndex;
  public String geocodeSource;
  public String geocodeLanguage;
  public String geocodeRegion;
  /**
   * Required, together with measurement, by isComplete and writeTo.
   */
  public AvailabilityLevel destinationAddressMode;
  public Measurement measurement;

  @Override
  public final void mergeFrom(MessageReader reader, ExpandablePanel expandablePanel)
    throws MessageException
  {
    MessageSupport.decode(this,reader,expandablePanel);
  }

  @Override
  public final int getId()
  {
    return 711;
  }

  @Override
  public final void describe(TextBuilder builder, PrintOptions fieldFilter2)
  {
    builder.append("RegionInfo{");
    if (fieldFilter2.isCollapsed())
    {
      builder.append("..}");
      return;
    }
    UpdateChecker checker2 = new UpdateChecker(builder, fieldFilter2);
    // Only destinationAddressMode and measurement carry the asterisk, matching the two fields
    // writeTo requires.
    checker2.appendObjectField(this.zIndex,3,"zIndex");
    checker2.appendStringField(6,"geocodeSource",this.geocodeSource);
    checker2.appendStringField(7,"geocodeLanguage",this.geocodeLanguage);
    checker2.appendStringField(8,"geocodeRegion",this.geocodeRegion);
    checker2.appendObjectField(this.destinationAddressMode,11,"destinationAddressMode*");
    checker2.appendObjectField(this.measurement,12,"measurement*");
    builder.append("}");
  }

  @Override
  public final boolean readField(MessageReader reader, ExpandablePanel expandablePanel, int fieldNumber)
    throws IOException
  {
    boolean okey = true;
    switch (fieldNumber)
    {
      case 3:
        this.zIndex = reader.readLong();
        break;
      case 6:
        this.geocodeSource = reader.readString();
        break;
      case 7:
        this.geocodeLanguage = reader.readString();
        break;
      case 8:
        this.geocodeRegion = reader.readString();
        break;
      case 11:
        int ordinal11 = reader.readInt();
        // Wire values 1, 2 and 3 map to HIDDEN, OPTIONAL and REQUIRED; anything else, such as 0 or
        // 4, sets the field to null, which makes isComplete false and writeTo throw.
        switch (ordinal11)
        {
          case 1:
            this.destinationAddressMode = AvailabilityLevel.HIDDEN;
            break;
          case 2:
            this.destinationAddressMode = AvailabilityLevel.OPTIONAL;
            break;
          case 3:
            this.destinationAddressMode = AvailabilityLevel.REQUIRED;
            break;
          default:
            this.destinationAddressMode = null;
        }
        break;
      case 12:
        // Turning the integer into a Measurement is left to Measurement.fromValue.
        this.measurement = Measurement.fromValue(reader.readInt());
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
    if ((subclassMessage != null) && (!subclassMessage.equals(RegionInfo.class)))
    {
      StringBuilder buf = new StringBuilder();
      buf.append(RegionInfo.class).append(" does not extends ").append(subclassMessage);
      throw new RuntimeException(buf.toString());
    }
    multiRoleWrapper.writeEnum(1,711);
    if ((subclassMessage != null) && (subclassMessage.equals(RegionInfo.class))) {
      subclassMessage = null;
    }
    if (subclassMessage == null)
    {
      // Example: zIndex 0 writes nothing for field 3, while zIndex 7 writes field 3 as 7.
      if (this.zIndex != 0L) {
        multiRoleWrapper.writeInt64(3, this.zIndex);
      }
      if (this.geocodeSource != null) {
        multiRoleWrapper.writeStringField(6, this.geocodeSource);
      }
      if (this.geocodeLanguage != null) {
        multiRoleWrapper.writeStringField(7, this.geocodeLanguage);
      }
      if (this.geocodeRegion != null) {
        multiRoleWrapper.writeStringField(8, this.geocodeRegion);
      }
      // The optional fields above may already be written when this check throws.
      if (this.destinationAddressMode == null) {
        throw new MissingFieldException("RegionInfo", "destinationAddressMode");
      }
      // The enum's value field is written, not its Java ordinal.
      multiRoleWrapper.writeInt32(11, this.destinationAddressMode.value);

      if (this.measurement == null) {
        throw new MissingFieldException("RegionInfo", "measurement");
      }
      multiRoleWrapper.writeInt32(12, this.measurement.value);
    }
  }

  @Override
  public final boolean isComplete()
  {
    // Ignores zIndex and the three strings, which are never required.
    return (this.destinationAddressMode != null) && (this.measurement != null);
  }

  @Override
  public final String toString()
  {
    // Rendering goes through EventTracker.render with the number 1.
    IndexedMessageWriter lambda = new IndexedMessageWriter(this,1);
    int mode = MessageSupport.mode;
    return EventTracker.render(lambda);
  }

  @Override
  public final TextBuilder appendTo(TextBuilder abuf)
  {
    MessageSupport.print(this, abuf);

    return abuf;
  }
}
