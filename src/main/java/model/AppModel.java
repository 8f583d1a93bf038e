package model;

import app.model.Card;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * What the signed-in session knows about its user, as the app component holds it: the profile and
 * session id, and the streams that announce their changes and the order updates.
 */
public abstract class AppModel {
    /** The user's profile (an app.messages.UserProfile), or null before it is known. */
    public volatile Object userProfile;
    /** The session's id, or null before the session is known. */
    public volatile Card sessionId;
    /** Emits whenever the profile changes. */
    public final BehaviorSubject<Object> userProfiles = BehaviorSubject.create();
    /** Emits whether a session is active, on each change. */
    public final BehaviorSubject<Boolean> sessionStates = BehaviorSubject.createDefault(Boolean.FALSE);
    /** Emits each order (a trips.Trip) the server updates. */
    public final PublishSubject<Object> orderUpdates = PublishSubject.create();
}
