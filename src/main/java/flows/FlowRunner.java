package flows;

import domain.Place;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

/** Runs the steps of a booking flow for its host screen: the chosen place and the step reached. */
public final class FlowRunner {
    public Object host;
    public Place place;
    public int step;

    /** Runs the step when subscribed, then the action. */
    public Completable run(Object host, Runnable stepToRun, Action then) {
        this.host = host;
        return Completable.fromRunnable(stepToRun).doOnComplete(then);
    }
}
