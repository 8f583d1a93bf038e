package app.navigation;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Deep links and shortcuts as they are opened: whoever opens one puts its NavigationInfo on opened; the last one reaches a later follower too (the home screen opens after the launch). */
public final class NavigationEvents {
    public final BehaviorSubject<NavigationInfo> opened = BehaviorSubject.create();

    /** The last NavigationInfo opened, then each one opened from now on. */
    public Observable<NavigationInfo> observe() {
        return opened.hide();
    }
}
