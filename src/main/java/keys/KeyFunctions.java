/*
 * Maps a value to a key by kind: kind 29 casts the value to an Offer and returns its productId,
 * and any other kind throws IllegalArgumentException.
 */
package keys;

import app.messages.Offer;

import java.util.function.Function;

/** Key extractors; kind 29 gives an offer's product id. */
public final class KeyFunctions implements Function<Object, Object> {
    public final int kind;

    public KeyFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 29) {
            return ((Offer) value).productId;
        }
        throw new IllegalArgumentException("KeyFunctions: unknown kind " + kind);
    }
}
