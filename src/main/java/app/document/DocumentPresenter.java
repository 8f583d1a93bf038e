/*
 * Drives a document form. createPresenter builds a DocumentFormState with its selectors and four
 * text fields. createStateStream turns that form's clicks, text, focus and list selections into
 * FormEvents. initialize handles the DocumentEvents that come back. Both stream and handler cast
 * model to DocumentFormState, so they rely on it being the form createPresenter builds. The
 * handler picks its branch by enum ordinal, so the order of DocumentEventType and DocumentAction
 * constants is part of the behaviour. selectedDocumentType is the one state kept across events.
 */
package app.document;

import app.action.ScreenAction;
import app.callbacks.BasePresenter;
import app.context.ScreenContext;
import worker.DialogComponent;
import app.dispatch.CacheHelpers;
import app.dispatch.DialogAction;
import app.documentevent.DocumentAction;
import app.documentevent.DocumentEvent;
import app.documentevent.DocumentEventType;
import app.form.FormEvent;
import app.identity.DocumentType;
import app.model.EditField;
import component.NavigationComponent;
import app.model.OptionSelector;
import state.PassengerScreenController;
import state.PassengerScreenStateHolder;
import state.ScreenModel;
import state.StateHolder;
import app.places.PhoneCode;
import app.recycler.RecyclerViewAdapterHelper;
import app.registration.ResultExtractor;
import app.routing.Route;
import app.route.RouteEvent;
import app.screens.EventFactory;
import app.search.DispatchingConsumer;
import app.signup.ClickThrottle;
import app.strings.Strings;
import app.context.ContextHolder;
import app.ui.ActionButton;
import buttons.ButtonStyle;
import app.common.SortKeyMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedList;

public final class DocumentPresenter extends BasePresenter {
    /** Gives the form its texts: the route's form strings. */
    public final ContextHolder context = () -> services.formStrings();

    public DocumentPresenter(Route route, int i) {
        super(route);
    }

    @Override
    public final Observable createStateStream() {
        // One helper collects every registration below, each pairing a source with a FormEvent,
        // and its observable is returned at the end.
        RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper
            (this, new ClickThrottle(16));

        DocumentFormState state = (DocumentFormState) this.model;
        helper.throttleClicks(state.tripOptions, FormEvent.EXIT);
        helper.throttleClicks(state.regionSelector, FormEvent.SELECT_REGION);

        // Each text field gets its own FieldResetTask, told apart by index 0 to 3 in the order
        // national number, DNI value, full name, email.
        helper.subscribeWithRunnable(
            state.nationalNumberField, FormEvent.NATIONAL_NUMBER_CHANGED,
            new FieldResetTask(this, 0));
        helper.subscribeWithEvent(
            state.nationalNumberField.focus, FormEvent.NATIONAL_NUMBER_FOCUSED,
            new SortKeyMapper(23));
        // The selection first passes through a DispatchingConsumer as a side effect.
        // ResultExtractor mode 11 then maps each DocumentTypeItem to its documentType, so
        // DNI_TYPE_CHANGED is paired with the bare DocumentType.
        helper.subscribeWithEvent(
            state.documentTypeList.selection.doOnNext(new DispatchingConsumer(this, 22)),
            FormEvent.DNI_TYPE_CHANGED, new ResultExtractor(11));
        helper.subscribeWithRunnable(
            state.dniValueField, FormEvent.DNI_VALUE_CHANGED,
            new FieldResetTask(this, 1));
        helper.subscribeWithEvent(
            state.dniValueField.focus, FormEvent.DNI_VALUE_FOCUSED,
            new SortKeyMapper(23));
        helper.subscribeWithRunnable(
            state.fullNameField, FormEvent.FULL_NAME_CHANGED,
            new FieldResetTask(this, 2));
        helper.subscribeWithEvent(
            state.fullNameField.focus, FormEvent.FULL_NAME_FOCUSED,
            new SortKeyMapper(23));
        helper.subscribeWithRunnable(
            state.emailField, FormEvent.EMAIL_CHANGED,
            new FieldResetTask(this, 3));
        helper.subscribeWithEvent(
            state.emailField.focus, FormEvent.EMAIL_FOCUSED,
            new SortKeyMapper(23));
        helper.throttleClicks(state.dniTypeField, FormEvent.CONTINUE);
        helper.addSubscription(state.navigationPresenter.backPressed);

        return helper.toObservable();
    }

    @Override
    public final ScreenModel createPresenter() {
        // Each component gets a ResultExtractor whose mode, 1 to 10, selects a different
        // getValue() of a PixDetailsActivity host, so swapping two numbers swaps what the
        // components read.
        DocumentFormState form = new DocumentFormState(this);
        form.countrySelector = new StateHolder(form, new ResultExtractor(1));
        form.regionSelector = new PassengerScreenController(
            form, new ResultExtractor(2));
        form.documentTypeSelector = new OptionSelector(
            form, new ResultExtractor(3));
        form.nationalNumberField = form.createField(new ResultExtractor(4));
        form.dniTypeField = new PassengerScreenController(
            form, new ResultExtractor(5));
        form.dniSelector = new StateHolder(form, new ResultExtractor(6));
        form.documentTypeList = new PassengerScreenStateHolder(
            form, new ResultExtractor(7));
        form.dniValueField = form.createField(new ResultExtractor(8));
        form.fullNameField = form.createField(new ResultExtractor(9));
        form.emailField = form.createField(new ResultExtractor(10));

        return form;
    }

