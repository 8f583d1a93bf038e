package settings;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** One on/off setting the screens follow: subject holds its value, once set. */
public final class FlagHolder {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.create();

    public void set(boolean value) {
        subject.onNext(value);
    }
}
