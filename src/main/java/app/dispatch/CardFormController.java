/*
 * Builds a card-entry form model, feeds its fields' text, focus and click streams out as
 * CardFormEvent-tagged events, and renders incoming action events back onto those same fields.
 * createPresenter must run first: it creates the CardFormModel that createStateStream subscribes
 * to and that initialize updates, and both read it back by casting the inherited presenter.
 * createStateStream joins every subscription into one Observable through a
 * RecyclerViewAdapterHelper. initialize picks a branch from the ordinal of the action's kind and
 * changes values, visibility, errors, enablement, dialogs or panels, using applyCardFields and
 * applyAddress where several branches need the same update.
 */
package app.dispatch;

import app.common.SortKeyMapper;

import app.holder.CallbackAdapter;

import app.payment.flow.FlowOption;
import app.payment.flow.FlowTag;

import app.places.PhoneCode;

import app.ui.panel.PanelBuilder;

import app.context.ContextHolder;

import dialog.DialogAction;

import io.reactivex.rxjava3.core.Observable;

import app.fields.FlagField;
import app.fields.FormModelBase;
import app.fields.ListField;
import app.fields.OptionField;
import app.fields.SectionField;
import state.StateHolder;
import app.fields.ToggleField;

import app.action.ActionBase;
import app.routing.Route;
import app.route.RouteEvent;

import app.strings.Strings;

import presenter.BaseController;

import app.recycler.RecyclerViewAdapterHelper;

import presenter.EventFunction;

import app.cardstate.ActionEvent;
import app.cardstate.ActionKind;
import app.cardstate.AddressState;
import app.cardstate.CardFieldsState;
import app.cardstate.CardFieldsUpdate;
import app.cardstate.ValidationState;

import app.cardfields.CardFieldFormat;
import app.cardfields.FormField;

import app.events.CardFormEvent;

import buttons.ButtonStyle;
import screen.ButtonLabel;

/**
 * Binds the card form's fields to CardFormEvent streams and applies ActionEvents back onto the
 * CardFormModel built in createPresenter.
 */
public final class CardFormController extends BaseController {
    public int state;
    /**
     * The most characters a cardholder name may have (the 26 a card's magnetic stripe holds); a
     * longer name is cut to it and written back into the field (CallbackAdapter kind 1).
     */
    public int maxNameLength = 26;
    /** The form's texts, as the route's service locator gives them. */
    public final ContextHolder context = () -> services.formStrings();

    public CardFormController(Route route, int pageType) {
        super(route);
    }

    /** The texts of the card fields' errors and of the confirm panel. */
    public final Strings fields() {
        return context.strings();
    }

