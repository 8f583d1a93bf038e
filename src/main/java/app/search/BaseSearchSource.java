/*
 * Routes a query to one of two abstract searches: the text is normalized, id-like queries go to
 * searchById with consecutive duplicate results dropped, and the rest go to searchByName.
 * Subclasses share the location API, the dispatcher and a progress subject.
 */
package app.search;

import app.dispatch5.Dispatcher;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import location.LocationApi;

import app.util.CollectionUtils;

public abstract class BaseSearchSource implements places.PickupSearch, places.DropoffSearch {

    public static final List emptyList = Collections.emptyList();

    public final LocationApi locationApi;
    public final Dispatcher repository;

    public final PublishSubject progressSubject;

    public BaseSearchSource(LocationApi locationApi, Dispatcher repository) {
        this.progressSubject = PublishSubject.create();
        this.locationApi = locationApi;
        this.repository = repository;
    }

    public final Observable search(String s) {
        // Progress is set to true when the stream is built, not when it is subscribed, so it turns
        // on even if the returned stream is never subscribed.
        progressSubject.onNext(true);
        String value = CollectionUtils.normalize(s);
        return CollectionUtils.isIdQuery(value)
                ? searchById(value).distinctUntilChanged()
                : searchByName(value);
    }

    public abstract Observable searchByName(String s);

    public abstract Observable searchById(String s);

}
