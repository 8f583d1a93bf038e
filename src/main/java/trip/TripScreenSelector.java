/*
 * Selector 0 reads the current order state holder through PassengerRideScreenBase. The other
 * selectors cast the host to PassengerTripActivity and return a fare view field, the title or
 * details view, or the current value of one of its section holders, sometimes a single field of
 * that value. Every selector above 28, and any negative one, falls to the default, which returns
 * the title view. The input must be a PassengerTripHost that is also the cast target, or apply
 * throws ClassCastException.
 */
package trip;

import app.passenger.ui.AddressSection;
import app.passenger.ui.OrderSection;
import app.passenger.ui.TipSection;
import app.passenger.ui.TripDetailsSection;
import app.passenger.ui.TripSection;

import com.lanviren.taxi.passenger.view.PassengerTripActivity;

import db.FenvibexSheet;
import db.PaymentCard;
import db.TripCancelButton;
import db.TripRoute;


import java.util.function.Function;

import base.PassengerRideScreenBase;

import widget.SettingsState;

// Returns one part of the passenger trip screen, chosen by index.
public final class TripScreenSelector implements Function {
    /**
     * Indexes the switch in apply; only 0 to 28 have their own cases.
     */
    public final int selector;

    public TripScreenSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public final Function andThen(Function function) {
        int selector = this.selector;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object o) {
        int selector = this.selector;
        // The cast comes first, so even selector 0 needs the input to be a PassengerTripHost
        // before it is cast to PassengerRideScreenBase.
        PassengerTripHost host = (PassengerTripHost) o;
        switch (selector) {
            case 0:
                return ((PassengerRideScreenBase) host).getCurrentOrderStateHolder();
            case 1:
                return ((PassengerTripActivity) host).getTripFareView().all;
            case 2:
                // Section holders are read with getValue() on every call, so the result is the
                // holder's value at call time; this selector caches nothing.
                return (TripRoute) ((PassengerTripActivity) host).tripRouteToDestination.getValue();
            case 3:
                return ((PassengerTripActivity) host).getTripFareView().disputes;
            case 4:
                return ((PassengerTripActivity) host).getTripFareView().overview;
            case 5:
                return ((PassengerTripActivity) host).getTripFareView().amountToPay;
            case 6:
                return ((PassengerTripActivity) host).getTripFareView().totalAmount;
            case 7:
                return ((PassengerTripActivity) host).getTripFareView().tripPayment;
            case 8:
                return ((PassengerTripActivity) host).getTripFareView().orderTaxInformation;
            case 9:
                return (TripDetailsSection) ((PassengerTripActivity) host).tripDetailsSection.getValue();
            case 10:
                // Cases 10, 12, 13 and 15 dereference the details section value, so if getValue()
                // returns null they throw NullPointerException, while case 9 just returns the
                // null.
                return ((TripDetailsSection) ((PassengerTripActivity) host).tripDetailsSection.getValue()).description;
            case 11:
                return ((PassengerTripActivity) host).getTripTitleView().title;
            case 12:
                return ((TripDetailsSection) ((PassengerTripActivity) host).tripDetailsSection.getValue()).rating;
            case 13:
                return ((TripDetailsSection) ((PassengerTripActivity) host).tripDetailsSection.getValue()).estimatedFareRangeMessage;
            case 14:
                return (OrderSection) ((PassengerTripActivity) host).orderSection.getValue();
            case 15:
                return ((TripDetailsSection) ((PassengerTripActivity) host).tripDetailsSection.getValue()).tripRated;
            case 16:
                return (AddressSection) ((PassengerTripActivity) host).addressSection.getValue();
            case 17:
                // Case 16 returns the whole address section and case 17 only its origin, which has
                // the same null behaviour as the details cases.
                return ((AddressSection) ((PassengerTripActivity) host).addressSection.getValue()).origin;
            case 18:
                return (TripSection) ((PassengerTripActivity) host).tripSection.getValue();
            case 19:
                // Cases 19 and 20 read single fields of the trip section that case 18 returns
                // whole.
                return ((TripSection) ((PassengerTripActivity) host).tripSection.getValue()).waitingForDriverAssignment;
            case 20:
                return ((TripSection) ((PassengerTripActivity) host).tripSection.getValue()).bookingNumber;
            case 21:
                // Unlike the other holders, settings is read from the trip details view rather
                // than from the activity itself.
                return (SettingsState) ((PassengerTripActivity) host).getTripDetailsView().settings.getValue();
            case 22:
                return ((PassengerTripActivity) host).getTripTitleView().titleDriverAssigned;
            case 23:
                return (TipSection) ((PassengerTripActivity) host).tipSection.getValue();
            case 24:
                // tipCard here and paymentCard in case 28 are separate holders that both yield a
                // PaymentCard.
                return (PaymentCard) ((PassengerTripActivity) host).tipCard.getValue();
            case 25:
                return (TripCancelButton) ((PassengerTripActivity) host).tripCancelButton.getValue();
            case 26:
                return (TripRoute) ((PassengerTripActivity) host).secondaryTripRoute.getValue();
            case 27:
                return (FenvibexSheet) ((PassengerTripActivity) host).fenvibexSheet.getValue();
            case 28:
                return (PaymentCard) ((PassengerTripActivity) host).paymentCard.getValue();
            default:
                // Selector 29 or any unmatched value returns the title view itself; cases 11 and
                // 22 return fields of that same view.
                return ((PassengerTripActivity) host).getTripTitleView();
        }
    }

    public final Function compose(Function function) {
        int selector = this.selector;
        return Function.super.compose(function);
    }
}
