package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** The holder of one list row's views. */
public class RowHolder extends RecyclerView.ViewHolder {
    public RowHolder(View item) {
        super(item);
    }
}
