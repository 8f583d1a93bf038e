/*
 * Stores a received verification code and its phone number in a PhoneVerificationModel; only kind
 * 3 is handled, and any other kind makes accept throw.
 */
package callbacks;

import java.util.function.BiConsumer;
import phoneverification.PhoneVerificationModel;

/** Kind 3 takes a received code and the phone it verifies into the verification model. */
public final class IndexedConsumer implements BiConsumer<Object, Object> {
    private final Object target;
    private final int kind;

    public IndexedConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object code, Object phone) {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        // The target must be a PhoneVerificationModel and both arguments Strings, or the casts
        // throw ClassCastException; each call overwrites both fields.
        PhoneVerificationModel model = (PhoneVerificationModel) target;
        model.receivedCode = (String) code;
        model.verifiedPhone = (String) phone;
    }
}
