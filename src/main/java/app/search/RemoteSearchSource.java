/*
 * Builds the two search streams straight from the dispatcher's remote search, request mode 0, with
 * no local cache. Id queries join the remote result with a location lookup through combineLatest.
 * Name queries pass the remote results through, turn progress off on each one and start with an
 * empty list.
 */
package app.search;

import app.dispatch5.Dispatcher;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import location.LocationApi;

import app.background.PipelineStep;

public final class RemoteSearchSource extends BaseSearchSource {

    public RemoteSearchSource(LocationApi locationApi, Dispatcher repository) {
        super(locationApi, repository);
    }

    // Combines the repository search with the location lookup.
    @Override
    public Observable searchById(String s) {
        Dispatcher finalDispatcher = super.repository;
        Observable observable1 = finalDispatcher.observe(new requests.RemoteSearchCall(finalDispatcher, s, 0))
                .map(new PipelineStep(12));

        Single single1 = super.locationApi.query(2, s);
        PipelineStep pipelineStep = new PipelineStep(11);
        SingleMap singleMap1 = new SingleMap(single1, pipelineStep);

        FinishRemoteSearchAction finishAction = new FinishRemoteSearchAction(this, 0);
        // FinishRemoteSearchAction mode 0 runs when the lookup ends by success, error or disposal.
        SingleDoFinally singleDoFinally = new SingleDoFinally(singleMap1, finishAction);
        Observable searchResult = singleDoFinally.toObservable();
        searchResult = searchResult.startWithItem(emptyList);

        PipelineStep finalPipelineStep = new PipelineStep(13);
        // The remote side has no empty-list seed, so combineLatest emits nothing until the remote
        // search has answered once, even if the location lookup is already done.
        return Observable.combineLatest(observable1, searchResult, finalPipelineStep);
    }


    // remote by name logic
    @Override
    public Observable searchByName(String s) {
        Dispatcher finalDispatcher = super.repository;

        Observable observable1 = finalDispatcher.observe(new requests.RemoteSearchCall(finalDispatcher, s, 0))
                .map(new PipelineStep(14));

        // DispatchingConsumer mode 0 sets progressSubject to false on each remote result.
        Observable observable2 = observable1.doOnNext(new DispatchingConsumer(this, 0));
        FinishRemoteSearchAction finishAction = new FinishRemoteSearchAction(this, 1);
        ObservableDoFinally observableDoFinally2 = new ObservableDoFinally(observable2, finishAction);

        // Subscribers get the empty list at once, before any remote result arrives.
        return observableDoFinally2.startWithItem(emptyList);
    }
}
