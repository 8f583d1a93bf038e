package adapters;

import android.app.Activity;

import com.lanviren.taxi.android.R;

import java.util.function.Function;

/** Picks one view of a screen (an Activity) for a screen state, by kind: 1 the onboarding step progress. */
public final class ResultAdapter implements Function {
    public final int kind;

    public ResultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        if (kind == 1) {
            return ((Activity) screen).findViewById(R.id.onboarding_progress);
        }
        throw new IllegalArgumentException("ResultAdapter: unknown kind " + kind);
    }
}
