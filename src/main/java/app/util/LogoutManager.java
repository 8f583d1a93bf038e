package app.util;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Ends the passenger's session: logout tells every screen following loggedOut. */
public final class LogoutManager {
    private final PublishSubject<Object> loggedOut = PublishSubject.create();

    public void logout(Object reason) {
        loggedOut.onNext(reason != null ? reason : Boolean.TRUE);
    }

    public Observable<Object> loggedOut() {
        return loggedOut;
    }
}
