package lambdas;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import repository.EncryptionKeyRepository;

/**
 * A function that keeps what it was made with, chosen by kind; kind 25 encrypts the kept text
 * (a CVV) under the key it is given with the kept EncryptionKeyRepository, as an Optional.
 */
public final class CapturingFunction implements Function<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CapturingFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 25) {
            throw new IllegalStateException("Unknown CapturingFunction kind " + kind);
        }
        return Optional.ofNullable(((EncryptionKeyRepository) first).encrypt((String) value, (String) second));
    }
}
