package app.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;
import java.util.regex.Pattern;

import state.ScreenModel;
import state.StateHolder;
import widgets.ValueSource;

/**
 * A text field of a screen model: its text (setText, or update with any value, null forgetting it),
 * shown on the view its mapper picks, and the focus changes of that view (true when it gains focus).
 * An optional pattern says which texts the field accepts. Its changes are the texts the user types.
 */
public class EditField extends StateHolder implements ValueSource {
    public final PublishSubject<Boolean> focus = PublishSubject.create();
    /** The same stream as focus, under the name the profile form reads it by (its input is complete when the focus leaves). */
    public final PublishSubject<Boolean> textChanges = focus;
    /** The texts the user types. */
    public final PublishSubject<String> typedTexts = PublishSubject.create();
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            if (!rendering) {
                typedTexts.onNext(text.toString());
            }
        }
    };
    /** Set while the model's own text is shown, so only the user's typing counts as a change. */
    private boolean rendering;
    /** The texts this field accepts, or null for any text. */
    public final Pattern pattern;

    public EditField(ScreenModel owner, Function viewMapper) {
        this(owner, viewMapper, null);
    }

    public EditField(ScreenModel owner, Function viewMapper, String pattern) {
        super(owner, viewMapper);
        this.pattern = pattern == null ? null : Pattern.compile(pattern);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public Observable changes() {
        return typedTexts;
    }

    /** The validation error shown on the field, or null for none. */
    public String error;

    public void setError(String error) {
        this.error = error;
        render();
    }

    /** The hint shown while the field is empty, or null for none. */
    public String placeholder;

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        render();
    }

    /** Empties the field's text. */
    public void clear() {
        setText("");
    }

    /** Shows the value as the field's text; null forgets the model's text and leaves what the user typed. */
    public void update(Object value) {
        if (value == null) {
            this.value = null;
            this.hasValue = false;
            return;
        }
        setValue(value.toString());
    }

    @Override
    public void render() {
        rendering = true;
        try {
            super.render();
            if (view instanceof TextView) {
                ((TextView) view).setError(error);
                if (placeholder != null) {
                    ((TextView) view).setHint(placeholder);
                }
            }
        } finally {
            rendering = false;
        }
    }

    @Override
    public void bind(Object screenView) {
        super.bind(screenView);
        if (view instanceof View) {
            ((View) view).setOnFocusChangeListener((v, hasFocus) -> focus.onNext(hasFocus));
        }
        // watcher is still null when the owner binds this field from within the constructor.
        if (view instanceof TextView && watcher != null) {
            ((TextView) view).addTextChangedListener(watcher);
        }
    }

    @Override
    public void unbind() {
        if (view instanceof View) {
            ((View) view).setOnFocusChangeListener(null);
        }
        if (view instanceof TextView && watcher != null) {
            ((TextView) view).removeTextChangedListener(watcher);
        }
        super.unbind();
    }
}
