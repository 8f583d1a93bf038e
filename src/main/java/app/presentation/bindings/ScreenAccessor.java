/*
 * Serves many screens through one Function type. apply branches on the kind fixed at construction:
 * it either reads a view from an activity's lazy field or turns a list item into the value or
 * model a holder or stream needs. Callers pick the kind when they bind a holder or map a stream,
 * as BonusPresenter does with kinds 0 to 5. The object passed in must match the kind, since every
 * branch casts its argument. andThen and compose behave the same for every kind.
 */
package app.presentation.bindings;

import settings.CardItem;
import app.cards.CardsScreen;
import app.presentation.TipSettingsScreen;
import app.receiver.CacheKey;
import app.receiver.Tracker;
import app.ui.listener.DocumentRow;
import app.ui.listener.DocumentsScreen;

import base.PassengerRideScreenBase;

import com.lanviren.taxi.android.presentation.appearance.AppearanceActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.passenger.view.CustomerBonusForDriverActivity;
import com.lanviren.taxi.passenger.view.PassengerDefaultTipActivity;

import db.ButtonView;
import db.FenvibexSheet;
import db.PaymentCard;
import app.progress.ProgressView;
import db.RegionPicker;

import documents.DocumentData;

import feedback.FeedbackDetailsScreen;


import java.util.function.Function;

import app.cards.CardFields;
import places.LocationPoint;
import places.StopLocation;
import places.StopSpot;

import app.model.Address2;

import trip.BonusItemData;
import trip.TipsItemData;

import styling.EmptyView;

import app.util.LoadResult;

import widget.SettingsState;

// Maps a screen or list item to one of its views or values, chosen by kind.
public final class ScreenAccessor implements Function {

    /**
     * Kinds 0 to 28 have their own apply branch. Every other value, negatives included, takes the
     * default branch.
     */
    public final int kind;

    public ScreenAccessor(int i) {
        this.kind = i;
    }

