package screens;

import app.passenger.ui.AddressSection;
import app.passenger.ui.BottomSheetController;
import app.passenger.ui.OrderSection;
import app.passenger.ui.PeekHeightHelper;
import app.passenger.ui.TipSection;
import app.passenger.ui.TripDetailsSection;
import app.passenger.ui.TripSection;
import base.MapController;
import com.lanviren.taxi.passenger.view.PassengerTripActivity;
import com.lanviren.taxi.passenger.view.R;

import db.FenvibexSheet;
import db.PaymentCard;
import db.TripCancelButton;
import db.TripRoute;
import kotlin.jvm.functions.Function0;

/**
 * The lazily built parts of the trip screen, one per kind: 4, 17, 18 its details, fare and status views, 5 its
 * background, 12 its bottom sheet (app.passenger.ui.BottomSheetController over the bottom panel), 13 its title,
 * 15 its map; 0 and 10 the route to the destination and a further route, 1 the details section, 2 the order section,
 * 3 the address section, 6 the trip section, 7 the tip section, 8 the tip's card, 9 the cancel button, 14 the info
 * sheet, 16 the payment card.
 */
public final class TripProvider implements Function0<Object> {
    public final PassengerTripActivity activity;
    public final int kind;

    public TripProvider(PassengerTripActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 18) {
            throw ScreenParts.unknown("TripProvider", kind);
        }
        switch (kind) {
            case 0:
                return new TripRoute(activity, R.id.trip_route_to_destination);
            case 1:
                return new TripDetailsSection(activity, R.id.trip_details_section, R.id.trip_details_description,
                        R.id.trip_details_rating, R.id.trip_details_fare_range, R.id.trip_details_rated);
            case 2:
                return new OrderSection(activity, R.id.trip_order_section);
            case 3:
                return new AddressSection(activity, R.id.trip_address_section, R.id.trip_address_origin);
            case 4:
                return new TripDetailsView(activity);
            case 6:
                return new TripSection(activity, R.id.trip_section, R.id.trip_waiting_for_driver, R.id.trip_booking_number);
            case 7:
                return new TipSection(activity, R.id.trip_tip_section);
            case 8:
                return new PaymentCard(activity, R.id.trip_tip_card);
            case 9:
                return new TripCancelButton(activity, R.id.trip_cancel_button);
            case 10:
                return new TripRoute(activity, R.id.trip_secondary_route);
            case 14:
                return new FenvibexSheet(activity, R.id.trip_info_sheet);
            case 16:
                return new PaymentCard(activity, R.id.trip_payment_card);
            case 5:
                return activity.findViewById(R.id.trip_background);
            case 12: {
                // The bottom panel as the trip's sheet: shown, its least peek the sheet's peek dimension.
                PeekHeightHelper peek = new PeekHeightHelper(R.dimen.trip_sheet_peek);
                peek.visible = true;
                return new BottomSheetController(activity, peek, activity.findViewById(R.id.trip_sheet_menu),
                        activity.findViewById(R.id.trip_sheet_fade));
            }
            case 13:
                return new TripTitleView(activity);
            case 15:
                return new MapController(activity);
            case 17:
                return new TripFareView(activity);
            case 18:
                return new TripStatusView(activity.findViewById(R.id.trip_status));
            default:
                throw ScreenParts.notBuilt("TripProvider", kind);
        }
    }
}
