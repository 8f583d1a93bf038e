package state;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;
import java.util.function.Function;

import widgets.ClickSource;

/** A clickable holder (button, row): besides its state it emits an empty Optional on each click of its view. */
public class PassengerScreenController extends StateHolder implements ClickSource {
    public final PublishSubject events = PublishSubject.create();

    public PassengerScreenController(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    /** The clicks of the bound view (the same stream as events). */
    @Override
    public Observable clicks() {
        return events;
    }

    @Override
    public void bind(Object screenView) {
        super.bind(screenView);
        if (view instanceof View) {
            ((View) view).setOnClickListener(v -> events.onNext(Optional.empty()));
        }
    }

    @Override
    public void unbind() {
        if (view instanceof View) {
            ((View) view).setOnClickListener(null);
        }
        super.unbind();
    }
}
