package screen;

import di.ScreenModule;
import io.reactivex.rxjava3.functions.Consumer;

/** Passes an event from a screen's view on to the screen's component (its events); kind names the channel. */
public final class EventForwarder implements Consumer<Object> {
    public final ScreenModule container;
    public final int kind;

    public EventForwarder(ScreenModule container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        container.events.onNext(event);
    }
}
