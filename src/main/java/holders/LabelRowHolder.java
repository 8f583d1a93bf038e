package holders;

import android.view.View;
import recycler.RowHolder;

/** The holder of a row that shows a label. */
public class LabelRowHolder extends RowHolder {
    public LabelRowHolder(View item) {
        super(item);
    }
}
