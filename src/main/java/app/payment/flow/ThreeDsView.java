package app.payment.flow;

import android.app.Activity;

import app.places.IntKey;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import presenter.BaseScreenModel;

import state.ScreenModel;
import state.StateHolder;

import widgets.ClickSource;
import widgets.DialogHost;

/** The 3-D Secure screen's model: its toolbar (title, close icon, loading indicator) and its dialogs. */
public final class ThreeDsView extends BaseScreenModel {
    public final Toolbar toolbar;
    public final DialogHost dialogHost;

    public ThreeDsView(ThreeDsPresenter presenter) {
        super(presenter);
        this.toolbar = new Toolbar(this);
        this.dialogHost = new DialogHost(this, Function.identity());
    }

    /** The screen's toolbar: title and close icon shown on the screen, and its close taps as clicks. */
    public static final class Toolbar extends StateHolder implements ClickSource {
        public final StateHolder loadingIndicator;
        private final PublishSubject<Object> taps = PublishSubject.create();
        public String title;
        public IntKey icon;

        public Toolbar(ScreenModel owner) {
            super(owner, Function.identity());
            this.loadingIndicator = new StateHolder(owner, Function.identity());
        }

        public void setTitle(String title) {
            this.title = title;
            render();
        }

        public void setIcon(IntKey icon) {
            this.icon = icon;
        }

        /** Called by the screen when the close icon is tapped. */
        public void click() {
            taps.onNext(this);
        }

        @Override
        public Observable clicks() {
            return taps;
        }

        /** Shows the title as the screen's title. */
        @Override
        public void render() {
            if (view instanceof Activity && title != null) {
                ((Activity) view).setTitle(title);
            }
        }
    }
}
