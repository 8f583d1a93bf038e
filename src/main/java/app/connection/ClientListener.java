/*
 * Base listener whose methods all do nothing, so a subclass overrides only the client events it
 * needs, such as start, stop, messages, pings, timeouts and errors.
 */
package app.connection;

import app.urls.Candidate;

/**
 * Abstract class for communication client listener
 */
public abstract class ClientListener {

    public void onReset() {
    }

    public void onStart() {
    }

    public void onStarted() {
    }

    public void onStop() {
    }

    public void onTimeout(long timeout) {
    }

    public void onMessage(Candidate candidate) {
    }

    public void onPing() {
    }

    public void onError() {
    }

    public void onSend(Candidate candidate) {
    }
}
