/*
 * Holds an add-card screen and a kind number for one lazily built part, and invoke first checks
 * that the kind is a known one.
 */
package creditcardinit;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the add-card screen, one per kind (0 to 21). */
public final class CreditCardInitializer implements Function0<Object> {
    public final AddCreditCardActivity activity;
    /**
     * Selects the part; only 0 to 21 pass the range check, so kind 22 or -1 throws
     * IllegalArgumentException.
     */
    public final int kind;

    public CreditCardInitializer(AddCreditCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 21) {
            throw new IllegalArgumentException("CreditCardInitializer: unknown kind " + kind);
        }
        throw new IllegalStateException("CreditCardInitializer kind " + kind + ": this part is not built on this screen");
    }
}
