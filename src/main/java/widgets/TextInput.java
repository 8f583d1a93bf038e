package widgets;

import app.presentation.ViewField;

/** A text input of a screen's view model; besides a ViewField's state it keeps the keyboard's input type (android.text.InputType flags). */
public class TextInput extends ViewField {
    public int inputType;

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
