package app.payment;

import app.signup.ScreenController;

/** A menu screen: its view shows the menu items sent as SET_MENU_ITEMS under the label kept here. */
public class MenuPresenter extends ScreenController {
    public String label;

    public MenuPresenter(Object context) {
        super(context);
    }
}
