package app.form;

import app.signal.Trigger;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Asks a form to be saved: each fire() is pushed to whoever saves the form. */
public final class SaveTrigger {
    public final PublishSubject<Trigger> requests = PublishSubject.create();

    public void fire() {
        requests.onNext(Trigger.INSTANCE);
    }
}
