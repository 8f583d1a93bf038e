package component;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;
import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

import widgets.ClickSource;

/** Trip options row of a screen: an icon and a description shown on its view; it emits an empty Optional on each click of its view. */
public final class TripOptionsComponent extends StateHolder implements ClickSource {
    public final PublishSubject events = PublishSubject.create();
    public Object icon;
    public String description;

    public TripOptionsComponent(ScreenModel owner, Function viewMapper) {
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

    public void setIcon(Object icon) {
        this.icon = icon;
        render();
    }

    public void setDescription(String description) {
        this.description = description;
        setValue(description);
    }
}
