/*
 * Supplies parts of a card scan screen on demand: the launch request, the view binding, a
 * controller, and views taken from the camera view. Each instance is fixed to one selector when it
 * is built, and invoke returns the value for that selector. One class therefore serves as several
 * initializers.
 */
package app.cardscan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.camera.scanui.CameraView;
import com.stripe.android.stripecardscan.R;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import cardscan.CardScanRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import scanbinding.CardScanBinding;

// Lazy initializers for CardScanActivity, chosen by the selector.
public final class CardScanViewFactory extends Lambda implements Function0 {
    public final int selector;
    public final CardScanActivity activity;

    public CardScanViewFactory(CardScanActivity cardScanActivity, int selectorValue) {
        super(0);
        this.selector = selectorValue;
        this.activity = cardScanActivity;
    }

    @Override
    public final Object invoke() {
        CardScanActivity activity = this.activity;
        switch (selector) {
            case 0:
                CardScanRequest parcelableRequest = (CardScanRequest) activity.getIntent().getParcelableExtra("request");
                // If the intent has no request extra, this falls back to a new request built from
                // an empty string instead of returning null.
                return parcelableRequest == null ? new CardScanRequest("") : parcelableRequest;
            case 1: {
                int ignored = CardScanActivity.d0;
                // Cases 1, 4, 5 and default all read through activity.m().cameraView, so the
                // binding must be obtainable when they run.
                return activity.m().cameraView.getPreviewFrame();
            }
            case 2:
                return new CardScanController(activity, activity.X);
            case 3:
                // Inflates with no parent and attachToRoot false; the root view is later cast to
                // ConstraintLayout.
                View inflate = activity.getLayoutInflater().inflate(R.layout.fragment_scan_card, null, false);
                // missingId is set before each lookup, so it names the first view that is not
                // found. For example, if cardScanText is absent, the error names the resource for
                // R.id.cardScanText.
                int missingId = R.id.cameraAdapter;
                CameraView cameraView = (CameraView) inflate.findViewById(R.id.cameraAdapter);
                if (cameraView != null) {
                    missingId = R.id.cardScanIcon;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.cardScanIcon);
                    if (imageView != null) {
                        missingId = R.id.cardScanText;
                        TextView textView = (TextView) inflate.findViewById(R.id.cardScanText);
                        if (textView != null) {
                            missingId = R.id.deboucingBack;
                            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.deboucingBack);
                            if (imageView2 != null) {
                                missingId = R.id.flipView;
                                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.flipView);
                                if (imageView3 != null) {
                                    return new CardScanBinding((ConstraintLayout) inflate, cameraView, imageView, textView, imageView2, imageView3);
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; it throws rather than build a binding
                // that holds a null view.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 4: {
                int ignored = CardScanActivity.d0;
                return activity.m().cameraView.getViewFinderBackgroundView();
            }
            case 5: {
                int ignored = CardScanActivity.d0;
                return activity.m().cameraView.getViewFinderBorderView();
            }
            // Any selector other than 0 to 5 lands here and returns the view finder window view.
            default: {
                int ignored = CardScanActivity.d0;
                return activity.m().cameraView.getViewFinderWindowView();
            }
        }
    }
}
