package components;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

import state.ScreenModel;

import widgets.DialogHost;

/** A panel shown over a screen; events are what its buttons' handlers produced. */
public class DetailPanel extends DialogHost {
    public final Observable<Object> events = results;

    public DetailPanel(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
