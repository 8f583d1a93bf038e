/*
 * An RxJava mapping function that, chosen by kind, either copies a LocationUpdate's update,
 * location and methods into the held item, or takes a Boolean; both kinds return that same item.
 */
package app.dispatch5;

import location.LocationItem;
import location.LocationUpdate;

public final class ItemMapper implements io.reactivex.rxjava3.functions.Function {
  public final LocationItem item;
  public final int kind;

  public ItemMapper(LocationItem item, int kind) {
    this.kind = kind;
    this.item = item;
  }

  @Override
  public Object apply(Object update) {
    switch (kind) {
      case 0:
        // Kind 0 needs a LocationUpdate input, or the cast throws ClassCastException.
        LocationUpdate locationUpdate = (LocationUpdate) update;
        item.update = locationUpdate;
        item.location = locationUpdate.location;
        item.options = locationUpdate.methods;
        return item;
      default:
        Boolean hasCards = (Boolean) update;
        return item;
    }
  }
}
