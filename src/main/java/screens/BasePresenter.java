package screens;

import app.context.ScreenContext;
import app.core.ApplicationComponent;
import app.ui.styles.ListenerGroup;

import layout.LayoutConfig;

import transition.TransitionType;

/**
 * Base of the trip flow's screens: an order-flow screen that takes its dependencies from the
 * session's graph (initDependencies runs in this constructor, before the screen's own fields and
 * setup), follows the session's live streams (component), and ends with onBack, handing the flow
 * the next screen it chose (navigation; null to just go back).
 */
public abstract class BasePresenter extends app.payment.OrderTrackingPresenter {
    /** The application component the screen runs in (null where no application is running). */
    public final ApplicationComponent appComponent;
    /** The session's live streams (trips, drivers, orders, connection, map settings). */
    public final SessionStreams component;
    /** Hears the screen's view come and go: the map, the presenter's own callback. */
    public final ListenerGroup viewCallbacks = new ListenerGroup(9);
    /** How the screen's bottom sheet is laid out. */
    public LayoutConfig biFactory;
    /** Where the flow goes after this screen; null to go back. */
    public NextScreen navigation;
    /** Whether the screen enters sliding from the right. */
    public boolean isRightToLeft;
    /** The trip summary shown in the screen's header. */
    public Object tripInfo;

    public BasePresenter(ScreenContext state) {
        super(state);
        this.appComponent = host;
        this.component = host != null ? host.sessionStreams : new SessionStreams();
        if (host != null && host.appComponent != null) {
            initDependencies(host.appComponent);
        }
    }

    public void bindTripInfo(Object info) {
        this.tripInfo = info;
    }

    /** Sends a command with its value to the view. */
    public void update(Enum command, Object value) {
        emit(command, value);
    }

    public TransitionType getTransitionType() {
        return getTransition();
    }

    /** Attaches or detaches the screen's view: every registered view callback hears it. */
    public void attachView(Object view) {
        viewCallbacks.dispatchAttached(view);
    }

    public void detachView(Object view) {
        viewCallbacks.dispatchDetached(view);
    }

    /** Ends the screen; the flow goes to navigation. */
    public void onBack() {
        finish(navigation);
    }

    /** Releases what the screen holds; runs once when it ends. */
    public void onDestroy() {
    }

    @Override
    public void onStop() {
        super.onStop();
        onDestroy();
    }
}
