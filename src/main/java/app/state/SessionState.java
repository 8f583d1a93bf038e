package app.state;

import app.core.CoreEvent;
import app.core.CoreState;
import app.executor.TaskExecutor;
import app.model.Card;
import app.model.UserSettings;
import app.protocol.AccountData;
import app.protocol.Message2;
import app.protocol.ProfileSettings;
import app.protocol.SessionData;
import app.protocol.SessionInfo;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The signed-in session as the server last described it (AuthResponseMessage): its ids, info,
 * messages, items and settings, with subjects the screens observe.
 */
public final class SessionState extends CoreState {
    public UserSettings userSettings;
    public Card sessionId;
    public Card ownerId;
    public Card profileId;
    /** A token waiting to be delivered again as a SessionMessage when a new session starts. */
    public String pendingToken;
    public SessionInfo sessionInfo;
    public Message2 primaryMessage;
    public Message2 secondaryMessage;
    public SessionData sessionData;
    public AccountData account;

    public final BehaviorSubject<Optional<Card>> profileIdSubject = BehaviorSubject.createDefault(Optional.empty());
    public final BehaviorSubject<List> itemsSubject = BehaviorSubject.createDefault(Collections.emptyList());
    public final BehaviorSubject<Optional<ProfileSettings>> settingsSubject = BehaviorSubject.createDefault(Optional.empty());
    public final BehaviorSubject<Optional<Message2>> secondaryMessageSubject = BehaviorSubject.createDefault(Optional.empty());
    /** Emits this state after each change the sign-in answer made. */
    public final PublishSubject<SessionState> changes = PublishSubject.create();
    /** The newer app version the server announced, once. */
    public final MaybeSubject<String> versionSubject = MaybeSubject.create();

    public SessionState(TaskExecutor executor) {
        super(executor);
    }

    public void setSecondaryMessage(Message2 message) {
        secondaryMessage = message;
        secondaryMessageSubject.onNext(Optional.ofNullable(message));
    }

    /** Announces that the open session closed with the code, and forgets its id. */
    public void closeSession(int code) {
        emit(new CoreEvent(null, sessionId, code));
        sessionId = null;
    }

    public void notifyChanged() {
        changes.onNext(this);
    }
}
