/*
 * Forwards a stream's value or error into a MaybeSubject: kind 0 completes it with a
 * ProfileResult, 1 fails it with the throwable, and any other kind completes it with an
 * AuthResult.
 */
package app.session;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import app.protocol.AuthResult;
import app.model.ProfileResult;

public final class SubjectConsumer implements Consumer {

    public final int kind;
    public final MaybeSubject subject;

    public SubjectConsumer(MaybeSubject maybeSubject, int i) {
        this.kind = i;
        this.subject = maybeSubject;
    }

    @Override
    public final void accept(Object item) {
        // A MaybeSubject terminates once, so only the first signal reaches its observers.
        switch (this.kind) {
            case 0:
                ProfileResult profileResult = (ProfileResult) item;
                this.subject.onSuccess(profileResult);
                return;
            case 1:
                this.subject.onError((Throwable) item);
                return;
            default:
                this.subject.onSuccess((AuthResult) item);
                return;
        }
    }
}
