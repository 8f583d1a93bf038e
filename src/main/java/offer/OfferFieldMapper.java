package offer;

import android.app.Activity;

import com.lanviren.taxi.android.R;

import java.util.function.Function;

/**
 * For the offer screen, by kind: 0 to 5 pick its extra, price, demand, info, duration and note
 * views, 7 its cancel button (views of the Activity); 6 maps a tapped OfferLine to its option.
 */
public final class OfferFieldMapper implements Function {
    public final int kind;

    public OfferFieldMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        if (kind == 6) {
            return ((OfferLine) obj).option;
        }
        Activity activity = (Activity) obj;
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.fares_extra);
            case 1:
                return activity.findViewById(R.id.fares_price);
            case 2:
                return activity.findViewById(R.id.fares_demand);
            case 3:
                return activity.findViewById(R.id.fares_info);
            case 4:
                return activity.findViewById(R.id.fares_duration);
            case 5:
                return activity.findViewById(R.id.fares_note);
            case 7:
                return activity.findViewById(R.id.fares_cancel);
            default:
                throw new IllegalArgumentException("OfferFieldMapper: unknown kind " + kind);
        }
    }
}
