package app.cardscan;

import android.graphics.Rect;

import kotlin.Unit;

public final class RectFilteringFlow implements Xf.i {
    public final Xf.i activity;
    public final Rect element;

    public RectFilteringFlow(Xf.i flow, Rect rect) {
        this.activity = flow;
        this.element = rect;
    }

    @Override
    public final Object b(Xf.j_2 collector, Bf.c_2 continuation) {
        // Wraps the downstream collector with the rect. A suspension marker is passed back
        // unchanged, and any other result becomes Unit.
        Object obj = activity.b(new RectFilteringCollector(collector, element), continuation);
        return obj == Cf.a_2.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
