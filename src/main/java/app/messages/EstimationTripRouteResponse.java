/*
 * Holds a message with id 296 whose single optional field, numbered 2, is a RouteLeg. Decoding
 * goes through MessageSupport.decode and readField, which accepts only field 2. writeTo writes the
 * id and then the route when one is set. No field is required, so isComplete always returns true.
 * describe prints the route by hand and lets the leg describe itself.
 */
package app.messages;

import app.printing.PrintOptions;
import app.logging.EventTracker;
import app.model.RouteLeg;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.util.Strings;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

public final class EstimationTripRouteResponse
  implements Message2
{
  public RouteLeg route;
  
  @Override
  public final void mergeFrom(MessageReader parama, ExpandablePanel rawFrag)
    throws MessageException
  {
    MessageSupport.decode(this, parama, rawFrag);
  }
  
  @Override
  public final int getId()
  {
    return 296;
  }
  
  @Override
  public final void describe(TextBuilder readableObject, PrintOptions fields)
  {
    readableObject.write("EstimationTripRouteResponse{");
    if (fields.isCollapsed())
    {
      readableObject.write("..}");
      return;
    }
    RouteLeg leg = route;
    // The options for field 2 decide whether the route is hidden, collapsed to "{..}" or printed
    // in full.
    PrintOptions localField = fields.forField(2);
    // A missing route is printed only when the filter asks for nulls.
    if ((!localField.isExcluded()) && ((leg != null) || (localField.printsNull())))
    {
      readableObject.builder.append("route");
      readableObject.write("=");
      if (leg == null) {
        readableObject.write("null");
      } else if (!localField.isCollapsed()) {
        // The leg prints its own contents using options nested from localField.
        leg.describe(readableObject, localField.nested(674));
      } else {
        readableObject.write("{..}");
      }
    }
    readableObject.write("}");
  }
  
  @Override
  public final boolean readField(MessageReader parama, ExpandablePanel rawFrag, int fieldNum)
  {
    // Any field other than 2 is reported as unknown by returning false.
    if (fieldNum != 2) {
      return false;
    }
    route = ((RouteLeg)parama.readMessage(rawFrag));
    return true;
  }
  
  @Override
  public final void writeTo(MultiRoleWrapper parama, boolean flag, Class contextClass)
    throws IOException
  {
    if ((contextClass != null) && (!contextClass.equals(EstimationTripRouteResponse.class))) {
      throw new RuntimeException(Strings.concat(String.valueOf(EstimationTripRouteResponse.class), " does not extends ", String.valueOf(contextClass)));
    }
    Class clazz = null;
    parama.writeEnum(1, 296);
    if (contextClass != null) {
      if (contextClass.equals(EstimationTripRouteResponse.class)) {
        clazz = null;
      } else {
        clazz = contextClass;
      }
    }
    if (clazz == null)
    {
      // clazz is reused as the group tag: RouteLeg.class when flag is true, null otherwise.
      clazz = null;
      if (flag) {
        clazz = RouteLeg.class;
      }
      // A null route writes nothing after the id, and the message is still complete because
      // nothing is required.
      if (route != null) {
        parama.writeGroup(2, flag, clazz, route);
      }
    }
  }
  
  @Override
  public final boolean isComplete()
  {
    // No field is required, so even a message with no route counts as complete.
    return true;
  }
  
  @Override
  public final TextBuilder appendTo(TextBuilder measurer)
  {
    MessageSupport.print(this, measurer);
    return measurer;
  }
  
  @Override
  public final String toString()
  {
    // Text comes from EventTracker.render applied to an IndexedMessageWriter that wraps this
    // message with the value 10.
    IndexedMessageWriter writer = new IndexedMessageWriter(this, 10);
    int mode = MessageSupport.mode;
    return EventTracker.render(writer);
  }
}
