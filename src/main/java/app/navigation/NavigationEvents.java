package app.navigation;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Deep links and shortcuts as they are opened: whoever opens one puts its NavigationInfo on opened. */
public final class NavigationEvents {
    public final PublishSubject<NavigationInfo> opened = PublishSubject.create();

    /** Each NavigationInfo opened from now on. */
    public Observable<NavigationInfo> observe() {
        return opened.hide();
    }
}
