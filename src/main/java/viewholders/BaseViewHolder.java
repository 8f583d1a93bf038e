package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list item holders: a RecyclerView holder of one item view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
