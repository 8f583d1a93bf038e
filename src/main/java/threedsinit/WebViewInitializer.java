/*
 * A Function0 that finds the 3-D Secure screen's web view by id on invoke(). It returns null if
 * called before the activity's layout with that view is set.
 */
package threedsinit;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the 3-D Secure screen; kind 0: its web view. */
public final class WebViewInitializer implements Function0<Object> {
    public final Card3DSecureActivity activity;
    public final int kind;

    public WebViewInitializer(Card3DSecureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 0 is handled; any other kind throws IllegalArgumentException when invoked.
        if (kind != 0) {
            throw new IllegalArgumentException("WebViewInitializer: unknown kind " + kind);
        }
        return activity.findViewById(R.id.card_3ds_web_view);
    }
}
