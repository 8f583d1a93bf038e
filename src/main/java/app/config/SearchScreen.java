package app.config;

import app.core.AppContext;
import app.model.EditField;
import app.dispatch2.SelectorFunction;
import app.form.FieldStore;
import app.form.ListField;

import presenter.ScreenPresenter;

/**
 * Starts with store and receiver null; the constructor only passes the context on.
 */
public final class SearchScreen extends ScreenPresenter {

    public ListField store;
    public EditField receiver;
    /** The close button; the constructor creates it, the presenter sets store and receiver. */
    public FieldStore exitField;

    public SearchScreen(final AppContext context) {
        super(context);
        this.exitField = new FieldStore(this, new SelectorFunction(31));
    }
}
