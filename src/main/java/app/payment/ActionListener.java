package app.payment;

import app.protocol.ProfileSettings;
import app.topup.TopUpInfo;
import app.viewstate.ViewStateKey;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Optional;

/**
 * Takes the checkout's stream values into the screen, chosen by kind. CheckoutViewModel says what
 * each stream is.
 */
public final class ActionListener implements Consumer {
    public final CheckoutViewModel owner;
    public final int kind;

    public ActionListener(CheckoutViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        CheckoutViewModel o = owner;
        switch (kind) {
            case 0:
                // An address found for the passenger becomes the selected location.
                o.selectedLocation = ((app.location.LocationSearch.Result) value).address;
                return;
            case 1:
                // The session was reloaded: the screen shows no progress any more.
                o.postState(ViewStateKey.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 2:
                // What the passenger has running changed: the screen is active while something runs, and then (as onStart
                // decides) offers no card; once nothing runs, the add-card message follows the flags again (kind 12's).
                o.isActive = !((app.shift.ShiftState) o.sessionState.payload).info.items.isEmpty();
                o.postState(ViewStateKey.SHOW_ADD_CARD_MESSAGE,
                        !o.isActive && (Boolean) new Mapper(3).apply(o.addCardSubject.getValue(), o.demoModeSubject.getValue()));
                return;
            case 3:
                o.eventTracker.debug("Saved cards: {}", value);
                return;
            case 4: {
                // The wallet and the saved cards: the add-card message follows the cards.
                Object[] pair = (Object[]) value;
                o.addCardSubject.onNext(pair[1] instanceof List ? ((List) pair[1]).isEmpty() : Boolean.TRUE);
                return;
            }
            case 5: {
                // The checkout state: the screen is active while there is one.
                Object[] pair = (Object[]) value;
                o.isActive = pair[0] instanceof Optional ? ((Optional) pair[0]).isPresent() : pair[0] != null;
                return;
            }
            case 6:
                o.isPreorder = (Boolean) value;
                return;
            case 7:
                // The session is no longer valid: the screen ends.
                o.close();
                return;
            case 8:
                // A session update may carry the profile's restriction.
                if (value instanceof ProfileSettings) {
                    o.profileRestriction = (ProfileSettings) value;
                }
                return;
            case 9:
                // The preorder time picked: the route opens for it.
                o.openRoute(null);
                return;
            case 10:
                o.topUpInfo = (TopUpInfo) ((Optional) value).orElse(null);
                return;
            case 11:
                // A socket event: the screen is displayed while the socket is connected.
                o.isDisplayed = Boolean.TRUE.equals(value);
                return;
            case 12:
                o.postState(ViewStateKey.SHOW_ADD_CARD_MESSAGE, value);
                return;
            case 13:
                // The booking's answer goes to the view.
                o.sendEffect(value);
                return;
            case 14:
            case 16:
                o.eventTracker.error((Throwable) value);
                return;
            case 17:
                o.addCardSubject.onNext((Boolean) value);
                return;
            case 18:
                o.sendEffect(value);
                return;
            default:
                throw new IllegalStateException("ActionListener: unknown kind " + kind);
        }
    }
}
