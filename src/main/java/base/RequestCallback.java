package base;

import android.app.PendingIntent;

import androidx.activity.result.IntentSenderRequest;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;

import java.util.function.Consumer;

/**
 * Receives the answer to a screen's request; kind 1: the sign-in screen opens the phone number hint
 * it got; kind 24: a checkout runner takes the answer to its top-up quote request.
 */
public final class RequestCallback implements Consumer<Object> {
    public final Object screen;
    public final int kind;

    public RequestCallback(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (kind == 24) {
            ((checkout.CheckoutViewModel.Runner) screen).onQuoteAnswer(result);
            return;
        }
        if (kind != 1) {
            throw new IllegalArgumentException("RequestCallback: unknown kind " + kind);
        }
        AuthActivity activity = (AuthActivity) screen;
        activity.getActivityResultLauncher().launch(new IntentSenderRequest.Builder((PendingIntent) result).build());
    }
}
