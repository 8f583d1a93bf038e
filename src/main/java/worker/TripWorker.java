package worker;

import java.util.function.Function;

import queue.PendingQueue;

import state.ScreenModel;
import state.StateHolder;

/** Trip part of a passenger screen model: state for the screen's trip widget, applied once a view is bound. */
public final class TripWorker extends StateHolder {
    public final PendingQueue queue;

    public TripWorker(ScreenModel owner, Function viewMapper, PendingQueue queue) {
        super(owner, viewMapper);
        this.queue = queue;
    }

    @Override
    public void bind(Object screenView) {
        super.bind(screenView);
        queue.flush();
    }
}
