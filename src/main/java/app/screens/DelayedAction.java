/*
 * BaseAction that changes the controller's payment presenter. Kind 0 disables it and shows the
 * disabled text; any other kind enables it and shows the enabled text. When finished, both kinds
 * switch the controller to the action given at construction.
 */
package app.screens;

import app.action.BaseAction;

public final class DelayedAction extends BaseAction {

    public final int kind;

    public final ScreenController controller;
    public final BaseAction next;

    public DelayedAction(ScreenController screenController, BaseAction baseAction, int i) {
        super(11);
        this.kind = i;
        this.controller = screenController;
        this.next = baseAction;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ScreenController screenController = this.controller;
                ((ScreenComponent) screenController.presenter).paymentPresenter.setEnabled(false);
                ((ScreenComponent) screenController.presenter).paymentPresenter.setText(screenController.config.texts().disabledText());
                return;
            // Every nonzero kind lands here, with the same effect as ShowDataAction.
            default:
                ScreenController screenController2 = this.controller;
                ((ScreenComponent) screenController2.presenter).paymentPresenter.setEnabled(true);
                ((ScreenComponent) screenController2.presenter).paymentPresenter.setText(screenController2.config.texts().enabledText());
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                // Both branches are identical, so kind affects only execute.
                this.controller.switchTo(this.next);
                return;
            default:
                this.controller.switchTo(this.next);
                return;
        }
    }
}
