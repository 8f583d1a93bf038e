package app.messages;

import app.display.Field;
import app.display.FieldFilter;
import app.format.ReadableFormat;
import app.model.RouteLeg;
import app.protocol.Message2;
import app.protocol.MessageException;
import app.protocol.MessageReader;
import app.protocol.MessageSupport;
import app.text.ReadableBuilder;
import app.ui.panel.ExpandablePanel;
import app.util.Strings;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message id 296. Its single field, route, is optional.
 */
public final class EstimationTripRouteResponse
  implements Message2
{
  public RouteLeg route;
  
  @Override
  public final void mergeFrom(MessageReader parama, ExpandablePanel rawFrag)
    throws MessageException
  {
    MessageSupport.merge(this, parama, rawFrag);
  }
  
  @Override
  public final int getId()
  {
    return 296;
  }
  
  @Override
  public final void appendTo(ReadableBuilder readableObject, FieldFilter fields)
  {
    readableObject.write("EstimationTripRouteResponse{");
    if (fields.isCollapsed())
    {
      readableObject.write("..}");
      return;
    }
    RouteLeg leg = route;
    Field localField = fields.field(2);
    // A missing route is printed only when the filter asks for nulls.
    if ((!localField.isHidden()) && ((leg != null) || (localField.showsNull())))
    {
      readableObject.out.append("route");
      readableObject.write("=");
      if (leg == null) {
        readableObject.write("null");
      } else if (!localField.isCollapsed()) {
        // The nested leg prints with its own sub-filter taken from this field.
        leg.appendTo(readableObject, localField.forMessage(674));
      } else {
        readableObject.write("{..}");
      }
    }
    readableObject.write("}");
  }
  
  @Override
  public final boolean parseField(MessageReader parama, ExpandablePanel rawFrag, int fieldNum)
  {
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
      // clazz is reused as the group class and is set to RouteLeg.class only when the flag is set.
      clazz = null;
      if (flag) {
        clazz = RouteLeg.class;
      }
      if (route != null) {
        parama.writeGroup(2, flag, clazz, route);
      }
    }
  }
  
  @Override
  public final boolean isInitialized()
  {
    // There are no required fields, so any instance counts as complete.
    return true;
  }
  
  @Override
  public final ReadableBuilder measure(ReadableBuilder measurer)
  {
    MessageSupport.describe(this, measurer);
    return measurer;
  }
  
  @Override
  public final String toString()
  {
    IndexedMessagePrinter writer = new IndexedMessagePrinter(this, 10);
    int mode = MessageSupport.printMode;
    return ReadableFormat.format(writer);
  }
}
