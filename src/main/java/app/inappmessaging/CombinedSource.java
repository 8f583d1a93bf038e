/*
 * Turns upstream selections into load streams in one of two modes, chosen by kind. In kind 0 the
 * constructors join a date source with calendar value and validity streams and bind them. Its load
 * turns a TripInfo into a local date string, asks the TimeApi held in client for timestamps, and
 * maps the reply. In kind 1, client caches the last destination point: load resolves each new
 * point through logger, and isValidOrder rejects a point equal to the cached one. Paths that call
 * a service first emit Optional.empty and run a completion action before the request is
 * subscribed.
 */
package app.inappmessaging;

import app.util.LocationUtils;

import app.fallback.FallbackFunction;

import app.stream.BaseCombiner;

import app.format.NumberFormatter;

import app.callbacks.SuccessConsumer;

import app.instrument.FunctionDispatcher;
import app.instrument.StateAction;

import app.api.TimeApi;
import app.booking.filter.SearchResultLoader;
import app.dispatch.PairCombiner;
import app.dates.DateSubjects;
import app.location.LocationService;
import app.logging.EventTracker;
import app.pickup.TripInfo;
import app.results.ResultConsumer;
import app.selection.ResponseData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;

import java.util.Optional;

import java.util.Collections;
import java.util.Date;

import app.geo.TimeRequest;
import app.model.GeoPoint;

public final class CombinedSource extends BaseCombiner {
    /**
     * Selects the branch taken in isValidOrder and load; each constructor sets it to 0 or 1.
     */
    public final int kind;
    /**
     * A TimeApi in kind 0; in kind 1, the last destination GeoPoint, or null after a value without
     * one.
     */
    public Object client;
    /**
     * An EventTracker in kind 0; kind 1 casts it to LocationService in load.
     */
    public Object logger;

    /**
     * A kind 1 instance; client later holds the last coordinates, and logger must hold a
     * LocationService before load runs.
     */
    public CombinedSource() {
        super(1);
        this.kind = 1;
    }

    /**
     * Pairs each date subject with a calendar stream, values through PairCombiner(25) and validity
     * through PairCombiner(19), then binds both to callback; combineLatest emits nothing until
     * both sides of a pair have emitted once.
     */
    public CombinedSource(DateSubjects dateSubjects, SearchResultLoader calendarInputs, TimeApi
            mapperClient, NodeCallback callback) {
        super(1);
        this.kind = 0;
        this.logger = EventTracker.forClass(CombinedSource.class);
        this.client = mapperClient;
        Observable combinedObservable = Observable.combineLatest(dateSubjects.firstSubject, (Observable) calendarInputs.valueStream,
                new PairCombiner(25));
        bind(
                combinedObservable,
                Observable.combineLatest(dateSubjects.secondSubject, (Observable) calendarInputs.validityStream, new PairCombiner(19)),
                callback);
    }


    /**
     * A kind 0 instance for an order draft: the pickup delay subject stands for the date, the times
     * are asked through the component's TimeApi, and the draft's bus is the one bound.
     */
    public CombinedSource(app.values.ValueSubject delay, SearchResultLoader calendarInputs,
            app.di.AppComponent component, OrderBus bus) {
        super(1);
        this.kind = 0;
        this.logger = EventTracker.forClass(CombinedSource.class);
        this.client = component.timeApi;
        bind(
                Observable.combineLatest(delay.value, (Observable) calendarInputs.valueStream, new PairCombiner(25)),
                Observable.combineLatest(delay.validity, (Observable) calendarInputs.validityStream, new PairCombiner(19)),
                bus);
    }

    @Override
    public boolean isValidOrder(Object value) {
        switch (kind) {
            // A null value, or one with no address point, always passes; otherwise it passes only
            // if its point differs from the point cached by the last load.
            case 1:
                ResponseData dstCoordsWithTariff = (ResponseData) value;
                if (dstCoordsWithTariff == null) {
                    return true;
                }
                app.model.Address3 localizedTarget = dstCoordsWithTariff.address;
                if (localizedTarget == null || localizedTarget.point == null) {
                    return true;
                }
                GeoPoint cachedCoords = (GeoPoint) client;
                GeoPoint targetCoordinates = localizedTarget.point;
                return !LocationUtils.isSameLocation(targetCoordinates, cachedCoords);
            default:
                return (super.isValidOrder(value));
        }
    }

