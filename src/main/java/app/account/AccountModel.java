package app.account;

import actions.AccountAction;

import app.core.AppContext;
import app.event.UpdateEvent;
import app.places.PhoneCode;
import app.route.RouteEvent;
import app.widgets.ToolbarView;

import io.reactivex.rxjava3.subjects.PublishSubject;

import presenter.BaseScreenModel;

/** The account screen's model: its toolbar, the chosen phone code, and the actions the screen sends its presenter. */
public class AccountModel extends BaseScreenModel {
    public final ToolbarView toolbar = new ToolbarView();
    public final PublishSubject<RouteEvent> actions = PublishSubject.create();
    public PhoneCode phoneCode;

    public AccountModel(AppContext context) {
        super(context);
    }

    /** Sends the action with its value to the presenter. */
    public void send(AccountAction action, Object value) {
        actions.onNext(new UpdateEvent(action, value));
    }
}