    @Override
    public final void initialize(RouteEvent action) {
        // The stream hands back the form's own view events too: only document events are handled here.
        if (!(action instanceof DocumentEvent)) {
            return;
        }
        DocumentEvent docEvent = (DocumentEvent) action;
        // Branching is on the ordinal: 6 means a DocumentAction payload, 2 a DocumentType, and 0,
        // 1, 3, 4, 5, 7 and 8 expect the payload types cast in their cases. Any other ordinal does
        // nothing.
        int i = ((DocumentEventType) docEvent.type).ordinal();
        ContextHolder context = this.context;
        ScreenModel model = this.model;
        Object payload = docEvent.payload;
        if (i != 6) {
            if (i == 2) {
                selectDocumentType((DocumentType) payload);
                return;
            }
            // text is never assigned, so case 0 passes null to the region selector when the phone
            // code is null.
            String text = null;
            EditField field;
            switch (i) {
                case 0:
                    // A null PhoneCode clears both selectors; otherwise documentTypeSelector gets
                    // its metadata and regionSelector its dialing code.
                    PhoneCode phoneCode = (PhoneCode) payload;
                    DocumentFormState form =
                        (DocumentFormState) model;
                    form.documentTypeSelector.setValue(
                        phoneCode != null ? phoneCode.metadata : null);
                    form.regionSelector.setValue(
                        phoneCode != null ? phoneCode.getDialingCode() : text);
                    return;
                // Cases 1, 3, 4 and 5 only choose the field; the shared setText after the switch
                // writes the String payload into it.
                case 1:
                    field =
                        ((DocumentFormState) model).nationalNumberField;
                    break;
                case 3:
                    field =
                        ((DocumentFormState) model).dniValueField;
                    break;
                case 4:
                    field =
                        ((DocumentFormState) model).fullNameField;
                    break;
                case 5:
                    field =
                        ((DocumentFormState) model).emailField;
                    break;
                case 7:
                    // Unboxing means a null payload throws here. true shows DialogAction mode 1
                    // built from the form strings; false dismisses the dialog component.
                    boolean booleanValue = (Boolean) payload;
                    DocumentFormState s =
                        (DocumentFormState) model;
                    if (booleanValue) {
                        DialogComponent dialog =
                            s.dialogPresenter;
                        Strings strings =
                            context.strings();
                        dialog.show(new DialogAction(strings, 1), null);
                        return;
                    }
                    s.dialogPresenter.dismiss();
                    return;
                case 8:
                    NavigationComponent navigator =
                        ((DocumentFormState) model).navigationPresenter;
                    // Posts a ScreenAction through the navigation component, tagged with the
                    // screen name, pairing EventFactory mode 8 with a primary-styled button
                    // labelled with the primary button text.
                    CacheHelpers.postEvent(null,
                        getConfig().getScreenName(),
                        new ScreenAction(
                            new EventFactory(8),
                            new ActionButton(
                                context.strings().getPrimaryButtonText(),
                                ButtonStyle.PRIMARY)), navigator);
                    return;
                default:
                    return;
            }
            // Reached only from cases 1, 3, 4 and 5, so field is always assigned here; a
            // non-String payload throws ClassCastException.
            field.setText((String) payload);
        } else {
            // DocumentAction ordinals 0, 2 and 5 write a hint text into a field, while 1, 3, 4 and
            // 6 hand the field to CacheHelpers.applyConfig with the context; higher ordinals
            // change nothing.
            switch
                (((DocumentAction) payload).ordinal()) {
                case 0:
                    ((DocumentFormState) model).nationalNumberField.update
                        (context.strings().getNationalNumberHint());
                    break;
                case 1:
                    CacheHelpers.applyConfig(context,
                        ((DocumentFormState) model).nationalNumberField);
                    break;
                case 2:
                    ((DocumentFormState) model).dniValueField.update
                        (getConfig().getDocumentNumber());
                    break;
                case 3:
                    CacheHelpers.applyConfig(context,
                        ((DocumentFormState) model).dniValueField);
                    break;
                case 4:
                    CacheHelpers.applyConfig(context,
                        ((DocumentFormState) model).fullNameField);
                    break;
                case 5:
                    ((DocumentFormState) model).emailField.update
                        (context.strings().getEmailHint());
                    break;
                case 6:
                    CacheHelpers.applyConfig(context,
                        ((DocumentFormState) model).emailField);
                    break;
            }
        }
    }

    /**
     * Does nothing when the type equals the current one, so repeated selections don't rebuild the
     * list. Otherwise it stores the type and rebuilds both rows, CPF then CNPJ, each flagged if it
     * is the stored type: choosing CNPJ gives [CPF false, CNPJ true]. Null after a selection
     * leaves both unflagged.
     */
    public final void selectDocumentType(DocumentType documentType) {
        if (this.selectedDocumentType != documentType) {
            this.selectedDocumentType = documentType;
            LinkedList linkedList = new LinkedList();
            DocumentType type = DocumentType.CPF;
            linkedList.add(new DocumentTypeItem(
                 type,
                 this.selectedDocumentType == type));
            DocumentType cnpj =
                DocumentType.CNPJ;
            linkedList.add(new DocumentTypeItem(
                cnpj,
                this.selectedDocumentType == cnpj));
            PassengerScreenStateHolder holder =
                ((DocumentFormState) this.model).documentTypeList;
            holder.setItems(linkedList);
        }
    }

    /** The form's texts (its screen name and field hints). */
    public final Strings getConfig() {
        return this.context.strings();
    }

    /**
     * Null until the first selectDocumentType with a non-null type; only that method writes it.
     */
    public DocumentType selectedDocumentType;
}
