/*
 * Wraps an event logger in one final field, produced for binding id 7.
 */
package app.di;

import app.diagnostics.EventLogger;

public final class ValueHolder {
    public final EventLogger value;

    public ValueHolder(EventLogger value) {
        this.value = value;
    }
}
