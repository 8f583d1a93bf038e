package presenter;

import app.core.AppContext;

import component.ComponentPresenter;

/** A plain screen model whose holders are all set by the controller that creates it. */
public abstract class BaseScreenModel extends ComponentPresenter {
    public BaseScreenModel(AppContext appContext) {
        super(appContext);
    }
}
