package app.connection3;

import app.callback.ServiceFunction;
import app.service.ServiceSettings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import java.util.List;

/**
 * Runs a service's queued items one after another through its function and emits what they give;
 * with no items it is the fallback instead. Results reach the observer on the settings' scheduler.
 */
public final class ServiceObservable extends Observable<Object> {
    public final List items;
    public final ObservableSource<Object> fallback;
    public final ServiceFunction function;
    public final ServiceSettings settings;

    public ServiceObservable(List items, ObservableSource<Object> fallback, ServiceFunction function, ServiceSettings settings) {
        this.items = items;
        this.fallback = fallback;
        this.function = function;
        this.settings = settings;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable<Object> source = items == null || items.isEmpty()
                ? Observable.wrap(fallback)
                : Observable.fromIterable((List<Object>) items).concatMap(function);
        if (settings != null && settings.scheduler != null) {
            source = source.observeOn(settings.scheduler);
        }
        source.subscribe(observer);
    }
}
