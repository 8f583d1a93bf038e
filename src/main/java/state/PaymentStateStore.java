package state;

import app.model.Card;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.Optional;

/**
 * The payment state of the session: the session as last known (its profile's id is the wallet to
 * prefer) and updates, an Optional of that profile id each time it changes.
 */
public final class PaymentStateStore {
    public final BehaviorSubject<Optional<Card>> updates = BehaviorSubject.create();
    public SessionInfo sessionInfo;

    /** The signed-in session as the payment state sees it. */
    public static final class SessionInfo {
        public final Profile profile;

        public SessionInfo(Profile profile) {
            this.profile = profile;
        }
    }

    /** The passenger's profile; its id is a Card message. */
    public static final class Profile {
        public final Card id;

        public Profile(Card id) {
            this.id = id;
        }
    }

    /** Sets the session and publishes its profile id (empty when there is none). */
    public void setSession(SessionInfo session) {
        this.sessionInfo = session;
        updates.onNext(Optional.ofNullable(session != null ? session.profile.id : null));
    }
}
