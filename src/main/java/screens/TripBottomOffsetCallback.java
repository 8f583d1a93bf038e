package screens;

import app.passenger.ui.BottomSheetController;

import com.lanviren.taxi.passenger.view.PassengerTripActivity;

import java.util.function.IntSupplier;

/** The trip map's bottom padding: the bottom sheet's peek (the sheet built by the panel provider on first read) plus a margin. */
public final class TripBottomOffsetCallback implements IntSupplier {
    public final PassengerTripActivity activity;
    public final int margin;
    public final TripProvider panelProvider;
    private BottomSheetController sheet;

    public TripBottomOffsetCallback(PassengerTripActivity activity, int margin, TripProvider panelProvider) {
        this.activity = activity;
        this.margin = margin;
        this.panelProvider = panelProvider;
    }

    @Override
    public int getAsInt() {
        if (sheet == null) {
            sheet = (BottomSheetController) panelProvider.invoke();
        }
        return margin + sheet.getBehavior().getPeekHeight();
    }
}
