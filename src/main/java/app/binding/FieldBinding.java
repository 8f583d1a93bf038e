package app.binding;

import android.app.Activity;

import com.lanviren.taxi.android.R;

import java.util.function.Function;

/**
 * Picks one view of the operation screen (an Activity) for a field of its screen model, by kind
 * 9 to 18: close button, three prompt buttons, demo flag, feature switch, loading flag, address
 * row, and the date and time buttons.
 */
public final class FieldBinding implements Function {
    public final int kind;

    public FieldBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        Activity activity = (Activity) screen;
        switch (kind) {
            case 9:
                return activity.findViewById(R.id.operation_close);
            case 10:
                return activity.findViewById(R.id.operation_primary);
            case 11:
                return activity.findViewById(R.id.operation_secondary);
            case 12:
                return activity.findViewById(R.id.operation_tertiary);
            case 13:
                return activity.findViewById(R.id.operation_demo_flag);
            case 14:
                return activity.findViewById(R.id.operation_feature);
            case 15:
                return activity.findViewById(R.id.operation_loading);
            case 16:
                return activity.findViewById(R.id.operation_address);
            case 17:
                return activity.findViewById(R.id.operation_date);
            case 18:
                return activity.findViewById(R.id.operation_time);
            default:
                throw new IllegalArgumentException("FieldBinding: unknown kind " + kind);
        }
    }
}
