package app.route;

import app.booking.DispatchAction;

import app.search.DispatchingConsumer;

import app.logging.EventTracker;

import app.dispatch5.CaseDispatcher;


import app.model.AddressBuilder;
import app.model.CancelDetails;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.Optional;

public final class RouteItem {

  public Disposable subscription;
  public MaybeSubject subject;
  public boolean changed;
  public final AddressBuilder address;
  public final EventTracker logger;
  public final boolean editable;
  public RouteStream route;
  public Maybe resolution;
  /** Whether the point's address lookup is over (items built without a lookup are complete at once). */
  public boolean complete;
  /** Whether the point is pinned to the passenger's selected location (the route's start); set by who builds the item. */
  public boolean pinned;

  public RouteItem(RouteStream route, AddressBuilder address, Maybe resolution) {
    this.address = address;
    this.logger = EventTracker.forClass(RouteItem.class);
    this.editable = true;
    this.route = route;
    this.resolution = resolution;
    this.complete = resolution == null;
    // Resolution starts as soon as the item is built.
    subscribeResolution();
  }

  public final CancelDetails getPoint() {
    AddressBuilder builder = this.address;
    // A null address gives a null point.
    return builder != null ? builder.location : null;
  }

  public final boolean isResolved() {
    Disposable current = this.subscription;
    // Items with no resolution count as resolved, as do items whose subscription has been
    // disposed.
    return current == null || current.isDisposed();
  }

  /** Whether the point is only a point picked on the map, with no exact address behind it. */
  public final boolean isEstimated() {
    return address != null && address.type == app.model.AddressType.POINT_ON_MAP;
  }

  public final void subscribeResolution() {
    Maybe source = this.resolution;
    if (source != null) {
      DispatchAction onDispose = new DispatchAction(this, 16);
      Consumer noOp = Functions.emptyConsumer();
      Action noAction = Functions.EMPTY_ACTION;
      // Only the dispose hook is active; the other callbacks are no-ops.
      MaybePeek peek = new MaybePeek(source, noOp, noOp, noOp, noAction, noAction, onDispose);
      CaseDispatcher mapper = new CaseDispatcher(22);
      // An empty result becomes Optional.empty, so the Single always emits.
      Single single = new MaybeMap(peek, mapper).defaultIfEmpty(Optional.empty());
      TripContext fallback = new TripContext(this, 26);
      // Errors are replaced by the fallback's value, so the consumer never receives an error.
      this.subscription = new SingleOnErrorReturn(single, fallback, null).subscribe(new DispatchingConsumer(this, 28));
    }
  }
}