    /**
     * Every branch calls the interface default, so composition does not depend on kind.
     */
    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            case 20:
                return Function.super.andThen(function);
            case 21:
                return Function.super.andThen(function);
            case 22:
                return Function.super.andThen(function);
            case 23:
                return Function.super.andThen(function);
            case 24:
                return Function.super.andThen(function);
            case 25:
                return Function.super.andThen(function);
            case 26:
                return Function.super.andThen(function);
            case 27:
                return Function.super.andThen(function);
            case 28:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts obj to the type it expects, so an object of another type throws
        // ClassCastException instead of yielding null.
        Object value;
        switch (this.kind) {
            // Kinds 0 to 4 read, in order, the bonus activity's header, footer and amount sheets,
            // its confirm button and its bonus list. BonusPresenter.createPresenter binds its
            // holders through them.
            case 0:
                value = ((CustomerBonusForDriverActivity) ((SelectableView) obj)).headerLazy.getValue();
                return (FenvibexSheet) value;
            case 1:
                value = ((CustomerBonusForDriverActivity) ((SelectableView) obj)).footerLazy.getValue();
                return (FenvibexSheet) value;
            case 2:
                value = ((CustomerBonusForDriverActivity) ((SelectableView) obj)).amountLazy.getValue();
                return (FenvibexSheet) value;
            case 3:
                value = ((CustomerBonusForDriverActivity) ((SelectableView) obj)).confirmLazy.getValue();
                return (ButtonView) value;
            case 4:
                value = ((CustomerBonusForDriverActivity) ((SelectableView) obj)).bonusListLazy.getValue();
                return (SettingsState) value;
            case 5:
                // Kind 5 returns the item's value field itself, and BonusPresenter uses it for
                // bonus list selections.
                value = ((BonusItemData) obj).value;
                return value;
            case 6:
                // Kinds 6 to 10 read the documents activity's title, message, list, action card
                // and progress view.
                value = ((DocumentsActivity) ((DocumentsScreen) obj)).titleLazy.getValue();
                return (FenvibexSheet) value;
            case 7:
                value = ((DocumentsActivity) ((DocumentsScreen) obj)).messageLazy.getValue();
                return (FenvibexSheet) value;
            case 8:
                value = ((DocumentsActivity) ((DocumentsScreen) obj)).listLazy.getValue();
                return (SettingsState) value;
            case 9:
                value = ((DocumentsActivity) ((DocumentsScreen) obj)).actionLazy.getValue();
                return (PaymentCard) value;
            case 10:
                value = ((DocumentsActivity) ((DocumentsScreen) obj)).progressLazy.getValue();
                return (ProgressView) value;
            case 11:
                // Kind 11 wraps the document in a new DocumentRow on every call, so two calls
                // never return the same row.
                return new DocumentRow((DocumentData) obj);
            case 12:
                // Kinds 12 and 13 read the appearance activity's theme sheet and settings list.
                value = ((AppearanceActivity) ((Tracker) obj)).themeLazy.getValue();
                return (FenvibexSheet) value;
            case 13:
                value = ((AppearanceActivity) ((Tracker) obj)).settingsLazy.getValue();
                return (SettingsState) value;
            case 14:
                // Kind 14 yields the key's origin field unchanged.
                value = ((CacheKey) obj).origin;
                return value;
            case 15:
                // Kind 15 builds a saved-place stop from the card's address and text.
                return new StopSpot(StopLocation.SAVED_PLACE, ((CardFields) obj).getAddress(), ((CardFields) obj).getText());
            case 16:
                // Kind 16 pairs the address with its place's title, so the address must have a
                // non-null place.
                return new LocationPoint((Address2) obj, ((Address2) obj).place.title);
            case 17:
                // Kind 17 takes the header from the ride screen base class instead of from a lazy
                // field.
                return ((PassengerRideScreenBase) ((TipSettingsScreen) obj)).getHeader();
            case 18:
                // Kinds 18 and 19 read the default tip activity's action card and list.
                value = ((PassengerDefaultTipActivity) ((TipSettingsScreen) obj)).actionLazy.getValue();
                return (PaymentCard) value;
            case 19:
                value = ((PassengerDefaultTipActivity) ((TipSettingsScreen) obj)).listLazy.getValue();
                return (SettingsState) value;
            case 20:
                // Kind 20 works as kind 5 does, but for tips items.
                value = ((TipsItemData) obj).value;
                return value;
            case 21:
                // Kinds 21 to 23 read the feedback details activity's title, region picker and
                // action card.
                Object value2 = ((FeedbackDetailsActivity) ((FeedbackDetailsScreen) obj)).titleLazy.getValue();
                return (FenvibexSheet) value2;
            case 22:
                Object value3 = ((FeedbackDetailsActivity) ((FeedbackDetailsScreen) obj)).pickerLazy.getValue();
                return (RegionPicker) value3;
            case 23:
                Object value4 = ((FeedbackDetailsActivity) ((FeedbackDetailsScreen) obj)).actionLazy.getValue();
                return (PaymentCard) value4;
            case 24:
                // Kinds 24 to 26 read the credit cards activity's add sheet, card list and empty
                // view.
                value = ((CreditCardsActivity) ((CardsScreen) obj)).addLazy.getValue();
                return (FenvibexSheet) value;
            case 25:
                value = ((CreditCardsActivity) ((CardsScreen) obj)).cardsLazy.getValue();
                return (SettingsState) value;
            case 26:
                value = ((CreditCardsActivity) ((CardsScreen) obj)).emptyViewLazy.getValue();
                return (EmptyView) value;
            case 27:
                // Kind 27 yields the card item's title.
                value = ((CardItem) obj).title;
                return value;
            case 28:
                // Kind 28 still requires a CardItem, since the cast runs, but always returns null.
                CardItem item = (CardItem) obj;
                value = null;
                return value;
            default:
                // The default expects a LoadResult whose first element is a CardItem and returns
                // that item's title. For example, a pair of a card titled Work and its rows gives
                // Work.
                return ((CardItem) ((LoadResult) obj).first).title;
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            case 20:
                return Function.super.compose(function);
            case 21:
                return Function.super.compose(function);
            case 22:
                return Function.super.compose(function);
            case 23:
                return Function.super.compose(function);
            case 24:
                return Function.super.compose(function);
            case 25:
                return Function.super.compose(function);
            case 26:
                return Function.super.compose(function);
            case 27:
                return Function.super.compose(function);
            case 28:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
