package app.order;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;

/** The promotions offered to the passenger, as they arrive from the server. */
public final class OffersFeed {
    public final BehaviorSubject promotions = BehaviorSubject.createDefault(new ArrayList());

    /** The current list of promotions, then each new one. */
    public Observable observe() {
        return promotions;
    }
}
