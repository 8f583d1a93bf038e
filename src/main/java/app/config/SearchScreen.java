/*
 * A screen presenter built from an AppContext that holds an edit field and an event receiver, both
 * of which the constructor leaves unset.
 */
package app.config;

import app.core.AppContext;
import app.model.EditField;
import app.core.EventReceiver;

import presenter.ScreenPresenter;

public final class SearchScreen extends ScreenPresenter {

    public EditField store;
    public EventReceiver receiver;

    public SearchScreen(final AppContext context) {
        super(context);
    }
}
