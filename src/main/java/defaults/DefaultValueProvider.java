package defaults;

import android.app.Activity;

import com.lanviren.taxi.android.R;

import java.util.function.Function;

/**
 * Picks one view of the onboarding screen (an Activity) for a screen state, by kind: 14 the header,
 * 15 the body text, 16 the footer, 17 the next-step button, 18 the previous-step button.
 */
public final class DefaultValueProvider implements Function {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        Activity activity = (Activity) screen;
        switch (kind) {
            case 14:
                return activity.findViewById(R.id.onboarding_header);
            case 15:
                return activity.findViewById(R.id.onboarding_body);
            case 16:
                return activity.findViewById(R.id.onboarding_footer);
            case 17:
                return activity.findViewById(R.id.onboarding_next);
            case 18:
                return activity.findViewById(R.id.onboarding_back);
            default:
                throw new IllegalArgumentException("DefaultValueProvider: unknown kind " + kind);
        }
    }
}