    /**
     * Registers one source per field on the helper and returns the combined stream; every
     * registration must happen before toObservable is called. Buttons go through throttleClicks,
     * focus changes through subscribeToItems, and plain text fields through subscribeWithRunnable,
     * which also runs a FieldChangeTask. Each field is paired with the CardFormEvent that tags its
     * output.
     */
    @Override public final Observable createStateStream() {
        RecyclerViewAdapterHelper builder = new RecyclerViewAdapterHelper(this, new FlowOption(1));
        // The cast relies on createPresenter having returned a CardFormModel; any other model type
        // would throw ClassCastException here and in every other method.
        CardFormModel pm = (CardFormModel) presenter;

        builder.throttleClicks(pm.openKeyhole, CardFormEvent.EXIT);
        builder.throttleClicks(pm.openHostedFields, CardFormEvent.SKIP);

        // The order of these steps matters: CardFormMapper kind 3 sees the raw text,
        // ValueMapper(0) then transforms it, and CardFormMapper kind 0 sees only the transformed
        // value.
        Observable cardNumberChanged = pm.cardNumber.textChanges
                .doOnNext(new CardFormMapper(this, 3)).map(new ValueMapper(0))
                .doOnNext(new CardFormMapper(this, 0));
        builder.addSubscription(cardNumberChanged.map(new EventFunction(builder,
                CardFormEvent.CARD_NUMBER_CHANGED, 7)));
        builder.subscribeToItems(pm.cardNumber, CardFormEvent.CARD_NUMBER_FOCUS_CHANGED);

        builder.throttleClicks(pm.scanButton, CardFormEvent.SCAN_CARD);

        // Like the card number, but only one side step, CardFormMapper kind 1, runs, and it runs
        // before ValueMapper(1).
        Observable cardExpiryChanged = pm.cardExpiry.textChanges
                .doOnNext(new CardFormMapper(this, 1)).map(new ValueMapper(1));
        builder.addSubscription(cardExpiryChanged.map(new EventFunction(builder,
                CardFormEvent.CARD_EXPIRE_DATE_CHANGED, 7)));
        builder.subscribeToItems(pm.cardExpiry, CardFormEvent.CARD_EXPIRE_DATE_FOCUS_CHANGED);

        // Each CVV text is wrapped in an Optional first, so CallbackAdapter kind 1 receives an
        // Optional rather than the bare text; CardFormMapper kind 2 then sees the adapter's
        // result.
        Observable cardCvvChanged = pm.cardCvv.textChanges.map(java.util.Optional::of)
                .map(new CallbackAdapter(this, 1)).doOnNext(new CardFormMapper(this, 2));
        builder.addSubscription(cardCvvChanged.map(new EventFunction(builder,
                CardFormEvent.CARD_CVV_CHANGED, 7)));
        builder.subscribeToItems(pm.cardCvv, CardFormEvent.CARD_CVV_FOCUS_CHANGED);

        // The FieldChangeTask index, 0 to 7, differs for each text field, so the index decides
        // which field's task runs. The field-to-event pairings are used as written; for example,
        // installmentOption emits the EMAIL events and houseNumber emits the PAYER_NAME events.
        builder.subscribeWithRunnable(pm.cardholderName, CardFormEvent.NAME_CHANGED,
                new FieldChangeTask(this, 0));
        builder.subscribeToItems(pm.cardholderName, CardFormEvent.NAME_FOCUS_CHANGED);
        builder.subscribeWithRunnable(pm.postalCode, CardFormEvent.POSTAL_CODE_CHANGED,
                new FieldChangeTask(this, 1));
        builder.subscribeToItems(pm.postalCode, CardFormEvent.POSTAL_CODE_FOCUS_CHANGED);
        builder.subscribeWithRunnable(pm.installmentOption, CardFormEvent.EMAIL_CHANGED,
                new FieldChangeTask(this, 2));
        builder.subscribeToItems(pm.installmentOption, CardFormEvent.EMAIL_FOCUS_CHANGED);
        builder.subscribeWithRunnable(pm.identityNumber, CardFormEvent.DNI_CHANGED,
                new FieldChangeTask(this, 3));
        builder.subscribeToItems(pm.identityNumber, CardFormEvent.DNI_FOCUS_CHANGED);

        builder.throttleClicks(pm.billingCountry, CardFormEvent.CHANGE_COUNTRY);
        builder.subscribeWithRunnable(pm.city, CardFormEvent.CITY_CHANGED,
                new FieldChangeTask(this, 4));
        builder.subscribeToItems(pm.city, CardFormEvent.CITY_FOCUS_CHANGED);
        builder.subscribeWithRunnable(pm.streetAddress1, CardFormEvent.STREET_ADDRESS_1_CHANGED,
                new FieldChangeTask(this, 5));
        builder.subscribeToItems(pm.streetAddress1, CardFormEvent.STREET_ADDRESS_1_FOCUS_CHANGED);
        builder.subscribeWithRunnable(pm.houseNumber, CardFormEvent.PAYER_NAME_CHANGED,
                new FieldChangeTask(this, 6));
        builder.subscribeToItems(pm.houseNumber, CardFormEvent.PAYER_NAME_FOCUS_CHANGED);

        // The phone code selector only emits a click event; the chosen code comes back later as
        // action kind 13.
        builder.throttleClicks(pm.localPhoneCode, CardFormEvent.SELECT_REGION);
        builder.subscribeWithRunnable(pm.phoneNumber, CardFormEvent.NATIONAL_NUMBER_CHANGED,
                new FieldChangeTask(this, 7));
        // Unlike the other inputs, the phone number's focus changes are subscribed directly from
        // focusChanges with their own SortKeyMapper(23), not through subscribeToItems.
        builder.subscribeWithEvent(pm.phoneNumber.focusChanges,
                CardFormEvent.NATIONAL_NUMBER_FOCUSED, new SortKeyMapper(23));

        builder.throttleClicks(pm.confirmButton, CardFormEvent.ADD_CARD);
        // The navigation presenter's events are merged into the same stream as the form's own
        // events.
        builder.addSubscription(pm.navigationPresenter.events);
        return builder.toObservable();
    }

