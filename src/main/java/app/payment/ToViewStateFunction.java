/*
 * Maps each RouteItem to a ViewState and attaches the same showFare flag, which is fixed at
 * construction.
 */
package app.payment;

import app.route.RouteItem;
import app.ui.state.ViewState;

import java.util.function.Function;

public final class ToViewStateFunction implements Function {

  public final boolean showFare;

  public ToViewStateFunction(boolean showFare) {
    this.showFare = showFare;
  }

  @Override
  public final Object apply(Object obj) {
    RouteItem fareSummary = (RouteItem) obj;
    return new ViewState(fareSummary, showFare);
  }

}
