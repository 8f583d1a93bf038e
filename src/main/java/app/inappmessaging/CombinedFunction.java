package app.inappmessaging;

import app.booking.filter.OrderInputs;

import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Function7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the presenter for use by both function arities.
 */
public final class CombinedFunction implements Function7, Function6 {
    public final OrderInputs presenter;

    public CombinedFunction(OrderInputs presenter) {
        this.presenter = presenter;
    }

    /**
     * First stage: the latest stop selection, stops, seat count, company info, extras, price and
     * options, in that order.
     */
    @Override
    public Object apply(Object stopSelection, Object stops, Object seatCount, Object companyInfo,
            Object extras, Object price, Object options) {
        return new ArrayList(Arrays.asList(stopSelection, stops, seatCount, companyInfo, extras, price, options));
    }

    /**
     * Second stage: the seven first-stage values followed by notes, promo code, attachments,
     * pending waypoints and waypoints, so all twelve inputs come in the order they are combined.
     */
    @Override
    public Object apply(Object firstStage, Object notes, Object promoCode, Object attachments,
            Object pendingWaypoints, Object waypoints) {
        ArrayList all = new ArrayList((List) firstStage);
        all.addAll(Arrays.asList(notes, promoCode, attachments, pendingWaypoints, waypoints));
        return all;
    }
}
