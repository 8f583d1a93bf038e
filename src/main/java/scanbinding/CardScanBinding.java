/*
 * Bundles the card scan layout's root, its camera preview and the overlay icons and text, so the
 * scan screen reaches them through final fields instead of repeated view lookups.
 */
package scanbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.camera.scanui.CameraView;

/** The views of the card scan layout (fragment_scan_card), looked up once after inflation. */
public final class CardScanBinding {
    public final ConstraintLayout root;
    public final CameraView cameraView;
    public final ImageView cardScanIcon;
    public final TextView cardScanText;
    public final ImageView deboucingBack;
    public final ImageView flipView;

    /**
     * Arguments are stored in the order given with no null checks, so each view from the inflated
     * layout must be passed in its matching parameter position; swapping two ImageViews would
     * compile but bind the wrong view.
     */
    public CardScanBinding(ConstraintLayout root, CameraView cameraView, ImageView cardScanIcon, TextView cardScanText,
            ImageView deboucingBack, ImageView flipView) {
        this.root = root;
        this.cameraView = cameraView;
        this.cardScanIcon = cardScanIcon;
        this.cardScanText = cardScanText;
        this.deboucingBack = deboucingBack;
        this.flipView = flipView;
    }
}
