package holders;

import android.view.View;
import recycler.RowHolder;

/** The holder of a row that shows a title. */
public class TitleRowHolder extends RowHolder {
    public TitleRowHolder(View item) {
        super(item);
    }
}
