/*
 * Builds one part of the appearance screen when first invoked, chosen by kind: 0 the mode list, 1
 * the title, each made from the activity and its view id.
 */
package appearanceinit;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.appearance.AppearanceActivity;

import db.FenvibexSheet;

import kotlin.jvm.functions.Function0;

import widget.SettingsState;

/** The lazily built parts of the appearance screen: kind 0 its list of modes, kind 1 its title. */
public final class LazyInitializer implements Function0<Object> {
    public final AppearanceActivity activity;
    public final int kind;

    public LazyInitializer(AppearanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 or 1 throws, so a misnumbered initializer fails on first invoke
        // instead of returning null.
        switch (kind) {
            case 0:
                return new SettingsState(activity, R.id.appearance_list);
            case 1:
                return new FenvibexSheet(activity, R.id.appearance_title);
            default:
                throw new IllegalArgumentException("LazyInitializer: unknown kind " + kind);
        }
    }
}
