/*
 * Builds one of several unrelated values on demand, choosing the computation by caseIndex and
 * casting target to the type that branch expects. A branch may produce a formatted string, read a
 * field, create a command, screen presenter or settings object, or change navigation state on an
 * order screen. Each instance is fixed to one branch at construction, so get() recomputes the same
 * kind of value on every call. A target whose type does not match the branch fails with a
 * ClassCastException when get() is called.
 */
package app.codec;

import app.signup.ScreenController;

import app.command.TripConfig;
import app.command.TripCommand;

import base.ValueHolder;

import app.text.PartsBuilder;

import app.kind.KindFormatter;

import app.messages.AvailabilityLevel;
import app.messages.TransferRecord;

import app.connection3.ConnectionRecord;

import app.context.ScreenContext;

import app.util.CollectionUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import app.payment.CardListPresenter;
import app.payment.RatingPresenter;
import app.payment.TripPaymentPresenter;

import app.order.flow.NavigationAction;
import app.order.flow.OrderScreen;
import app.order.flow.OrderStatusTracker;

import app.order.ChildFlowController;

import app.trip2.TripPresenter;

import app.worker.TripWorker;

import app.model.StopPoint;
import app.model.Card;

import transition.TransitionType;

import app.options.ScreenOption;
import app.screen.ControllerHost;
import app.di.AppComponent;
import app.core.ApplicationComponent;
import app.module.ComponentModule;
import app.settings.SettingsProvider;
import db.DbSettings;
import orderlist.MapperFunction;

public final class SwitchSupplier implements Supplier {

  /**
   * Selects the branch in get(); 10 always yields null, and any value outside 0 to 10 falls
   * through to the SettingsProvider branch.
   */
  public final int caseIndex;
  public final Object target;

  public SwitchSupplier(Object target, int caseIndex) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override
  public final Object get() {
    switch (this.caseIndex) {
      case 0: {
        ListIntKey key = (ListIntKey) this.target;
        PartsBuilder builder = new PartsBuilder(11);
        MapperFunction mapper = new MapperFunction(7);
        // Items are joined with ", " as separator, each item passed through the mapper first; the
        // formatted kind and the flag follow as further parts.
        builder.add(CollectionUtils.join(key.items, ", ", mapper));
        builder.add(KindFormatter.format(key.kind));
        builder.add(key.flag);
        return builder.build();
      }
      case 1:
        return ((ValueHolder) this.target).value;
      case 2: {
        TripConfig config = TripConfig.SET_STOP_POINT;
        StopPoint stopPoint = (StopPoint) this.target;
        return new TripCommand(config, stopPoint);
      }
      case 3:
        // A null target still casts to Long, so the message then ends in "null" rather than
        // throwing.
        return "Exception during handling AcknowledgeId=" + (Long) this.target;
      case 4:
        return ((ConnectionRecord) this.target).state.value;
      case 5: {
        OrderStatusTracker tracker = (OrderStatusTracker) this.target;
        OrderScreen owner = tracker.owner;
        ScreenContext resources = owner.resources;
        OrderScreen next = null;
        // Only indexes 1 to 3 build a presenter for the active order; 0 records a pending
        // transition, 4 exits the owner screen, and any other index just logs.
        switch (TripWorker.toIndex(tracker.state)) {
          case 0:
            tracker.pendingAction = TransitionType.RIGHT_TO_LEFT;
            break;
          case 1:
            next = new TripPresenter(resources, (trips.Trip) tracker.activeOrder);
            break;
          case 2:
            next = new TripPaymentPresenter(resources, (trips.Trip) tracker.activeOrder);
            break;
          case 3:
            next = new RatingPresenter(resources, (trips.Trip) tracker.activeOrder);
            break;
          case 4:
            owner.navigationAction = NavigationAction.EXIT;
            owner.applyNavigation();
            break;
          default:
            tracker.logger.warn("Unhandled app state");
            break;
        }
        // host is overwritten in every branch, so states 0 and 4 and unhandled states clear it to
        // null.
        tracker.host = next;
        return next;
      }
      case 6: {
        ChildFlowController controller = (ChildFlowController) this.target;
        // The router is fetched again on each call and cached on the controller before being
        // returned.
        return controller.childRouter = controller.getChildRouter();
      }
      case 7: {
        OrderScreen controller = ((ControllerHost) this.target).controller;
        TransferRecord record = (TransferRecord) controller.getModel().payload;
        Card card = record.card;
        // With no card on the record the presenter gets a null list rather than an empty one.
        List cards = card != null ? Collections.singletonList(card) : null;
        ScreenContext resources = controller.resources;
        boolean optional = true;
        CardListPresenter presenter = new CardListPresenter(resources, cards, true);
        // Skipping stays allowed only for the OPTIONAL level; any other level sets both skippable
        // and the ALLOW_SKIP option to false.
        if (record.level != AvailabilityLevel.OPTIONAL) {
          optional = false;
        }
        presenter.skippable = optional;
        presenter.setOption(ScreenOption.ALLOW_SKIP, optional);
        presenter.transition = TransitionType.RIGHT_TO_LEFT;
        return presenter;
      }
      case 8: {
        DbSettings settings = new DbSettings();
        settings.enabled = true;
        return settings;
      }
      case 9: {
        AppComponent component = ((ApplicationComponent) this.target).appComponent;
        return new ComponentModule(component);
      }
      case 10:
        return null;
      default:
        // Reached for every caseIndex other than 0 to 10; the target must be a SettingsProvider
        // whose delegate is asked for its value.
        return ((SettingsProvider) this.target).delegate.get().value();
    }
  }
}
