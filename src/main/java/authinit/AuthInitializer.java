package authinit;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;

import authpresenter.AuthPresenter;
import controls.LabelControl;
import db.FenvibexSheet;
import db.Form;
import db.Loader;
import db.PaymentCard;
import db.RegionPicker;
import kotlin.jvm.functions.Function0;

/**
 * The lazily built parts of the sign-in screen, one per kind (0: the phone number field, 1: the message,
 * 2: its presenter, 3: the button that asks for a code, 4: the loader, 6: its region, 7: the dialing code).
 */
public final class AuthInitializer implements Function0<Object> {
    public final AuthActivity activity;
    public final int kind;

    public AuthInitializer(AuthActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new Form(activity, R.id.auth_phone);
            case 1:
                return new FenvibexSheet(activity, R.id.auth_message);
            case 2:
                return new AuthPresenter(activity);
            case 3:
                return new PaymentCard(activity, R.id.auth_get_code);
            case 4:
                return new Loader(activity, R.id.auth_loader);
            case 6:
                return new RegionPicker(activity, R.id.auth_region);
            case 7:
                return new LabelControl(activity, R.id.auth_dialing_code);
            case 5:
            case 8:
            case 9:
            case 10:
                throw new IllegalStateException("AuthInitializer kind " + kind + ": this part is not built on this screen");
            default:
                throw new IllegalArgumentException("AuthInitializer: unknown kind " + kind);
        }
    }
}
