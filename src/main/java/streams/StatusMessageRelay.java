package streams;

import io.reactivex.rxjava3.subjects.PublishSubject;

import status.StatusMessage;

/** Passes on the status messages received from the server to whoever subscribes to messages. */
public final class StatusMessageRelay {
    public final PublishSubject<StatusMessage> messages = PublishSubject.create();
}
