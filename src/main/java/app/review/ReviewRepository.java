package app.review;

import app.prefs.Preferences;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The ratings the passenger gave, kept as a count of rated orders and a sum of ratings (the
 * store_review_* preferences), and whether to ask for a review in the app store.
 */
public final class ReviewRepository {
    public static final String ORDERS_COUNT_KEY = "store_review_orders_count_tag";
    public static final String RATING_SUM_KEY = "store_review_rating_sum_tag";
    /** The lowest average rating that leads to the store review request. */
    public static final int MIN_AVERAGE_RATING = 4;

    /** The Preferences the counts are kept in. */
    public final Object preferences;
    /** Emits the source of each store review request (where the passenger was asked). */
    public final PublishSubject<String> reviewRequests = PublishSubject.create();

    public ReviewRepository(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Takes a rating already counted in the preferences: once at least minOrders orders are rated,
     * a good rating whose average is good too asks for a store review from source.
     */
    public Completable submitRating(int rating, int minOrders, String source) {
        return Completable.fromAction(() -> {
            Preferences prefs = (Preferences) preferences;
            int count = prefs.getInt(ORDERS_COUNT_KEY, 0);
            int sum = prefs.getInt(RATING_SUM_KEY, 0);
            if (count >= minOrders && rating >= MIN_AVERAGE_RATING && sum >= MIN_AVERAGE_RATING * count) {
                reviewRequests.onNext(source);
            }
        });
    }
}
