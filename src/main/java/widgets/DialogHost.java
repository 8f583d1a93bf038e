package widgets;

import app.input.Dispatcher;
import app.payload.Payload;
import app.ui.panel.Panel;
import app.ui.panel.PanelEvent;

import dialog.DialogAction;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.function.Function;
import java.util.function.Supplier;

import state.ScreenModel;
import state.StateHolder;

/**
 * The dialog part of a screen model: the panel shown on the screen's view, and the events its
 * buttons produce (results).
 */
public class DialogHost extends StateHolder implements Dispatcher {
    /** What the chosen buttons' handlers produced, in order. */
    public final PublishSubject<Object> results = PublishSubject.create();

    public DialogHost(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    /** Shows the panel, replacing any panel shown before. */
    public void show(Panel panel) {
        setValue(panel);
        setVisible(true);
    }

    /** Shows a one-button panel for the event. */
    @Override
    public void dispatch(PanelEvent event) {
        show(new Panel(0, event.title, event.message, Collections.<Payload>singletonList(event.payload)));
    }

    /** Closes the panel and sends what the button's handler produces; a handler producing null only closes it. */
    public void choose(DialogAction action) {
        dismiss();
        Object handler = action.handler;
        Object event = handler instanceof Supplier ? ((Supplier<?>) handler).get() : handler;
        if (event != null) {
            results.onNext(event);
        }
    }

    public void dismiss() {
        setValue(null);
        setVisible(false);
    }

    /** Shows the panel on a view that shows panels (none while dismissed). */
    @Override
    public void render() {
        super.render();
        if (view instanceof PanelView) {
            ((PanelView) view).showPanel(visible ? (app.ui.panel.Panel) value : null, this);
        }
    }

    /** A screen's view that shows a dialog host's panel (null: none) and hands the button chosen back to the host. */
    public interface PanelView {
        void showPanel(app.ui.panel.Panel panel, DialogHost host);
    }
}
