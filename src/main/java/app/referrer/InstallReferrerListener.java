package app.referrer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** The companies the passenger can order for, as last received; starts empty. */
public final class InstallReferrerListener {
    public final BehaviorSubject<List> items = BehaviorSubject.createDefault(new ArrayList());

    /** The current companies, then each new list. */
    public Observable<List> observeItems() {
        return items;
    }

    public void setItems(List companies) {
        items.onNext(new ArrayList(companies));
    }
}
