package screens;

import android.view.View;

import com.lanviren.taxi.passenger.view.PassengerTripActivity;

import java.util.function.IntSupplier;

/** The trip map's bottom padding: the bottom panel's height (built by the panel provider on first read) plus a margin. */
public final class TripBottomOffsetCallback implements IntSupplier {
    public final PassengerTripActivity activity;
    public final int margin;
    public final TripProvider panelProvider;
    private View panel;

    public TripBottomOffsetCallback(PassengerTripActivity activity, int margin, TripProvider panelProvider) {
        this.activity = activity;
        this.margin = margin;
        this.panelProvider = panelProvider;
    }

    @Override
    public int getAsInt() {
        if (panel == null) {
            panel = (View) panelProvider.invoke();
        }
        return margin + (panel == null ? 0 : panel.getHeight());
    }
}
