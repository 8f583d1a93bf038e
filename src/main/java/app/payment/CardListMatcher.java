package app.payment;

import java.util.List;

/**
 * Tells whether a list of card accounts (a top-up's, in its currency) holds a card the passenger has saved, so no card need
 * be added before the top-up: the saved cards (the cards store, app.dispatch3.MultiTypeHolder) hold an accepted one of them.
 */
public final class CardListMatcher {
    public final boolean matches(List list) {
        return ((app.dispatch3.MultiTypeHolder) app.startup.App.instance.topUpComponent.createFactory()).containsAnyKey(list);
    }
}
