package userdata;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The signed-in user's data: the profile and the saved cards. */
public final class UserAccountStore {
    public final Object cardStore;
    public final BehaviorSubject user = BehaviorSubject.create();

    public UserAccountStore(Object cardStore) {
        this.cardStore = cardStore;
    }

    /** The user, then each change of it. */
    public Observable observeUser() {
        return user;
    }
}
