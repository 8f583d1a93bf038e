package results;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.ApiException;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;

import java.util.function.Function;

/**
 * Receives an activity result. Kind 2 hands it to the wrapped function; kind 3 (sign-in screen)
 * reads the phone number the passenger picked from the hint and gives it to the presenter.
 */
public final class ResultHandler<O> implements ActivityResultCallback<O> {
    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Delivers result as if the activity had returned it. */
    public void deliver(O result) {
        onActivityResult(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(O result) {
        switch (kind) {
            case 2:
                ((Function<Object, Object>) target).apply(result);
                break;
            case 3:
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                AuthActivity activity = (AuthActivity) target;
                try {
                    String phone = Identity.getSignInClient(activity).getPhoneNumberFromIntent(activityResult.getData());
                    activity.getPresenter().onPhoneNumberHint(phone);
                } catch (ApiException e) {
                    Log.w("AuthActivity", "Phone Number Hint failed", e);
                }
                break;
            default:
                throw new IllegalArgumentException("ResultHandler: unknown kind " + kind);
        }
    }
}
