package rows;

import android.view.View;
import android.widget.TextView;
import recycler.RowHolder;

/** Finds a row's views and makes its holder. */
public interface RowViewBinder {
    /** The row's title view. */
    TextView titleView(View item);

    RowHolder createHolder(View item);
}
