/*
 * Forwards each posted value straight to the one consumer given at construction, with no
 * buffering.
 */
package app.fields;

import java.util.function.Consumer;

/** Posts values to one target. */
public final class Relay {
    private final Consumer<Object> target;

    public Relay(Consumer<Object> target) {
        this.target = target;
    }

    public void post(Object value) {
        target.accept(value);
    }
}
