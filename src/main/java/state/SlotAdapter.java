package state;

import android.app.Activity;

import com.lanviren.taxi.android.R;

import java.util.function.Function;

/** Picks one view of a screen (an Activity) for a screen state, by kind: 28 the onboarding page indicator. */
public final class SlotAdapter implements Function {
    public final int kind;

    public SlotAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        if (kind == 28) {
            return ((Activity) screen).findViewById(R.id.onboarding_pages);
        }
        throw new IllegalArgumentException("SlotAdapter: unknown kind " + kind);
    }
}
