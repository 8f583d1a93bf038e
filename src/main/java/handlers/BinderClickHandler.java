package handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.presentation.BaseBinding;

/**
 * Handles a tap on a bound screen, chosen by kind; kind 23 (a tap on the trip-complete screen's
 * content outside its inputs) hides the soft keyboard.
 */
public final class BinderClickHandler implements View.OnClickListener {
    public final BaseBinding binding;
    public final int kind;

    public BinderClickHandler(BaseBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 23) {
            throw new IllegalStateException("Unknown BinderClickHandler kind " + kind);
        }
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
