/*
 * BaseAction whose execute enables the controller's payment presenter and shows its enabled text.
 * It has the same effect as a nonzero-kind DelayedAction, but without that class's switch to a
 * next action on finish.
 */
package app.screens;

import app.action.BaseAction;

public final class ShowDataAction extends BaseAction {

    public final ScreenController controller;

    public ShowDataAction(ScreenController screenController) {
        super(11);
        this.controller = screenController;
    }

    @Override
    public final void execute() {
        ScreenController screenController = this.controller;
        ((ScreenComponent) screenController.presenter).paymentPresenter.setEnabled(true);
        ((ScreenComponent) screenController.presenter).paymentPresenter.setText(screenController.config.texts().enabledText());
    }
}
