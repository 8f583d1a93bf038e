package app.signup;

import app.events.SignupEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Presenter of the signup screen: one-off events and the loading state for the view. */
public class SignupPresenter {
    public boolean loading;
    public final PublishSubject<SignupEvent> events = PublishSubject.create();
    public final BehaviorSubject<Boolean> loadingStates = BehaviorSubject.create();

    /** Sends a one-off event to the view. */
    public void dispatch(SignupEvent event) {
        events.onNext(event);
    }

    /** Sends the current loading flag to the view. */
    public void update() {
        loadingStates.onNext(loading);
    }
}
