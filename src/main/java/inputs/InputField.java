package inputs;

import android.widget.TextView;

import state.FieldState;

/** An input of a list row: its text and whether it is marked as wrong. */
public final class InputField {
    public final TextView view;

    public InputField(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public void setState(FieldState state) {
        view.setActivated(state == FieldState.ERROR);
    }
}
