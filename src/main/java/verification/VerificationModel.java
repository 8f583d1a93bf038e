package verification;

import actions.VerificationAction;

import app.core.AppContext;
import app.event.UpdateEvent;
import app.places.PhoneCode;
import app.route.RouteEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import presenter.BaseScreenModel;

/** The phone verification screen's model: the chosen phone code, and the actions the screen sends its presenter. */
public class VerificationModel extends BaseScreenModel {
    public final PublishSubject<RouteEvent> actions = PublishSubject.create();
    public PhoneCode phoneCode;

    public VerificationModel(AppContext context) {
        super(context);
    }

    /** Sends the action with its value to the presenter. */
    public void send(VerificationAction action, Object value) {
        actions.onNext(new UpdateEvent(action, value));
    }
}
