package screens;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.view.R;

/** The view on the trip screen that shows the trip's fare. */
public final class TripFareView {
    public final View view;

    /** The fare's parts (set when built from the activity): every line, disputes, overview, amounts, payment, tax. */
    public TextView all;
    public TextView disputes;
    public TextView overview;
    public TextView amountToPay;
    public TextView totalAmount;
    public TextView tripPayment;
    public TextView orderTaxInformation;
    public TextView additionalInfoText;
    public TextView netAmountToPay;

    public TripFareView(View view) {
        this.view = view;
    }

    /** The fare view of the activity's trip layout, with its parts. */
    public TripFareView(Activity activity) {
        this(activity.findViewById(R.id.trip_fare));
        this.all = activity.findViewById(R.id.trip_fare_all);
        this.disputes = activity.findViewById(R.id.trip_fare_disputes);
        this.overview = activity.findViewById(R.id.trip_fare_overview);
        this.amountToPay = activity.findViewById(R.id.trip_fare_amount_to_pay);
        this.totalAmount = activity.findViewById(R.id.trip_fare_total_amount);
        this.tripPayment = activity.findViewById(R.id.trip_fare_payment);
        this.orderTaxInformation = activity.findViewById(R.id.trip_fare_tax_information);
        this.additionalInfoText = activity.findViewById(R.id.trip_fare_additional_info);
        this.netAmountToPay = activity.findViewById(R.id.trip_fare_net_amount_to_pay);
    }
}
