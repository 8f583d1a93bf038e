/*
 * Flow wrapper that pairs an upstream flow with a Rect. Collecting it collects the upstream flow
 * through a RectFilteringCollector that holds the downstream collector and the rect.
 */
package app.cardscan;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class RectFilteringFlow implements Flow {
    public final Flow activity;
    public final Rect element;

    public RectFilteringFlow(Flow flow, Rect rect) {
        this.activity = flow;
        this.element = rect;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object obj = activity.collect(new RectFilteringCollector(collector, element), continuation);
        // Passes the suspension marker through unchanged so the caller suspends; otherwise
        // collection has finished and Unit is returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
