package functions;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

import model.EntityId;

/** Picks the key of one id from a map of keys by id; a map without it fails the stream. */
public final class KeyFunction implements Function<Object, Object> {
    public final EntityId keyId;

    public KeyFunction(EntityId keyId) {
        this.keyId = keyId;
    }

    @Override
    public Object apply(Object keys) {
        Object key = ((Map) keys).get(keyId);
        if (key == null) {
            throw new IllegalStateException("No encryption key " + keyId);
        }
        return key;
    }
}
