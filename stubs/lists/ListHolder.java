// Stand-in for material's date picker list (material's resources need ConstraintLayout's, which Debian's aapt can't link): what workers.TaskRunnable kind 11 scrolls.
package lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A view showing a list, and the list position it is to scroll to. */
public interface ListHolder {
    RecyclerView getRecyclerView();

    View getView();

    int scrollPosition();
}
