/*
 * Maps a screen to one of its views by looking up the resource id that kind selects. Kinds 14 to
 * 30 pick views of the profile edit layout and kind 31 the region picker's close view. Every other
 * kind throws IllegalArgumentException. findViewById gives null when the screen's current layout
 * has no view with that id, and that null is returned as it is.
 */
package app.dispatch2;

import android.app.Activity;

import com.lanviren.taxi.android.R;

import java.util.function.Function;

/**
 * Picks one view of a screen (an Activity) for a field of its screen model, by kind: 14 to 29 and
 * 30 the profile edit screen's fields and its close button, 31 the region picker's close button.
 */
public final class SelectorFunction implements Function {
    /**
     * Set once in the constructor, so one instance always selects the same view.
     */
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        // The cast comes before the switch, so a screen that is not an Activity fails with
        // ClassCastException even for an unknown kind.
        Activity activity = (Activity) screen;
        switch (kind) {
            case 14:
                return activity.findViewById(R.id.profile_referral_code);
            case 15:
                return activity.findViewById(R.id.profile_region);
            case 16:
                return activity.findViewById(R.id.profile_region_flag);
            case 17:
                return activity.findViewById(R.id.profile_number);
            case 18:
                return activity.findViewById(R.id.profile_name);
            case 19:
                return activity.findViewById(R.id.profile_email);
            case 20:
                return activity.findViewById(R.id.profile_emergency_region);
            case 21:
                return activity.findViewById(R.id.profile_emergency_region_flag);
            case 22:
                return activity.findViewById(R.id.profile_emergency_number);
            case 23:
                return activity.findViewById(R.id.profile_emergency_toggle);
            case 24:
                return activity.findViewById(R.id.profile_delete_account);
            case 25:
                return activity.findViewById(R.id.profile_logout);
            case 26:
                return activity.findViewById(R.id.profile_image_picker);
            case 27:
                return activity.findViewById(R.id.profile_save);
            case 28:
                return activity.findViewById(R.id.profile_avatar);
            case 29:
                return activity.findViewById(R.id.profile_avatar_button);
            case 30:
                return activity.findViewById(R.id.profile_close);
            case 31:
                return activity.findViewById(R.id.region_close);
            default:
                // Reached only for kinds below 14 or above 31, since every value from 14 to 31 has
                // its own case.
                throw new IllegalArgumentException("SelectorFunction: unknown kind " + kind);
        }
    }
}
