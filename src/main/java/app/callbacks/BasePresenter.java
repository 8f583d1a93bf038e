package app.callbacks;

import app.routing.Route;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

import locator.ServiceLocator;

import presenter.BaseController;

import state.ScreenModel;

/**
 * A controller as the screens' presenters extend it: BaseController with the screen model also
 * reachable under the names those presenters read it by. Subclasses implement createStateStream
 * (the screen's events), createPresenter (its screen model) and initialize (one event).
 */
public abstract class BasePresenter extends BaseController implements app.signup.ScreenViewPresenter {
    // No initializers: these are set while BaseController's constructor runs, before
    // createStateStream reads them, and an initializer would reset them afterwards.
    /** The screen model createPresenter made; the same object as presenter, model and view. */
    public ScreenModel screenState;
    public ScreenModel model;
    public ScreenModel view;
    /** The route's service locator (strings and texts), under the name presenters read it by. */
    public ServiceLocator resources;
    /** Named texts the screen shows by key (such as ONBOARDING_WALLET_SAFETY); set by the screen that builds the presenter. */
    public Map<String, String> strings;
    /** The formats list rows show values with; set by the screen that builds the presenter. */
    public formatting.Formatters formatters;
    /** The context the presenter's rows load images with. */
    public android.content.Context context;

    /** The last value sent to the view for each view command (an enum constant of the screen's command set). */
    public final Map<Enum, Object> viewCommands = new LinkedHashMap<>();
    /** Every view command as it is sent: a pair of command and value, for the view to apply. */
    public final PublishSubject<Object[]> commandStream = PublishSubject.create();

    /** Whether the screen presents through this presenter now, and the data it presents (null for none). */
    public boolean active;
    public Object data;

    public BasePresenter(Route route) {
        super(route);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    protected void onPresenterCreated(ScreenModel presenter) {
        this.screenState = presenter;
        this.model = presenter;
        this.view = presenter;
        this.resources = this.services;
    }

    /** Sends a command with its value to the view: kept as the command's latest value and pushed on commandStream. */
    public void emit(Enum command, Object value) {
        viewCommands.put(command, value);
        commandStream.onNext(new Object[]{command, value});
    }
}