    @Override
    public final FormModelBase createPresenter() {
        // Every field gets a SortKeyMapper with a distinct number from 1 to 21. Fields are created
        // in a different order from those numbers: for example, billingCountry takes 11 after
        // addressUpdate has taken 13, and loading and confirmButton take 2 and 4 near the end.
        CardFormModel pm = new CardFormModel(this);
        pm.cardFieldsUpdate = new SectionField(pm, new SortKeyMapper(1));
        pm.cardNumber = pm.createInput(new SortKeyMapper(3));
        pm.scanButton = new OptionField(pm, new SortKeyMapper(5));
        pm.cardholderName = pm.createInput(new SortKeyMapper(6));
        pm.cardExpiry = pm.createInput(new SortKeyMapper(7));
        pm.cardCvv = pm.createInput(new SortKeyMapper(8));
        pm.installmentOption = pm.createInput(new SortKeyMapper(9));
        pm.postalCode = pm.createInput(new SortKeyMapper(10));
        pm.identityNumber = pm.createInput(new SortKeyMapper(12));
        pm.addressUpdate = new SectionField(pm, new SortKeyMapper(13));
        pm.billingCountry = new OptionField(pm, new SortKeyMapper(11));
        pm.billingCountriesList = new ListField(pm, new SortKeyMapper(14));
        pm.city = pm.createInput(new SortKeyMapper(15));
        pm.streetAddress1 = pm.createInput(new SortKeyMapper(16));
        pm.houseNumber = pm.createInput(new SortKeyMapper(17));
        pm.localPhoneCode = new OptionField(pm, new SortKeyMapper(18));
        pm.phoneCodesList = new ListField(pm, new SortKeyMapper(19));
        pm.phoneNumber = pm.createInput(new SortKeyMapper(20));
        pm.sendCancellationNotice = new ToggleField(pm, new SortKeyMapper(21));
        // The loading holder starts at FALSE before it is attached to the model, so its first
        // value is never null.
        StateHolder loading = new StateHolder(pm, new SortKeyMapper(2));
        Boolean initial = Boolean.FALSE;
        loading.setData(initial);
        pm.loading = loading;
        pm.confirmButton = new OptionField(pm, new SortKeyMapper(4));
        // The same FALSE is the trigger's starting value; FormCallback kind 0 belongs to the
        // model, and action kind 16 later posts TRUE.
        pm.submitTrigger = new FlagField(pm, initial, new FormCallback(pm, 0));

        return pm;
    }

