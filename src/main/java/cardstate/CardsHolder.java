package cardstate;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The passenger's saved cards as the trip screens see them. */
public final class CardsHolder {
    public final TripFilter tripFilter = new TripFilter();

    /** The saved cards by id, and what tells that they or the default card changed. */
    public static final class TripFilter {
        public final Map<Object, Object> cards = new LinkedHashMap<>();
        public final PublishSubject<Object> cardsChanged = PublishSubject.create();
        public final PublishSubject<Object> defaultCardChanged = PublishSubject.create();
    }
}
