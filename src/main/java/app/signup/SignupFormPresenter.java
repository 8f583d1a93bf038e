package app.signup;

import app.events.SignupState;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.EnumMap;

/** Presenter of the signup form: the view state values by key. */
public class SignupFormPresenter {
    public final EnumMap<SignupState, Object> state = new EnumMap<>(SignupState.class);
    public final PublishSubject<SignupState> changes = PublishSubject.create();

    /** Stores the value under key and tells the view that key changed. */
    public void setState(SignupState key, Object value) {
        state.put(key, value);
        changes.onNext(key);
    }
}
