/*
 * Forwards the clicked order item's link to the history adapter's linkClicks consumer; target and
 * item are untyped and cast only at click time.
 */
package clicks;

import android.view.View;
import orderhistory.OrderHistoryAdapter;
import orderhistory.OrderItem;

/** Kind 12 opens the order item's link through the history adapter. */
public final class IndexedClickHandler implements View.OnClickListener {
    private final int kind;
    private final Object target;
    private final Object item;

    public IndexedClickHandler(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Any other kind, or a target or item of the wrong type, fails only when the view is
        // clicked.
        if (kind != 12) {
            throw new IllegalStateException("kind " + kind);
        }
        ((OrderHistoryAdapter) target).linkClicks.accept(((OrderItem) item).getLink());
    }
}
