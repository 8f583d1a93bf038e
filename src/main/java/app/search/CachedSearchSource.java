/*
 * Builds the two search streams on top of a cached local data source. Each stream joins the
 * dispatcher's remote search (request mode 1) with a second source through combineLatest and
 * PipelineStep(13). That second source is the location lookup for id queries, or the item store's
 * updates for name queries. Both sides are seeded with the empty list, so the first combined value
 * arrives without waiting for either real source.
 */
package app.search;

import app.dispatch5.Dispatcher;

import com.google.android.gms.internal.measurement.Q1_2;

import data.ItemStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import location.LocationApi;

import app.rx.RxMapper;

import app.background.PipelineStep;

public final class CachedSearchSource extends BaseSearchSource {

    public final Q1_2 dataSource;

    public CachedSearchSource(Q1_2 dataSource, LocationApi locationApi, Dispatcher repository) {
        super(locationApi, repository);
        this.dataSource = dataSource;
    }

    // Combines the repository search with the location lookup.
    @Override
    public Observable searchById(String id) {
        Dispatcher finalDispatcher = super.repository;

        // repository search
        Observable searchResult = finalDispatcher.observe(new requests.RemoteSearchCall(finalDispatcher, id, 1)).map(new RxMapper(16))
                .map(new PipelineStep(17));

        // combineLatest emits only once every source has emitted, so this seed lets location
        // results show before the repository answers.
        searchResult = searchResult.startWithItem(emptyList);

        Single single1 = super.locationApi.query(2, id);
        PipelineStep pipelineStep = new PipelineStep(11);
        SingleMap singleMap1 = new SingleMap(single1, pipelineStep);

        FinishDataSourceAction finishAction = new FinishDataSourceAction(this, 1);
        // FinishDataSourceAction mode 1 runs when the lookup succeeds, fails or is disposed.
        SingleDoFinally singleDoFinally = new SingleDoFinally(singleMap1, finishAction);

        Observable location = singleDoFinally.toObservable();
        // The empty list comes first, then the single lookup result, so this side also has a value
        // from the start.
        Observable combinedLocation = Observable.concat(Observable.just(emptyList), location);

        PipelineStep finalPipelineStep = new PipelineStep(13);
        Observable observable2 = Observable.combineLatest(searchResult, combinedLocation, finalPipelineStep);

        return observable2;
    }

    // Combines the repository search with the updates of the data source.
    @Override
    public Observable searchByName(String s) {
        Dispatcher finalDispatcher = super.repository;

        // repository search
        Observable searchResult = finalDispatcher.observe(new requests.RemoteSearchCall(finalDispatcher, s, 1))
                .map(new RxMapper(16)).map(new PipelineStep(15));
        searchResult = searchResult.startWithItem(emptyList);

        // The store's BehaviorSubject replays its latest items, if any, to each subscriber, so the
        // chain below starts from the present contents.
        BehaviorSubject observable1 = ((ItemStore) dataSource.c).observeItems();
        requests.SearchMapper searchMapper = new requests.SearchMapper(this.dataSource);
        ObservableDistinctUntilChanged distinctObservable1 =
                new ObservableDistinctUntilChanged(observable1, Functions.identity(), searchMapper);
        requests.SearchMapper searchMapper2 = new requests.SearchMapper(this.dataSource);
        ObservableSwitchMapSingle switchMapObservable1 =
                new ObservableSwitchMapSingle(distinctObservable1, searchMapper2, false);
        RxMapper mapper_ = new RxMapper(12);
        ObservableDistinctUntilChanged distinctObservable2 =
                new ObservableDistinctUntilChanged(switchMapObservable1, Functions.identity(), mapper_);
        PipelineStep finalPipelineStep = new PipelineStep(16);
        Observable searchResult2 = distinctObservable2
                .map(finalPipelineStep)
                .doOnNext(new DispatchingConsumer(this, 1));

        FinishDataSourceAction finishAction = new FinishDataSourceAction(this, 0);
        ObservableDoFinally finishedSubject = new ObservableDoFinally(searchResult2, finishAction);
        Observable empty = Observable.just(emptyList);
        Observable emptyResult = Observable.concat(empty, finishedSubject);
        return Observable.combineLatest(searchResult, emptyResult, new PipelineStep(13));
    }

}
