/*
 * Routes values from an Rx stream into MenuPresenter according to kind: kind 0 expects a List and
 * emits it as the SET_MENU_ITEMS command, while every other kind expects a String and stores it in
 * the presenter's label field.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import commands.MenuCommandType;

public final class MenuConsumer implements Consumer {
    public final int kind;
    public final MenuPresenter presenter;

    public MenuConsumer(MenuPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
                {
                    // A value of the wrong type for its kind fails this cast with a
                    // ClassCastException.
                    List list = (List) object;
                    MenuCommandType type = MenuCommandType.SET_MENU_ITEMS;
                    presenter.emit(type, list);
                    return;
                }
            default:
                {
                    String str = (String) object;
                    presenter.label = str;
                    return;
                }
        }
    }
}
