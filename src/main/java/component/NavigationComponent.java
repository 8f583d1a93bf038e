package component;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.input.Dispatcher;
import app.ui.panel.PanelEvent;

import java.util.function.Function;

import queue.PendingQueue;

import state.ScreenModel;
import state.StateHolder;

/**
 * Navigation part of a screen model: shows panels on its view (queued until a view is bound) and
 * reports back presses and navigation events from the view.
 */
public final class NavigationComponent extends StateHolder implements Dispatcher {
    public final PendingQueue queue;
    public final PublishSubject events = PublishSubject.create();
    public final PublishSubject backPressed = PublishSubject.create();
    /** The panel last asked for, shown again whenever a view binds. */
    public Object panel;

    public NavigationComponent(ScreenModel owner, Function viewMapper, PendingQueue queue) {
        super(owner, viewMapper);
        this.queue = queue;
    }

    @Override
    public void bind(Object screenView) {
        super.bind(screenView);
        queue.flush();
    }

    /** Shows the event's panel (see showPanel). */
    @Override
    public void dispatch(PanelEvent event) {
        showPanel(event);
    }

    public void showPanel(Object panel) {
        queue.run(view != null, () -> {
            this.panel = panel;
            setValue(panel);
        });
    }
}
