package screens;

import android.view.View;

import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;
import com.lanviren.taxi.passenger.view.R;

import java.util.function.IntSupplier;

/** The order summary map's padding: kind 0 the top (a fixed size), kind 1 the bottom (the services list over the map plus a margin). */
public final class OrderSummaryOffsetCallback implements IntSupplier {
    public final PassengerOrderSummaryActivity activity;
    public final int size;
    public final int kind;

    public OrderSummaryOffsetCallback(PassengerOrderSummaryActivity activity, int size, int kind) {
        this.activity = activity;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public int getAsInt() {
        switch (kind) {
            case 0:
                return size;
            case 1:
                View list = activity.findViewById(R.id.list);
                return size + (list == null ? 0 : list.getHeight());
            default:
                throw new IllegalArgumentException("OrderSummaryOffsetCallback: unknown kind " + kind);
        }
    }
}
