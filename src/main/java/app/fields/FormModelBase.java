package app.fields;

import app.core.AppContext;

import java.util.function.Function;

import presenter.BasePresenter;

/** Base of form screen models: a screen model whose text fields are InputFields. */
public abstract class FormModelBase extends BasePresenter {
    protected FormModelBase(AppContext context) {
        super(context);
    }

    /** A new text field of this form, shown on the view its mapper picks. */
    public InputField createInput(Function viewMapper) {
        return new InputField(this, viewMapper);
    }
}
