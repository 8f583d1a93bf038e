package app.payment;

import app.context.ScreenContext;
import app.dispatch5.Dispatcher;
import app.order.flow.OrderScreen;

import java.util.List;

/**
 * Payment screen opened either with the items (cards, gateway ids) to pick from or with the
 * dispatcher that removes an item; flag is the switch its opener passes (true from most openers).
 */
public final class PaymentScreen extends PaymentPresenter {
    public final List items;
    public final Dispatcher dispatcher;
    public final boolean flag;

    public PaymentScreen(ScreenContext resources, List items, boolean flag) {
        super(resources);
        this.items = items;
        this.dispatcher = null;
        this.flag = flag;
    }

    /** The add-card form's typed number and expiry (MMYY), as its controller (app.dispatch.CardFormController) sends them. */
    public String cardNumber;
    public String cardExpiry;

    /**
     * The add-card form's events: ADD_CARD saves the typed card through the session's link (its
     * number as a card data tuple); the server answers with the id it saved it under, the card joins
     * the saved cards and the screen ends with it (see saved). A number the card rules (app.payment.card) refuse
     * is not sent: the form's number field shows its error.
     */
    @Override
    public void onEvent(app.route.RouteEvent event) {
        if (event.type == app.events.CardFormEvent.CARD_NUMBER_CHANGED) {
            cardNumber = (String) event.payload;
        } else if (event.type == app.events.CardFormEvent.CARD_EXPIRE_DATE_CHANGED) {
            cardExpiry = (String) event.payload;
        } else if (event.type == app.events.CardFormEvent.ADD_CARD && cardNumber != null
                && !(app.payment.card.PanValidator.iinCheck.isValid(cardNumber) && app.payment.card.PanValidator.luhnCheck.isValid(cardNumber))) {
            // a number out of its brand's range or length, or failing the Luhn checksum, is refused on its field
            emit(app.cardstate.ActionKind.SHOW_FIELD_STATE, app.cardfields.FormField.CARD_NUMBER_INVALID);
        } else if (event.type == app.events.CardFormEvent.ADD_CARD && cardNumber != null) {
            app.messages.CardDataTuple number = new app.messages.CardDataTuple();
            number.dataType = app.messages.CardDataType.NUMBER;
            number.value = cardNumber;
            disposables.add(host.mainComponent.request(number).observeOn(app.rx.MainSchedulers.mainThread)
                    .subscribe(card -> saved((app.messages.SavedCardResponse) card), error -> logger.logError("The card was not saved.", error)));
        } else {
            super.onEvent(event);
        }
    }

    /**
     * The card the server saved joins the saved cards (the cards module's store), with whether it needs its CVV and the
     * key its CVV is encrypted under (kept in the trip payments' key repository); the screen ends with it.
     */
    public void saved(app.messages.SavedCardResponse saved) {
        payment.AppSettings settings = new payment.AppSettings();
        settings.id = saved.cardId;
        settings.card = settings.key = new app.model.Card(saved.cardId);
        settings.cvvRequired = saved.cvvRequired;
        if (saved.keyId != null) {
            settings.encryptionKeyId = new model.EntityId(saved.keyId);
            app.startup.App.instance.appComponent.tripPaymentComponent.keyRepository().save(settings.encryptionKeyId, saved.key);
        }
        settings.status = app.registry.CardStatus.ACCEPTED;
        settings.lastDigits = cardNumber.substring(Math.max(0, cardNumber.length() - 4));
        settings.cardType = cardType(cardNumber);
        if (cardExpiry != null && cardExpiry.length() == 4) {
            settings.expiryMonth = cardExpiry.substring(0, 2);
            settings.expiryYear = cardExpiry.substring(2);
        }
        payment.SavedCard card = new payment.SavedCard(settings, "**** " + settings.lastDigits, cardExpiry);
        ((app.cardsdata.CardsRepository) host.cardsModule.createStore().repository).store.add(card);
        // it ends as its opener reads it: the trip's payment picker (the order's dispatcher) with the card picked, one opened as a
        // picker (flag: Choose how to pay, a top-up's card step) as a picker ends (itself, the card its pick), else with its ScreenState
        selectedMethod = card;
        finish(dispatcher != null ? new screenstate.PaymentScreenState(card) : flag ? this : new app.addcard.ScreenState(true, card));
    }

    /**
     * The card's brand, told by its number's issuer range, as the card's type its label names (model.CardBrand's code);
     * null for a number of no known range.
     */
    public static registry.CardType cardType(String cardNumber) {
        app.payment.card.IssuerData issuer = app.payment.card.CardRegistry.findIssuer(cardNumber);
        return issuer == null ? null : new registry.CardType(switch (issuer.getIssuer()) {
            case Visa -> "VISA";
            case MasterCard -> "MASTERCARD";
            case AmericanExpress -> "AMEX";
            case Discover -> "DISCOVER";
            case DinersClub -> "DINERS_CLUB";
            case MaestroUnionPay -> "MAESTRO";
            case UnionPay -> "UNIONPAY";
        });
    }

    public PaymentScreen(ScreenContext resources, Dispatcher dispatcher, boolean flag) {
        super(resources);
        this.items = null;
        this.dispatcher = dispatcher;
        this.flag = flag;
    }
}
