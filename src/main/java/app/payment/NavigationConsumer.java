/*
 * Consumer of a NavigationAction that, on BACK, restores the stop at index by rebuilding a
 * RouteItem from the three parts of the Triple. Type 0 targets a RouteOrderPresenter and logs a
 * multiple-dropoff edit event for any other action. All other types target an OrderPresenter2 and
 * ignore actions other than BACK.
 */
package app.payment;

import metrics.EventIds;
import analytics.Analytics;
import app.model.AddressBuilder;
import app.order.OrderPresenter2;
import app.order.flow.NavigationAction;
import app.order.flow.OrderScreen;
import app.route.RouteItem;
import app.route.RouteStream;
import app.tuple.Triple;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;

public final class NavigationConsumer implements Consumer {

  public final int type;
  public final OrderScreen screen;
  public final int index;
  public final Triple stop;

  /**
   * Arguments are screen, stop index, stop parts and type, in that order, so the type comes last.
   */
  public NavigationConsumer(OrderScreen locationPage, int i, Triple trip, int i2) {
    this.type = i2;
    this.screen = locationPage;
    this.index = i;
    this.stop = trip;
  }

  @Override
  public final void accept(Object obj) {
    int i = this.index;
    Triple balanceHeading = this.stop;
    NavigationAction action = NavigationAction.BACK;
    OrderScreen fareSanitizer = this.screen;
    NavigationAction selectedAction = (NavigationAction) obj;
    switch (this.type) {
      case 0:
        RouteOrderPresenter activationPresenter = (RouteOrderPresenter) fareSanitizer;
        if (selectedAction == action) {
          // Example: index 2 with BACK replaces the third entry of stops with the saved stream,
          // address builder and Maybe.
          activationPresenter.stops.replace(i, new RouteItem((RouteStream) balanceHeading.first, (AddressBuilder) balanceHeading.second, (Maybe) balanceHeading.third));
        } else {
          int counter = EventIds.counter;
          Analytics.logEvent("Order_MultipleDropoff_Edit");
        }
        return;
      default:
        OrderPresenter2 activationPresenter2 = (OrderPresenter2) fareSanitizer;
        if (selectedAction == action) {
          activationPresenter2.stops.replace(i, new RouteItem((RouteStream) balanceHeading.first, (AddressBuilder) balanceHeading.second, (Maybe) balanceHeading.third));
        }
        return;
    }
  }
}
