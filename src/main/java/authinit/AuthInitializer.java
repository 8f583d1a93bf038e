/*
 * Builds a sign-in screen part on demand, chosen by kind: kind 2 gives a presenter driving the
 * activity, and kind 6 a region picker bound to the auth_region view. Each call makes a new
 * object.
 */
package authinit;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;

import authpresenter.AuthPresenter;
import db.RegionPicker;
import kotlin.jvm.functions.Function0;

/** The lazily built parts of the sign-in screen, one per kind (2: its presenter, 6: its region). */
public final class AuthInitializer implements Function0<Object> {
    public final AuthActivity activity;
    public final int kind;

    public AuthInitializer(AuthActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 10 other than 2 and 6 are known but not built here and throw
        // IllegalStateException. Any other value, such as 11 or -1, is an unknown kind.
        switch (kind) {
            case 2:
                return new AuthPresenter(activity);
            case 6:
                return new RegionPicker(activity, R.id.auth_region);
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
                throw new IllegalStateException("AuthInitializer kind " + kind + ": this part is not built on this screen");
            default:
                throw new IllegalArgumentException("AuthInitializer: unknown kind " + kind);
        }
    }
}