    @Override
    public final void initialize(RouteEvent event) {
        // The stream hands back the user's own events too: only the form's actions are handled here.
        if (!(event instanceof ActionEvent)) {
            return;
        }
        // The payload's type depends on the branch, and each branch casts it without checking, so
        // a payload of the wrong type throws ClassCastException. A null payload in a Boolean
        // branch throws NullPointerException when it is unboxed. Kinds with no branch fall to
        // default and are ignored.
        ActionBase action = (ActionEvent) event;
        ContextHolder manager = this.context;
        Strings helper = manager.strings();
        CardFormModel pm = (CardFormModel) presenter;
        switch (((ActionKind) action.kind).ordinal()) {
            case 0:
                pm.progressToggle.stateRelay.post((Boolean) action.payload);
                break;
            case 1:
                boolean isEnabled = (Boolean) action.payload;
                // TRUE shows a dialog built by TripFilter kind 0 from the form's texts, and FALSE
                // hides whatever dialog is showing.
                if (isEnabled){
                    pm.dialogPresenter.show(new TripFilter(helper, 0), null);
                } else {
                    pm.dialogPresenter.hide();
                }
                break;
            case 2:
                ValidationState paymentValidationState = (ValidationState)action.payload;
                // A success message stays for 3000 ms and a failure message for 5000 ms; a failed
                // validation with a null error shows nothing at all.
                if(paymentValidationState.succeeded) {
                    pm.chatPresenter.showMessage(new SwitchSupplier(this, 0), true, 3000L);
                } else {
                    if(paymentValidationState.error != null) {
                        pm.chatPresenter.showMessage(new SwitchSupplier(paymentValidationState, 1), false, 5000L);
                    }
                }
                break;
            case 3:
                // Show or clear the error of a single field
                switch(((FormField)action.payload).ordinal()){
                    case 0:
                        pm.cardNumber.showError(fields().cardNumberError());
                        break;
                    case 1:
                        pm.cardExpiry.showError(fields().expiryError());
                        break;
                    case 2:
                        pm.cardCvv.showError(fields().cvvError());
                        break;
                    case 3:
                        pm.installmentOption.showError(manager.strings().invalidEmail());
                        break;
                    case 4:
                        pm.postalCode.showError(fields().postalCodeError());
                        break;
                    case 5:
                        CacheHelpers.applyConfig(manager, pm.cardNumber);
                        break;
                    case 6:
                        CacheHelpers.applyConfig(manager, pm.cardExpiry);
                        break;
                    case 7:
                        CacheHelpers.applyConfig(manager, pm.cardCvv);
                        break;
                    case 8:
                        CacheHelpers.applyConfig(manager, pm.postalCode);
                        break;
                    case 9:
                        CacheHelpers.applyConfig(manager, pm.cardholderName);
                        break;
                    case 10:
                        CacheHelpers.applyConfig(manager, pm.installmentOption);
                        break;
                    case 11:
                        CacheHelpers.applyConfig(manager, pm.identityNumber);
                        break;
                    case 12:
                        CacheHelpers.applyConfig(manager, pm.city);
                        break;
                    case 13:
                        CacheHelpers.applyConfig(manager, pm.streetAddress1);
                        break;
                    case 14:
                        CacheHelpers.applyConfig(manager, pm.houseNumber);
                        break;
                    case 15:
                        pm.phoneNumber.showError(manager.strings().invalidPhoneNumber());
                        break;
                    case 16:
                        CacheHelpers.applyConfig(manager, pm.phoneNumber);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                pm.openHostedFields.stateRelay.post((Boolean) action.payload);
                break;
            case 9:
                // Inputs are disabled while the flag is set
                boolean isEnabled1 = (Boolean) action.payload;
                // billingCountry is toggled together with the text inputs, but phoneNumber,
                // localPhoneCode, scanButton and confirmButton are left as they are.
                pm.cardNumber.setEnabled(!isEnabled1);
                pm.cardExpiry.setEnabled(!isEnabled1);
                pm.cardCvv.setEnabled(!isEnabled1);
                pm.postalCode.setEnabled(!isEnabled1);
                pm.cardholderName.setEnabled(!isEnabled1);
                pm.installmentOption.setEnabled(!isEnabled1);
                pm.identityNumber.setEnabled(!isEnabled1);
                pm.billingCountry.setEnabled(!isEnabled1);
                pm.city.setEnabled(!isEnabled1);
                pm.streetAddress1.setEnabled(!isEnabled1);
                pm.houseNumber.setEnabled(!isEnabled1);
                break;
            case 5:
                // Refreshes only the number, expiry and CVV values; their visibility is not
                // touched.
                applyCardFields((CardFieldsState) action.payload);
                break;
            case 6:
                AddressState addressState = (AddressState) action.payload;
                // The AddressState drives only the postal code field: its visibility, hint and
                // value.
                pm.postalCode.setVisible(addressState.visible);
                pm.postalCode.setHint(addressState.hint);
                pm.postalCode.setValue(addressState.value);
                break;
            case 7:
                CardFieldsUpdate cardFieldsUpdate = (CardFieldsUpdate) action.payload;
                // Card values are written first, then each field's value and visibility.
                // scanButton follows the card number's visibility, and the phone number gets a
                // value but keeps its current visibility.
                applyCardFields(cardFieldsUpdate.cardFields);
                pm.cardNumber.setVisible(cardFieldsUpdate.showCardNumber);
                pm.scanButton.setVisible(cardFieldsUpdate.showCardNumber);
                pm.cardExpiry.setVisible(cardFieldsUpdate.showExpiry);
                pm.cardCvv.setVisible(cardFieldsUpdate.showCvv);
                pm.cardholderName.setValue(cardFieldsUpdate.nameValue);
                pm.cardholderName.setVisible(cardFieldsUpdate.showName);
                pm.installmentOption.setValue(cardFieldsUpdate.emailValue);
                pm.installmentOption.setVisible(cardFieldsUpdate.showEmail);
                pm.identityNumber.setValue(cardFieldsUpdate.dniValue);
                pm.identityNumber.setVisible(cardFieldsUpdate.showDni);
                // The address section header shows if any one of country, city or street is shown.
                // For example, showCountry false, showCity true and showStreet false give true.
                // The house number's flag does not count toward this.
                boolean shouldDisplayAddress = cardFieldsUpdate.showCountry
                        || cardFieldsUpdate.showCity
                        || cardFieldsUpdate.showStreet;
                pm.addressUpdate.setVisible(shouldDisplayAddress);
                // applyAddress fills the country selector and its list before the selector's own
                // visibility is set.
                applyAddress(cardFieldsUpdate.billingCountry);
                pm.billingCountry.setVisible(cardFieldsUpdate.showCountry);
                pm.city.setValue(cardFieldsUpdate.cityValue);
                pm.city.setVisible(cardFieldsUpdate.showCity);
                pm.streetAddress1.setValue(cardFieldsUpdate.streetValue);
                pm.streetAddress1.setVisible(cardFieldsUpdate.showStreet);
                pm.houseNumber.setValue(cardFieldsUpdate.payerNameValue);
                pm.houseNumber.setVisible(cardFieldsUpdate.showPayerName);
                pm.phoneNumber.setValue(cardFieldsUpdate.phoneValue);
                pm.sendCancellationNotice.setVisible(cardFieldsUpdate.showCancellationNotice);
                break;
            case 8:
                pm.confirmButton.enabledRelay.post((Boolean) action.payload);
                break;
            case 10:
                // HostAction kind 0 runs only when a view is attached; with no view, this action
                // does nothing.
                getViewIfAttached().ifPresent(new HostAction(0));
                break;
            case 11:
                // Builds the confirmation panel: the primary button carries FlowTag(1) with the
                // continue label, and the secondary carries FlowTag(4) with the cancel label.
                PanelBuilder panelBuilder = new PanelBuilder(0);
                panelBuilder.title = helper.confirmTitle();
                panelBuilder.message = helper.confirmMessage();
                panelBuilder.addPrimaryButton(new FlowTag(1), fields().continueLabel());
                panelBuilder.addSecondaryButton(new FlowTag(4), helper.cancelLabel());
                pm.navigationPresenter.showPanel(panelBuilder.build());
                break;
            case 12:
                // Kinds 12 and 15 post the same kind of one-button notice through the navigation
                // presenter; they differ only in their texts and in the tag, FlowTag(2) here and
                // FlowTag(3) for kind 15.
                CacheHelpers.postEvent(manager.strings().firstNoticeTitle(),
                        manager.strings().firstNoticeMessage(),
                        new DialogAction(new FlowTag(2), new ButtonLabel(manager.strings().okLabel(),
                                ButtonStyle.PRIMARY)),
                        pm.navigationPresenter);
                break;
            case 13:
                PhoneCode phoneCode = (PhoneCode) action.payload;
                // A null PhoneCode clears both the code list's data and the displayed dialing
                // code.
                pm.phoneCodesList.setData(phoneCode!=null?phoneCode.metadata:null);
                pm.localPhoneCode.setData(phoneCode!=null?phoneCode.getDialingCode():null);
                break;
            case 14:
                // Sets only the phone number's value, for example after a region change; its error
                // and visibility are unchanged.
                pm.phoneNumber.setValue((String) action.payload);
                break;
            case 15:
                CacheHelpers.postEvent(manager.strings().secondNoticeTitle(),
                        manager.strings().secondNoticeMessage(),
                        new DialogAction(new FlowTag(3), new ButtonLabel(helper.okLabel(), ButtonStyle.PRIMARY)),
                        pm.navigationPresenter);
                break;
            case 16:
                // submitTrigger starts at FALSE, as created in createPresenter, and is posted TRUE
                // here.
                pm.submitTrigger.post(Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    /**
     * Called from action kind 7. A non-null country puts its display name in the selector, fills
     * the list with its metadata and shows the list. A null country puts the select-country label
     * in the selector, clears the list and hides it.
     */
    public final void applyAddress(PhoneCode billingCountry) {
        CardFormModel pm = (CardFormModel) presenter;
        if (billingCountry != null) {
            pm.billingCountry.setData(billingCountry.getDisplayCountry());
            pm.billingCountriesList.setData(billingCountry.metadata);
            pm.billingCountriesList.setVisible(true);
        } else {
            pm.billingCountry.setData(context.strings().selectCountryLabel());
            pm.billingCountriesList.setData(null);
            pm.billingCountriesList.setVisible(false);
        }
    }

    /**
     * Shared by action kinds 5 and 7. Number and expiry pass through CardFieldFormat before
     * display, while the CVV is shown exactly as given. A null state throws NullPointerException
     * on the first field access.
     */
    public final void applyCardFields(CardFieldsState cardFieldsState) {
        CardFormModel pm = (CardFormModel) presenter;
        pm.cardNumber.setValue(CardFieldFormat.formatNumber(cardFieldsState.number));
        pm.cardExpiry.setValue(CardFieldFormat.formatExpiry(cardFieldsState.expiry));
        pm.cardCvv.setValue(cardFieldsState.cvv);
    }
}
