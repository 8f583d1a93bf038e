/*
 * Selectors 0 to 6 read the trip title, details and fare views of the host, which must also be a
 * PassengerTripActivity. Selector 7 reads a trip event's type, and any other value reads a tip
 * amount. The expected input type therefore depends on the selector, and a mismatched object
 * throws ClassCastException.
 */
package trip;

import com.lanviren.taxi.passenger.view.PassengerTripActivity;


import java.util.function.Function;

import tripcontrols.CallAction;

// Returns one field of the trip screen or of a list item, chosen by index.
public final class TripFieldMapper implements Function {
    /**
     * Fixed at construction; it sets both the expected input type and which field is returned.
     */
    public final int selector;

    public TripFieldMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Function andThen(Function function) {
        int selector = this.selector;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        switch (selector) {
            case 0:
                return ((PassengerTripActivity) ((PassengerTripHost) object)).getTripTitleView().additionalActionText;
            case 1:
                return ((PassengerTripActivity) ((PassengerTripHost) object)).getTripTitleView().action;
            case 2:
                // Only this case reads through call.getValue(), so it returns the current
                // CallAction rather than the call holder itself.
                return (CallAction) ((PassengerTripActivity) ((PassengerTripHost) object)).getTripTitleView().call.getValue();
            case 3:
                return ((PassengerTripActivity) ((PassengerTripHost) object)).getTripDetailsView();
            case 4:
                return ((PassengerTripActivity) ((PassengerTripHost) object)).getTripFareView();
            case 5:
                return ((PassengerTripActivity) ((PassengerTripHost) object)).getTripFareView().additionalInfoText;
            case 6:
                return ((PassengerTripActivity) ((PassengerTripHost) object)).getTripFareView().netAmountToPay;
            case 7:
                return ((TripEventItemData) object).type;
            default:
                // The double is returned boxed as a Double, the input type TipsItemMapper expects.
                return ((TipsItemData) object).value;
        }
    }

    public final Function compose(Function function) {
        int selector = this.selector;
        return Function.super.compose(function);
    }
}
