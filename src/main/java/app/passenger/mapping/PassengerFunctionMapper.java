/*
 * Maps one input object to one output for whichever of thirty branches the constructor's selector
 * picks, so a single class can serve as many different mapping steps. Most branches cast the input
 * to a screen or data type and read a field, or the current value held by one of its fields.
 * Others stream a list, tag a location-services result as an event, turn a payment method request
 * into a list item, or wrap a payment value in a Maybe. The selector is the only state and is
 * final.
 */
package app.passenger.mapping;

import payment.SavedCard;

import com.lanviren.taxi.passenger.view.CustomerSettingsActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectAddressActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import company.CompanyInfo;

import events.RideBookingEvent;

import flowdata.PassengerFlowData;

import io.reactivex.rxjava3.core.Maybe;


import java.util.List;
import java.util.function.Function;

import listitems.PaymentItemHolder;

import locationevents.LocationEvent;
import locationevents.LocationEventResult;

import location.LocationServicesResult;

import paymentdata.PaymentRequest;

import app.messages.PaymentMethodKind;

import paymentrequest.PaymentMethodRequest;

import paymentselect.CardType;
import paymentselect.CreditCardItem;
import paymentselect.PaymentMethod;
import paymentselect.PaymentMethodSaved;

import ride.RideDetails;

import base.PassengerRideScreenBase;

import settings.CustomerSettingsItem;

import ui.list.ListViewHost;

// Several mapping functions merged into one class; the selector picks which one apply() runs.
public final class PassengerFunctionMapper implements Function {
  /**
   * Fixed per instance; values 0 to 28 pick their own branch, and any other value runs the last
   * branch.
   */
  public final int selector;

  public PassengerFunctionMapper(int selectorValue) {
    this.selector = selectorValue;
  }

  @Override
  public final Object apply(Object value) {
    // Each branch casts the input without checking, so passing the wrong type for the selector
    // throws ClassCastException.
    switch (selector) {
      case 0:
        return ((ListViewHost) ((PassengerSelectAddressActivity) value).addressSelection.getValue()).callback;
      case 1:
        return ((ListViewHost) ((PassengerSelectAddressActivity) value).addressSelection.getValue()).delegate;
      case 2:
        return ((PaymentItemHolder) value).item;
      case 3:
        return ((PassengerFlowData) value).value;
      case 4:
        return ((List) value).stream();
      case 5:
        return ((PassengerFlowData) value).value;
      case 6:
        return ((PassengerSelectOnMapActivity) value).mapWidget.getValue();
      case 7:
        return ((PassengerSelectOnMapActivity) value).addressInput.getValue();
      case 8:
        return ((PassengerSelectOnMapActivity) value).titleText.getValue();
      case 9:
        return ((PassengerSelectOnMapActivity) value).subtitleText.getValue();
      case 10:
        return ((PassengerSelectOnMapActivity) value).addressList.getValue();
      case 11:
        return ((PassengerSelectOnMapActivity) value).screenState.getValue();
      case 12:
        return ((PassengerSelectOnMapActivity) value).confirmButton.getValue();
      case 13:
        LocationServicesResult event = (LocationServicesResult) value;
        // Pairs the raw result with the PROCESS_LOCATION_SERVICES_RESULT event kind.
        return new LocationEventResult(LocationEvent.PROCESS_LOCATION_SERVICES_RESULT, event);
      case 14:
        return ((PassengerRideScreenBase) value).content();
      case 15:
        return ((PassengerSelectPaymentActivity) value).primaryButton.getValue();
      case 16:
        return ((PassengerSelectPaymentActivity) value).secondaryButton.getValue();
      case 17:
        return ((PassengerSelectPaymentActivity) value).paymentList.getValue();
      case 18:
        PaymentMethodRequest request = (PaymentMethodRequest) value;
        PaymentMethodKind kind = request.kind;

        // Branches on the enum ordinal, so the mapping depends on the declaration order of the
        // type's constants; ordinals 2 and 4, and any not listed, throw IllegalArgumentException
        // naming the type.
        switch (kind.type.ordinal()) {
          case 0:
            return new PaymentMethod(kind, CardType.CASH, request.selected);
          case 1:
            SavedCard card = request.card;

            // A credit card kind with no saved card yields a placeholder instead of a card item:
            // ordinal 1 with a null card returns PaymentMethod(kind, CREDIT_CARD_EMPTY, selected).
            if (card == null) {
              return new PaymentMethod(kind, CardType.CREDIT_CARD_EMPTY, request.selected);
            }

            // Otherwise the item carries the card plus its primary, selected and editable flags.
            return new CreditCardItem(kind, card, request.primaryCard, request.selected, request.editableCard);
          case 2:
          case 4:
          default:
            throw new IllegalArgumentException("Unsupported payment method: " + kind.type);
          case 3:
            return new PaymentMethod(kind, CardType.TERMINAL, request.selected);
          case 5:
            return new PaymentMethod(kind, CardType.WALLET, request.selected);
          case 6:
            return new PaymentMethodSaved(kind, request.selected);
          case 7:
            return new PaymentMethod(kind, CardType.APPLE_PAY, request.selected);
        }
      // Every inner branch of case 18 returns or throws, so control never falls through into this
      // case.
      case 19:
        // Maybe.just rejects null with NullPointerException, so the request's value must be
        // non-null here.
        return Maybe.just(((PaymentRequest) value).value);
      case 20:
        return ((CustomerSettingsActivity) value).titleText.getValue();
      case 21:
        return ((CustomerSettingsActivity) value).settingsList.getValue();
      case 22:
        return ((CustomerSettingsItem) value).value;
      case 23:
        return ((CompanyInfo) value).value;
      case 24:
        return ((CompanyInfo) value).value;
      case 25:
        return ((RideBookingEvent) value).payload;
      case 26:
        return ((RideBookingEvent) value).payload;
      case 27:
        return ((RideDetails) value).summary;
      case 28:
        return ((PassengerRideScreenBase) value).screenModel;
      case 29:
      // Catches negative and out-of-range selectors as well as 29.
      default:
        return ((PassengerRideScreenBase) value).screenController.getValue();
    }
  }

  @Override
  public final Function andThen(Function after) {
      // Delegates to the interface default, which runs this mapper's selected branch first and
      // then after.
      return Function.super.andThen(after);
  }

  @Override
  public final Function compose(Function before) {
      // Delegates to the interface default, which runs before first and feeds its result into this
      // mapper's selected branch.
      return Function.super.compose(before);
  }
}
