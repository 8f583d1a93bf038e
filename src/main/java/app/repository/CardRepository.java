package app.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/** The passenger's payment cards as stored on the device, as they change. */
public interface CardRepository {
    Observable<List> observeCards();
}
