package app.remote;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

/** The passenger's tips API: the tip options offered, and the tip percentage the passenger saved. */
public interface ApiService {
    /** Fetches the tip options from the server. */
    Observable<Object> fetch();

    /** Emits the saved tip percentage (empty when none is saved) now and on every change. */
    Observable<Optional<Double>> observe();

    /** Saves the passenger's tip percentage (0.1 is 10%). */
    Completable saveTip(double percent);
}
