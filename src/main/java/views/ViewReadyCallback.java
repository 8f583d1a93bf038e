package views;

import android.view.View;

/** Told when a view has been made and can be shown. */
public interface ViewReadyCallback {
    void onViewReady(View view);
}
