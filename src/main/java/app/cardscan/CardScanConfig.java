/*
 * Shared card scanning constant: a fixed preview size of 1067 by 600.
 */
package app.cardscan;

import android.util.Size;

public abstract class CardScanConfig {
    public static final Size PREVIEW_SIZE = new Size(1067, 600);
}
