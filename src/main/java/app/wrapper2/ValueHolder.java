/*
 * A BaseHolder whose single value goes straight to the superclass constructor.
 */
package app.wrapper2;

import app.holder.BaseHolder;

public final class ValueHolder extends BaseHolder {
    public ValueHolder(Object value) {
        super(value);
    }
}
