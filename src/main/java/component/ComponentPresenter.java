package component;

import app.core.AppContext;

import state.ScreenModel;

/** A screen model built from view-bound components; the base of the presenter screen models. */
public abstract class ComponentPresenter extends ScreenModel {
    public ComponentPresenter(AppContext appContext) {
        super(appContext);
    }
}