    @Override
    public final Observable load(Object obj) {
        switch (kind) {
            case 0:
                TripInfo pickupOptions = (TripInfo) obj;
                Long originCoordinates = pickupOptions.timestamp;
                // A missing timestamp, city or offset ends the lookup with an empty result and
                // mapper code 1, and no request is sent.
                if (originCoordinates == null ) {
                    return Observable.just(Optional.empty()).doOnComplete(new TimestampsResultMapper(
                            this, 1));
                }
                Long city = pickupOptions.city;
                if (city == null) {
                    return Observable.just(Optional.empty()).doOnComplete(new TimestampsResultMapper(
                            this, 1));
                }
                String offset = pickupOptions.offset;
                if (offset == null) {
                    return Observable.just(Optional.empty()).doOnComplete(new TimestampsResultMapper(
                            this, 1));
                }
                // Timestamp 0 skips the request and yields one TripInfo with timestamp 0 and the
                // given city and offset, under mapper code 2.
                if (originCoordinates == 0) {
                    return Observable.just(Optional.of(Collections.singletonList(
                            new TripInfo(0L,
                                    city, offset)))).doOnComplete(new TimestampsResultMapper(this, 2));
                }
                long date = pickupOptions.timestamp.longValue();
                NumberFormatter formatter = new NumberFormatter(19);
                Date originDate = new Date(date);
                // The deprecated Date getters read fields in the JVM's default time zone; getYear
                // counts from 1900 and getMonth from 0, hence the additions, and date % 1000 gives
                // the milliseconds, e.g. 1700000000123 gives 123.
                String fullDate = NumberFormatter.pad(formatter, originDate.getYear() + 1900,
                        4) + "-" + NumberFormatter.pad(formatter, originDate.getMonth() + 1, 2) + "-" + NumberFormatter.pad(formatter, originDate.getDate(), 2) + "T" + NumberFormatter.pad(formatter, originDate.getHours(), 2) + ":" + NumberFormatter.pad(formatter, originDate.getMinutes(), 2) + ":" + NumberFormatter.pad(formatter, originDate.getSeconds(), 2) + "." + NumberFormatter.pad(formatter, date % 1000L, 3);
                TimeApi mapperClient = (TimeApi) client;
                TimeRequest request = new TimeRequest();
                request.date = fullDate;
                request.offset = offset;
                Single single = mapperClient.requestTimestamps(request);
                // concat subscribes to the request only after the leading empty value completes,
                // so mapper code 3 runs before the call. The reply is mapped by NodeFunction
                // against the trip, and a failed Single becomes a value through FallbackFunction
                // with the formatted date. SuccessConsumer then runs after success, and any
                // remaining error goes to NodeFunction(this, 1).
                return Observable.concat(Observable.just(Optional.empty()).doOnComplete(new TimestampsResultMapper(this, 3)), 
                        new ObservableOnErrorNext(new SingleDoAfterSuccess(new SingleOnErrorReturn(
                        new SingleMap(
                                single,
                                new NodeFunction(pickupOptions, 0)), 
                        new FallbackFunction(
                                this, fullDate, pickupOptions, 23), null), new SuccessConsumer(
                        this, 29)).toObservable(),
                        new NodeFunction(this, 1)));

            default:
                ResponseData dstCoordsWithTariff = (ResponseData) obj;
                // A null value or one without an address point clears the cached point and
                // completes empty with StateAction code 0.
                if (dstCoordsWithTariff == null) {
                    client = null;
                    return Observable.just(Optional.empty()).doOnComplete(new StateAction(this, 0));
                }
                app.model.Address3 dstPositionInfo = dstCoordsWithTariff.address;
                if (dstPositionInfo == null || dstPositionInfo.point == null) {
                    client = null;
                    return Observable.just(Optional.empty()).doOnComplete(new StateAction(this, 0));
                }
                // Later isValidOrder calls compare values against this cached point.
                client = dstCoordsWithTariff.address.point;
                // Emits empty with StateAction code 1 before resolve is subscribed, then the
                // resolved value mapped by FunctionDispatcher(1); ResultConsumer(this, 7) runs
                // after success and errors go to NodeFunction(this, 8).
                return Observable.concat(Observable.just(Optional.empty()).doOnComplete(new StateAction(this, 1)),
                        new ObservableOnErrorNext(new SingleDoAfterSuccess(new SingleMap(
                                ((LocationService) logger).resolve((GeoPoint) client),
                                new FunctionDispatcher(1)), new ResultConsumer(this, 7))
                                .toObservable(),
                        new NodeFunction(this, 8)));
        }
    }
}
