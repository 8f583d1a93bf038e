package app.fields;

import app.model.EditField;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import state.ScreenModel;

import widgets.ItemSource;

/** A text field of a form: its text and focus changes, its hint and the error shown under it. */
public class InputField extends EditField implements ItemSource {
    /** Focus changes of the field (true when it gained focus). */
    public final Observable<Boolean> focusChanges = focus;
    /** The texts the user types, under the name the card form reads them by (a profile field's textChanges are its focus). */
    public final PublishSubject<String> textChanges = typedTexts;
    public String hint;

    public InputField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void showError(String error) {
        setError(error);
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setHint(hint);
        }
    }

    /** The kind of text the field takes (android.text.InputType flags), which picks the keyboard. */
    public int inputType;

    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setInputType(inputType);
        }
    }

    @Override
    public Observable items() {
        return focusChanges;
    }
}
