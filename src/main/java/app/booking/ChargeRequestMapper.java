/*
 * An RxJava Function whose behaviour is fixed at construction by the integer kind. Kinds 0 and 3
 * take a CardSelection and return the repository payment service's request for its card. The only
 * difference between them is the boolean passed: false for kind 0, true for kind 3. Every other
 * kind treats its input as a ChargeEvent. The three-argument constructor always sets kind 1.
 */
package app.booking;

import app.charges.ChargeEvent;
import app.messages.CardSelection;
import order.OrderDetails;
import app.model.Card;
import model.Money;
import trips.Trip;

import io.reactivex.rxjava3.functions.Function;

public final class ChargeRequestMapper implements Function {

    public final int kind;
    public final BookingRepository calculator;

    public ChargeRequestMapper(BookingRepository calculator, int kind) {
        this.kind = kind;
        this.calculator = calculator;
    }

    public ChargeRequestMapper(BookingRepository calculator,
                               OrderDetails details,
                               CardSelection request) {
        // This constructor always selects kind 1, the ChargeEvent branch.
        this.kind = 1;
        this.calculator = calculator;
    }

    public ChargeRequestMapper(BookingRepository calculator, Money amount, OrderDetails details, Trip order,
                               int kind) {
        this.kind = kind;
        this.calculator = calculator;
    }

    @Override
    public final Object apply(Object arg1) {
        // The kind decides how the argument is cast. An input of the wrong type fails with
        // ClassCastException before any work is done.
        switch (this.kind) {

            case 4:
                ChargeEvent event = (ChargeEvent) arg1;

                throw null;

            case 0:
                CardSelection event2 = (CardSelection) arg1;
                BookingRepository calculator = this.calculator;

                Card card = event2.card;
                return calculator.paymentService.request(card, false);

            case 3:
                CardSelection event3 = (CardSelection) arg1;
                BookingRepository calculator3 = this.calculator;

                Card card3 = event3.card;
                return calculator3.paymentService.request(card3, true);

            case 1:
                ChargeEvent event4 = (ChargeEvent) arg1;

                throw null;

            default:
                ChargeEvent event5 = (ChargeEvent) arg1;

                throw null;
        }
    }
}
