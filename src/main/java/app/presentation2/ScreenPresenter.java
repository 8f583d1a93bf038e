/*
 * Drives three different screens from one presenter, chosen by `mode`: a profile edit form (0), a
 * phone code search list (1) and an operation screen with status and prompt buttons (any other
 * value). createPresenter builds the mode's screen model and its fields. createStateStream gathers
 * that model's user events into one RxJava observable. initialize takes state messages and writes
 * them back onto the same fields, or opens panels and dialogs through the navigation component.
 * The untyped `data` field means something different per mode: the SubjectHolder behind the search
 * pipeline, a value read as a Clock in profile mode, or a map from buttons to prompt actions in
 * operation mode.
 */
package app.presentation2;

import app.alerts.MessageDialogs;
import app.alerts.ScreenAction;
import app.binding.FieldBinding;
import app.config.ScheduledLoader;
import app.config.SearchScreen;
import app.config.SubjectHolder;
import app.time.Clock;
import app.util.LoadResult;
import app.dialog.PromptAction;
import app.screens.EventFactory;
import app.dispatch2.SelectorFunction;
import app.domain.ErrorKind;
import app.domain.ErrorPayload;
import app.domain.IdType;
import app.errors.InstrumentFiles;
import app.event.OperationEvent;
import app.event.PhoneCodeEvent;
import app.event.ProfileEditEvent;
import app.form.CheckField;
import app.form.ChoiceField;
import app.model.EditField;
import app.form.FieldStore;
import app.form.FlagField;
import app.form.ListField;
import state.ScreenModel;
import app.form.SelectField;
import state.StateHolder;
import app.form.ToggleField;
import app.media.Avatar;
import app.message.MessageBody;
import app.messages.ActionKind;
import app.messages.ProfileAction;
import app.messages.ProfileFields;
import app.messages.ProfileMessage;
import app.messages.RegionState;
import app.messages.ScreenMessage;
import app.messages.SearchAction;
import app.messages.SearchMessage;
import app.messages.SearchResult;
import app.messages.ValidationResult;
import app.route.RouteEvent;
import app.routing.Route;
import app.payment.flow.IconRef;
import app.payment.flow.ScreenFactory;
import app.payment.mapping.SwitchFunction;
import app.payment.panels.ReceiptPresenter;
import app.payment.screen.DemoMode;
import app.payment.screen.PaymentListener;
import app.payment.screen.PaymentScreen;
import app.place.model.Formatter2;
import app.places.IntKey;
import app.places.PhoneCode;
import app.profile.CustomMessageKind;
import app.profile.InnerMessage;
import app.profile.PlaceUpdate;
import app.recycler.RecyclerViewAdapterHelper;
import app.referral.ReferralEvent;
import app.registration.OptionalMapper;
import app.registration.RegistrationState;
import state.PassengerScreenController;
import app.registration.ResultExtractor;
import app.rx.RxMapper;
import app.search.DispatchingConsumer;
import app.signup.BaseOperation;
import app.signup.ImageSource;
import app.signup.KindedFunction;
import app.signup.Listener;
import app.signup.MappingFunction;
import app.texts.TextProvider;
import app.ticket.Ticket;
import dialog.DialogAction;
import screen.ButtonLabel;
import buttons.ButtonStyle;
import app.ui.panel.MessagePanel;
import app.ui.panel.Panel;
import app.ui.panel.PanelBuilder;
import app.ui.panel.SelectionDialog;
import app.text.MessageFormatter;
import worker.DialogComponent;
import component.NavigationComponent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter shared by the profile edit (mode 0), phone code search (mode 1) and
 * operation (other modes) screens.
 */
public final class ScreenPresenter extends BaseOperation {

    /**
     * Fixed in the constructor and read by every switch below. Each branch casts `screen` to the
     * model type that createPresenter built for the same value, so the two switches must stay in
     * step: 0 is RegistrationState, 1 is SearchScreen, anything else is PaymentScreen.
     */
    public final int mode;          // discriminator for which concrete presenter this is
    /**
     * Holds no single type. Mode 1 stores the SubjectHolder here. Mode 0 casts it to Clock when
     * showing a receipt. In the operation mode, initialize replaces it with a fresh HashMap each
     * time a prompt action list arrives.
     */
    public Object data;

    // The mode is set before super(), which builds the screen model for it
    public ScreenPresenter(Route route, int mode) { this.mode = mode; super(route); }

    /**
     * Always selects mode 1, so this form only builds the search screen. The SubjectHolder is
     * stored in `data` because initialize later reads its subjects from there.
     */
    public ScreenPresenter(Route route, SubjectHolder subjectHolder) {
        this.mode = 1;
        super(route);
        this.data = subjectHolder;
        // Localised texts for the exit button's close hint and the search field's placeholder,
        // which are set on the freshly built SearchScreen.
        TextProvider texts = this.services.texts();

        ((SearchScreen) screen).exitField.setValue(route.lookup.get("CROSS"));
        ((SearchScreen) screen).exitField.setHint(texts.close());
        ((SearchScreen) screen).receiver.setPlaceholder(texts.searchHint());
        ((SearchScreen) screen).store.setTitleMapper(new RxMapper(18));
        ((SearchScreen) screen).store.setSubtitleMapper(new RxMapper(19));

        // Receives a LoadResult of codes and query whenever initialize handles a search result
        // message. It is the first stage of the search pipeline.
        PublishSubject requests = subjectHolder.requestSubject;
        // Loader with index 0, applied through switchMapSingle. A new request drops the single
        // still pending for the previous one, so only the latest request's result reaches
        // combineLatest.
        ScheduledLoader loader = new ScheduledLoader(subjectHolder, 0);
        // combineLatest emits only after both sources have emitted once. Seeding the response side
        // with Optional.empty() lets the first loaded result produce an emission before any search
        // text arrives. After that, a new value on either side is recombined by RxMapper(20) with
        // the latest value of the other side.
        Observable observable = Observable.combineLatest(
            requests.switchMapSingle(loader),
            subjectHolder.responseSubject.startWithItem(Optional.empty()),
            new RxMapper(20)
        );

        // Second loader, index 1. It again goes through switchMapSingle, so a newer combination
        // cancels work on an older one. Results are observed on the holder's scheduler and passed
        // to this presenter through DispatchingConsumer(this, 6).
        ScheduledLoader scheduledLoader = new ScheduledLoader(subjectHolder, 1);
        Disposable[] subscriptions = {
            observable.switchMapSingle(scheduledLoader).observeOn(subjectHolder.scheduler)
                .subscribe(new DispatchingConsumer(this, 6))
        };
        // Puts the pipeline's subscription in the inherited disposables container, so whatever
        // disposes that container also stops the search pipeline.
        this.disposables.addAll(subscriptions);
    }

    /**
     * Collects the user events of the current screen into one stream.
     */
    @Override
    public final Observable createStateStream() {
        // The casts in each branch depend on `screen` having been built by createPresenter for the
        // same mode. A mismatch fails with ClassCastException.
        switch (this.mode) {
            case 0: {
                // Each source registered on the helper, together with its event constant, becomes
                // part of the single observable returned by toObservable. KindedFunction(15) is
                // the mapper the helper is given for this event type.
                RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new KindedFunction(15));
                RegistrationState state = (RegistrationState) this.screen;
                helper.throttleClicks(state.exitField, ProfileEditEvent.EXIT);
                helper.throttleClicks(state.primaryButton, ProfileEditEvent.SAVE);
                // The avatar image and the avatar button both emit EDIT_AVATAR, so tapping either
                // one starts the same flow.
                helper.throttleClicks(state.avatarImage, ProfileEditEvent.EDIT_AVATAR);
                helper.throttleClicks(state.avatarButton, ProfileEditEvent.EDIT_AVATAR);
                // Each text field is registered twice: once with its event and an ActionCallback
                // bound to this presenter, and once as a filtered and mapped stream of its text
                // changes. The callback index (3, 4, 1, 2, 0) differs per field.
                helper.subscribeWithRunnable(state.nameField, ProfileEditEvent.NAME_CHANGED, new ActionCallback(this, 3));
                helper.addSubscription(new ObservableFilter<>(state.nameField.textChanges, new OptionalMapper(5))
                    .map(new OptionalMapper(6)));
                helper.throttleClicks(state.regionButton, ProfileEditEvent.SELECT_REGION);
                helper.subscribeWithRunnable(state.numberField, ProfileEditEvent.NATIONAL_NUMBER_CHANGED,
                    new ActionCallback(this, 4));
                helper.addSubscription(new ObservableFilter<>(state.numberField.textChanges, new MappingFunction(29))
                    .map(new OptionalMapper(0)));
                helper.subscribeWithRunnable(state.emailField, ProfileEditEvent.EMAIL_CHANGED, new ActionCallback(this, 1));
                helper.addSubscription(new ObservableFilter<>(state.emailField.textChanges, new OptionalMapper(1))
                    .map(new OptionalMapper(2)));
                helper.throttleClicks(state.emergencyRegionButton, ProfileEditEvent.SELECT_EMERGENCY_REGION);
                helper.subscribeWithRunnable(state.emergencyNumberField, ProfileEditEvent.EMERGENCY_NATIONAL_NUMBER_CHANGED,
                    new ActionCallback(this, 2));
                helper.addSubscription(new ObservableFilter<>(state.emergencyNumberField.textChanges, new OptionalMapper(3))
                    .map(new OptionalMapper(4)));
                helper.throttleClicks(state.deleteAccountButton, ProfileEditEvent.DELETE_ACCOUNT);
                helper.throttleClicks(state.logoutButton, ProfileEditEvent.LOGOUT_REQUESTED);
                // Results from the image picker become SET_IMAGE events. ResultExtractor(0) turns
                // each picker result into the event's payload.
                helper.subscribeWithEvent(state.imagePicker.results, ProfileEditEvent.SET_IMAGE, new ResultExtractor(0));
                // Adds the navigation component's own event stream unchanged, so its events reach
                // the presenter alongside the form's own events.
                helper.addSubscription(state.navigationPresenter.events);
                // The first helper's observable is built here, before the second helper exists.
                // Sources added later to the first helper would not be part of `stream`.
                Observable stream = helper.toObservable();
                // The referral field emits ReferralEvent, not ProfileEditEvent, so it goes through
                // a second helper with its own mapper. Both built streams are handed to
                // Observable.merge.
                RecyclerViewAdapterHelper helper2 = new RecyclerViewAdapterHelper(this, new ScreenFactory(18));
                helper2.subscribeWithRunnable(state.referralField, ReferralEvent.REFERRAL_CODE_CHANGED,
                    new ActionCallback(this, 0));
                return Observable.merge(stream, helper2.toObservable());
            }
            case 1: {
                // Search screen events: the exit click, delayed search text changes and list
                // selections. Selections are turned into PHONE_CODE_SELECTED payloads by
                // SwitchFunction(14).
                RecyclerViewAdapterHelper helper3 = new RecyclerViewAdapterHelper(this, new ScreenFactory(19));
                SearchScreen state2 = (SearchScreen) this.screen;
                helper3.throttleClicks(state2.exitField, PhoneCodeEvent.EXIT);
                helper3.subscribeAfterDelay(state2.receiver, PhoneCodeEvent.SEARCH_TEXT_CHANGED);
                helper3.subscribeWithEvent(state2.store.selections, PhoneCodeEvent.PHONE_CODE_SELECTED, new SwitchFunction(14));
                return helper3.toObservable();
            }
            default: {
                // Operation screen events: the exit click, loading flag events, and the two prompt
                // buttons.
                RecyclerViewAdapterHelper helper4 = new RecyclerViewAdapterHelper(this, new KindedFunction(8));
                PaymentScreen state3 = (PaymentScreen) this.screen;
                helper4.throttleClicks(state3.exitField, OperationEvent.EXIT);
                // For each loading flag event, DispatchingConsumer(this, 14) runs as a side effect
                // first. MappingFunction(14) then maps the same event into the emitted value.
                helper4.addSubscription(
                    state3.loadingFlag.events.doOnNext(new DispatchingConsumer(this, 14)).map(new MappingFunction(14)));
                // dateField and timeField are the two prompt buttons. initialize's case 2 records
                // in `data` which PromptAction each of them currently stands for. PaymentListener
                // gets index 0 for the date field and 1 for the time field.
                helper4.addSubscription(state3.dateField.events.map(new PaymentListener(this, 0)));
                helper4.addSubscription(state3.timeField.events.map(new PaymentListener(this, 1)));
                return helper4.toObservable();
            }
        }
    }

    /**
     * Builds the screen model for the current mode.
     */
    @Override
    public final ScreenModel createPresenter() {
        // Runs during super(route), which is why `mode` must already be assigned before that call.
        switch (this.mode) {
            case 0: {
                RegistrationState state = new RegistrationState(this);
                // Chained assignment: `check` and `referralField` are the same EditField, so
                // hiding `check` at the end hides the referral field.
                EditField check = state.referralField = state.addEditField(new SelectorFunction(14));
                // `saveButton`, `primaryButton` and the local `holder` all refer to one controller
                // instance. Enabling or relabelling the save button in initialize therefore acts
                // on the same control whose clicks emit SAVE.
                StateHolder holder = state.saveButton = state.primaryButton = new PassengerScreenController(state, new SelectorFunction(27));
                state.avatarImage = new ChoiceField(state, new SelectorFunction(28));
                state.avatarButton = new FieldStore(state, new SelectorFunction(29));
                state.regionButton = new FieldStore(state, new SelectorFunction(15));
                state.regionFlag = new SelectField(state, new SelectorFunction(16));
                // Text inputs go through addEditField on the model, while buttons, flags and
                // toggles are constructed directly with the model as owner. Each gets its own
                // SelectorFunction index.
                state.numberField = state.addEditField(new SelectorFunction(17));
                state.nameField = state.addEditField(new SelectorFunction(18));
                state.emailField = state.addEditField(new SelectorFunction(19));
                state.emergencyRegionButton = new FieldStore(state, new SelectorFunction(20));
                state.emergencyRegionFlag = new SelectField(state, new SelectorFunction(21));
                state.emergencyNumberField = state.addEditField(new SelectorFunction(22));
                state.emergencyToggle = new CheckField(state, new SelectorFunction(23));
                state.deleteAccountButton = new FieldStore(state, new SelectorFunction(24));
                state.logoutButton = new FieldStore(state, new SelectorFunction(25));
                state.imagePicker = new ToggleField(state, new SelectorFunction(26));
                // The save control and referral field start hidden. The referral field's
                // visibility is later set from a PlaceUpdate message in initialize.
                holder.setVisible(false);
                check.setVisible(false);
                return state;
            }
            case 1: {
                // With the pattern given to the search field, "+44", "7" and "" match the dialling
                // code alternative and "Spain" matches the word alternative. "1234" also matches,
                // through the word alternative, because digits are word characters. "+1234" and
                // "new york" match neither alternative.
                SearchScreen screen1 = new SearchScreen(this);
                // Accepts a dialling code or up to 32 word characters
                screen1.receiver = new EditField(screen1, new SwitchFunction(12),
                    "^(\\+?\\d{0,3}|\\w{0,32})$");
                screen1.store = new ListField(screen1, new SwitchFunction(13));
                return screen1;
            }
            default: {
                PaymentScreen paymentState = new PaymentScreen(this);
                paymentState.exitField = new FieldStore(paymentState, new FieldBinding(9));
                // Three text buttons. initialize fills primary and secondary from the status title
                // and message, and tertiary from a note. Each one is hidden whenever its text is
                // null.
                paymentState.primaryButton = new StateHolder(paymentState, new FieldBinding(10));
                paymentState.secondaryButton = new StateHolder(paymentState, new FieldBinding(11));
                paymentState.tertiaryButton = new StateHolder(paymentState, new FieldBinding(12));
                paymentState.demoFlag = new FlagField(paymentState, new FieldBinding(13));
                paymentState.featureCheck = new CheckField(paymentState, new FieldBinding(14));

                // loadingFlag: initialized with value false
                FlagField loadingFlag = new FlagField(paymentState, new FieldBinding(15));
                loadingFlag.setValue(Boolean.FALSE);
                paymentState.loadingFlag = loadingFlag;

                // Its enabled state follows the same Boolean as the loading flag's (ProfileAction
                // case 4).
                paymentState.addressState = new StateHolder(paymentState, new FieldBinding(16));
                // Reused as prompt buttons. initialize's case 2 gives them labels and visibility
                // from a list of PromptActions.
                paymentState.dateField = new FieldStore(paymentState, new FieldBinding(17));
                paymentState.timeField = new FieldStore(paymentState, new FieldBinding(18));
                return paymentState;
            }
        }
    }

    /**
     * Applies a state message to the screen model of the current mode.
     */
    @Override
    public final void initialize(RouteEvent message) {
        // The stream hands back the screen's own view events too: only its state messages are handled here.
        if (!(message instanceof ScreenMessage || message instanceof SearchMessage || message instanceof ProfileMessage)) {
            return;
        }
        // Shared by cases 11 and 14. It starts null on every call, so a null PhoneCode clears the
        // flag instead of leaving an earlier value in place.
        IntKey flag = null;
        switch (this.mode) {
            case 0: {
                // Relies on mode 0 receiving only ScreenMessage. Any other accepted message type
                // fails this cast.
                ScreenMessage screenMessage = (ScreenMessage) message;
                Enum kind = screenMessage.kind;
                Object payload = screenMessage.payload;
                // A CUSTOM message wraps an InnerMessage. The ordinal of its CustomMessageKind
                // picks one of branches 0 to 4, and any higher ordinal does nothing.
                if (kind == ActionKind.CUSTOM) {
                    InnerMessage inner = (InnerMessage) payload;
                    int ordinal = ((CustomMessageKind) inner.kind).ordinal();
                    Object innerPayload = inner.payload;
                    if (ordinal == 0) {
                        PlaceUpdate pu = (PlaceUpdate) innerPayload;
                        RegistrationState rs0 = (RegistrationState) this.screen;
                        // The PlaceUpdate sets both the referral code text and whether the
                        // referral field is shown.
                        rs0.referralField.setText(pu.code);
                        rs0.referralField.setVisible(pu.visible);
                    } else if (ordinal == 1) {
                        // Builds a receipt panel from the message body and the presenter's
                        // services. The current time comes from `data`, which must hold a Clock in
                        // this mode.
                        MessageBody body = (MessageBody) innerPayload;
                        NavigationComponent panelLayer = ((RegistrationState) this.screen).navigationPresenter;
                        panelLayer.showPanel(ReceiptPresenter.create(body, this.services.displayable(null),
                            this.services.texts(), this.services.indicator(), this.services.badge(), newOptions(),
                            this.lookup, new IconRef(17), ((Clock) this.data).now()));
                    } else if (ordinal == 2) {
                        // The string payload is passed through displayable(null).describe and
                        // shown as an untitled dialog with a single OK button.
                        String str2 = (String) innerPayload;
                        NavigationComponent panelChannel = ((RegistrationState) this.screen).navigationPresenter;
                        DialogAction okButton = new DialogAction(new IconRef(16),
                            new ButtonLabel(this.services.texts().ok(), ButtonStyle.PRIMARY));
                        MessageDialogs.show(null, this.services.displayable(null).describe(str2), okButton,
                            panelChannel);
                    } else if (ordinal == 3) {
                        // Attention dialog. Its title and message come from settings rather than
                        // texts. It offers a secondary action (IconRef 18) and a primary cancel
                        // (IconRef 4), and its dismiss button carries an empty label.
                        NavigationComponent panelLayer = ((RegistrationState) this.screen).navigationPresenter;
                        ArrayList arrayList = new ArrayList<>();
                        DialogAction dismissButton = new DialogAction(new IconRef(4),
                            new ButtonLabel("", ButtonStyle.PRIMARY));
                        IntKey attention = this.lookup.get("DIALOG_ATTENTION");
                        String l0 = this.services.settings().attentionTitle();
                        String q0 = this.services.settings().attentionMessage();
                        IconRef iconRef = new IconRef(18);
                        String f2 = this.services.texts().attentionAction();
                        arrayList.add(new DialogAction(iconRef, new ButtonLabel(f2, ButtonStyle.SECONDARY)));
                        arrayList.add(new DialogAction(new IconRef(4),
                            new ButtonLabel(this.services.texts().cancel(), ButtonStyle.PRIMARY)));
                        // SelectionDialog needs at least one action. This check enforces that
                        // before the dialog is built.
                        if (arrayList.size() == 0) {
                            throw new RuntimeException("SelectionDialog should have at least one action to select");
                        }
                        panelLayer.showPanel(new SelectionDialog(attention, l0, q0, null, arrayList, dismissButton));
                    } else if (ordinal == 4) {
                        IdType idType = (IdType) innerPayload;
                        NavigationComponent panelChannel = ((RegistrationState) this.screen).navigationPresenter;
                        DialogAction okButton = new DialogAction(new IconRef(4),
                            new ButtonLabel(this.services.texts().ok(), ButtonStyle.PRIMARY));
                        // The title is always idTypeTitle. The message depends on the payload:
                        // ordinal 0 uses texts' first message, ordinal 1 uses settings' second
                        // message, and any other ordinal or a null IdType uses the default
                        // message.
                        String title = this.services.texts().idTypeTitle();
                        TextProvider texts = this.services.texts();
                        String text;
                        if (idType != null) {
                            int idOrdinal = idType.ordinal();
                            if (idOrdinal == 0) {
                                text = this.services.texts().firstIdTypeMessage();
                            } else if (idOrdinal == 1) {
                                text = this.services.settings().secondIdTypeMessage();
                            } else {
                                texts = this.services.texts();
                                text = texts.defaultIdTypeMessage();
                            }
                        } else {
                            text = texts.defaultIdTypeMessage();
                        }
                        MessageDialogs.show(title, text, okButton, panelChannel);
                    }
                } else {
                    // Cases that only toggle a control's enabled state set `target` and `value`
                    // and break to the shared accept after the switch. These are 0, 9, 13, 16 and
                    // 26. Every other case returns on its own.
                    Boolean value;
                    StateHolder target;
                    switch (((ActionKind) kind).ordinal()) {
                        case 0: {
                            target = ((RegistrationState) this.screen).exitField;
                            value = (Boolean) payload;
                            break;
                        }
                        case 1: {
                            RegistrationState rs1 = (RegistrationState) this.screen;
                            Boolean z1 = (Boolean) payload;
                            // With true, the exit button shows the CROSS icon with the close hint.
                            // With false, it shows ARROW_LEFT with the back hint.
                            rs1.exitField.setValue(this.lookup.get(z1.booleanValue() ? "CROSS" : "ARROW_LEFT"));
                            String strExitHint = z1.booleanValue()
                                ? this.services.texts().close()
                                : this.services.texts().back();
                            rs1.exitField.setHint(strExitHint);
                            return;
                        }
                        case 2: {
                            RegistrationState rs2 = (RegistrationState) this.screen;
                            // Enabled state comes from the payload, and the label is set to the
                            // save text again on every such message.
                            rs2.saveButton.enabled.accept((Boolean) payload);
                            rs2.saveButton.setValue(this.services.texts().save());
                            return;
                        }
                        case 3: {
                            // Fills name and email from the RegionState and clears both fields'
                            // errors. A null avatar labels the button "add photo"; otherwise it is
                            // labelled "change photo".
                            RegionState regionState = (RegionState) payload;
                            RegistrationState rs3 = (RegistrationState) this.screen;
                            rs3.nameField.setText(regionState.name);
                            rs3.nameField.setError(null);
                            EditField emailField = rs3.emailField;
                            emailField.setText(regionState.email);
                            emailField.setError(null);
                            Avatar avatar = regionState.avatar;
                            rs3.avatarImage.setValue(avatar);
                            rs3.avatarButton.setValue(avatar == null
                                ? this.services.texts().addPhoto()
                                : this.services.texts().changePhoto());
                            return;
                        }
                        case 4: {
                            ValidationResult validationResult = (ValidationResult) payload;
                            // The error kind's ordinal decides where the message appears. Example:
                            // ordinal 4 puts the formatted text under the email field, ordinal 12
                            // under the number field, and ordinal 18 under the name field. Ordinal
                            // 2 opens a panel instead, while ordinal 0 matches no case and is
                            // ignored.
                            int errorOrdinal = validationResult.errorKind.ordinal();
                            ErrorPayload details = validationResult.details;
                            ErrorKind errorKind = validationResult.errorKind;
                            EditField field;
                            switch (errorOrdinal) {
                                case 1:
                                case 3:
                                case 12:
                                    field = ((RegistrationState) this.screen).numberField;
                                    break;
                                case 2:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 19: {
                                    // Errors not tied to one field are shown as an untitled
                                    // MessagePanel with an accept button. The text is formatted
                                    // the same way as inline errors.
                                    DialogAction acceptButton = new DialogAction(new IconRef(4),
                                        new ButtonLabel(this.services.texts().accept(), ButtonStyle.PRIMARY));
                                    String errorText = InstrumentFiles.format(this.services.texts(), errorKind, details);
                                    MessagePanel errorPanel = new MessagePanel(null, errorText, acceptButton);
                                    ((RegistrationState) this.screen).navigationPresenter.showPanel(errorPanel);
                                    return;
                                }
                                case 4:
                                case 5:
                                case 13:
                                    field = ((RegistrationState) this.screen).emailField;
                                    break;
                                case 18:
                                    field = ((RegistrationState) this.screen).nameField;
                                    break;
                                default:
                                    return;
                            }
                            // Only reached for the field-bound ordinals, which all break with
                            // `field` set. Every other path has already returned.
                            field.setError(InstrumentFiles.format(this.services.texts(), errorKind, details));
                            return;
                        }
                        case 5: {
                            TextProvider texts5 = this.services.texts();
                            NavigationComponent panelLayer5 = ((RegistrationState) this.screen).navigationPresenter;
                            // Discard confirmation. Cancel dismisses the panel, and the discard
                            // action carries EventFactory(5).
                            PanelBuilder builder5 = new PanelBuilder(0);
                            builder5.dismissWith(new IconRef(4), texts5.cancel());
                            builder5.title = texts5.discardTitle();
                            builder5.message = texts5.discardMessage();
                            builder5.addAction(new EventFactory(5), texts5.discard());
                            panelLayer5.showPanel(builder5.build());
                            return;
                        }
                        case 6: {
                            TextProvider texts6 = this.services.texts();
                            DialogAction acceptButton = new DialogAction(new IconRef(4),
                                new ButtonLabel(this.services.texts().accept(), ButtonStyle.PRIMARY));
                            String savedTitle = texts6.savedTitle();
                            String savedMessage = texts6.savedMessage();
                            MessagePanel savedPanel = new MessagePanel(savedTitle, savedMessage, acceptButton);
                            ((RegistrationState) this.screen).navigationPresenter.showPanel(savedPanel);
                            return;
                        }
                        case 7:
                            ((RegistrationState) this.screen).emailField.loading.accept((Boolean) payload);
                            return;
                        // One Boolean drives the loading state of both the number field and the
                        // region button.
                        case 8: {
                            Boolean bool = (Boolean) payload;
                            RegistrationState rsStatusField = (RegistrationState) this.screen;
                            rsStatusField.numberField.loading.accept(bool);
                            rsStatusField.regionButton.loading.accept(bool);
                            return;
                        }
                        case 9: {
                            target = ((RegistrationState) this.screen).emailField;
                            value = (Boolean) payload;
                            break;
                        }
                        case 10:
                            ((RegistrationState) this.screen).emailField.clear();
                            return;
                        case 11: {
                            PhoneCode phoneCode = (PhoneCode) payload;
                            RegistrationState rsPhoneField = (RegistrationState) this.screen;
                            // A null PhoneCode clears the region label and, through the null
                            // `flag`, the region flag as well.
                            rsPhoneField.regionButton.setValue(phoneCode != null ? phoneCode.label() : null);
                            if (phoneCode != null) {
                                flag = phoneCode.metadata;
                            }
                            rsPhoneField.regionFlag.setValue(flag);
                            return;
                        }
                        case 12: {
                            RegistrationState rsState = (RegistrationState) this.screen;
                            rsState.numberField.setText((String) payload);
                            rsState.numberField.setError(null);
                            return;
                        }
                        // One Boolean enables the region button here and the number field through
                        // the shared accept after the switch.
                        case 13: {
                            value = (Boolean) payload;
                            RegistrationState rsRegion = (RegistrationState) this.screen;
                            rsRegion.regionButton.enabled.accept(value);
                            target = rsRegion.numberField;
                            break;
                        }
                        case 14: {
                            PhoneCode pc = (PhoneCode) payload;
                            RegistrationState rsFlags = (RegistrationState) this.screen;
                            rsFlags.emergencyRegionButton.setValue(pc != null ? pc.label() : null);
                            if (pc != null) {
                                flag = pc.metadata;
                            }
                            rsFlags.emergencyRegionFlag.setValue(flag);
                            return;
                        }
                        case 15: {
                            RegistrationState rsEmergency = (RegistrationState) this.screen;
                            rsEmergency.emergencyNumberField.setText((String) payload);
                            rsEmergency.emergencyNumberField.setError(null);
                            return;
                        }
                        // Enables the emergency region button and number field here, and the
                        // emergency toggle through the shared accept below.
                        case 16: {
                            value = (Boolean) payload;
                            RegistrationState rsEmergency = (RegistrationState) this.screen;
                            rsEmergency.emergencyRegionButton.enabled.accept(value);
                            rsEmergency.emergencyNumberField.enabled.accept(value);
                            target = rsEmergency.emergencyToggle;
                            break;
                        }
                        case 17:
                            ((RegistrationState) this.screen).nameField.setError(this.services.texts().nameRequired());
                            return;
                        case 18:
                            ((RegistrationState) this.screen).numberField.setError(this.services.texts().numberInvalid());
                            return;
                        case 19:
                            ((RegistrationState) this.screen).emailField.setError(this.services.texts().emailInvalid());
                            return;
                        // The emergency number error reuses the same numberInvalid text as the
                        // main number field.
                        case 20:
                            ((RegistrationState) this.screen).emergencyNumberField
                                .setError(this.services.texts().numberInvalid());
                            return;
                        // Delete confirmation. The destructive action carries EventFactory(7), and
                        // dismissing keeps the account.
                        case 21: {
                            TextProvider texts9 = this.services.texts();
                            PanelBuilder builder21 = new PanelBuilder(0);
                            builder21.title = texts9.deleteAccountTitle();
                            builder21.message = texts9.deleteAccountMessage();
                            builder21.addAction(new EventFactory(7), texts9.deleteAccount());
                            builder21.dismissWith(new IconRef(4), texts9.keepAccount());
                            Panel deletePanel = builder21.build();
                            ((RegistrationState) this.screen).navigationPresenter.showPanel(deletePanel);
                            return;
                        }
                        case 22: {
                            // Example: with true, the first action reads "replace photo" and a
                            // warning "remove photo" action is added. With false, it reads "take
                            // photo" and has no remove action. "Choose photo" and cancel are
                            // present either way.
                            boolean mode22 = (Boolean) payload;
                            TextProvider texts10 = this.services.texts();
                            PanelBuilder builder22 = new PanelBuilder(0);
                            builder22.addAction(new EventFactory(2),
                                mode22 ? texts10.replacePhoto() : texts10.takePhoto());
                            builder22.addAction(new EventFactory(3), texts10.choosePhoto());
                            builder22.dismissWith(new IconRef(4), texts10.cancel());
                            if (mode22) {
                                builder22.addWarningAction(new EventFactory(4), texts10.removePhoto());
                            }
                            ((RegistrationState) this.screen).navigationPresenter.showPanel(builder22.build());
                            return;
                        }
                        case 23: {
                            ToggleField picker = ((RegistrationState) this.screen).imagePicker;
                            ImageSource source = (ImageSource) payload;
                            // If the picker already has a listener, the source is delivered at
                            // once and any stored source is cleared. Otherwise the source waits in
                            // `pending`, replacing whatever was stored before.
                            Listener existing = picker.listener;
                            if (existing != null) {
                                existing.deliver(source);
                                picker.pending = null;
                                return;
                            }
                            picker.pending = source;
                            return;
                        }
                        case 24: {
                            ImageSource source = (ImageSource) payload;
                            TextProvider texts11 = this.services.texts();
                            // Ordinal 0 picks the camera permission text and any other ordinal the
                            // gallery text. The settings action's label comes from platform(), not
                            // from texts.
                            String strPermissionBody = source.ordinal() != 0
                                ? texts11.galleryPermissionMessage()
                                : texts11.cameraPermissionMessage();
                            PanelBuilder builder24 = new PanelBuilder(0);
                            builder24.title = texts11.permissionTitle();
                            builder24.message = strPermissionBody;
                            builder24.addAction(new EventFactory(6), platform().settingsTitle());
                            builder24.dismissWith(new IconRef(4), texts11.cancel());
                            Panel permissionPanel = builder24.build();
                            ((RegistrationState) this.screen).navigationPresenter.showPanel(permissionPanel);
                            return;
                        }
                        case 25: {
                            // Title and subtitle are both derived from the ticket by Formatter2,
                            // using the texts and the platform.
                            Ticket ticket = (Ticket) payload;
                            TextProvider texts13 = this.services.texts();
                            NavigationComponent panelChannel = ((RegistrationState) this.screen).navigationPresenter;
                            DialogAction okButton = new DialogAction(new IconRef(4),
                                new ButtonLabel(texts13.ok(), ButtonStyle.PRIMARY));
                            MessageDialogs.show(
                                Formatter2.title(ticket, texts13, platform()),
                                Formatter2.subtitle(ticket, texts13, platform()),
                                okButton,
                                panelChannel
                            );
                            return;
                        }
                        case 26: {
                            value = (Boolean) payload;
                            target = ((RegistrationState) this.screen).deleteAccountButton;
                            break;
                        }
                        case 27: {
                            // true opens the picker screen, false closes it
                            boolean pickerShow = (Boolean) payload;
                            RegistrationState rsPicker = (RegistrationState) this.screen;
                            if (pickerShow) {
                                DialogComponent navigator2 = rsPicker.dialogPresenter;
                                TextProvider texts14 = this.services.texts();
                                navigator2.show(new ScreenAction(texts14, 3), null);
                                return;
                            }
                            rsPicker.dialogPresenter.close();
                            return;
                        }
                        default:
                            return;
                    }
                    // Shared end of the toggle-only cases: applies the chosen Boolean to the
                    // chosen control's enabled state.
                    target.enabled.accept(value);
                }
                return;
            }
            case 1: {
                // Search mode feeds both subjects that the constructor's pipeline combines. The
                // payload's SearchAction ordinal decides which subject receives it.
                SearchMessage searchMessage = (SearchMessage) message;
                int i4 = ((SearchAction) searchMessage.kind).ordinal();
                SubjectHolder subjectHolder = (SubjectHolder) this.data;
                Object payload = searchMessage.payload;
                // Ordinal 1 pushes a LoadResult into the request subject, ordinal 0 pushes the
                // search text into the response subject, and any other ordinal is ignored.
                if (i4 != 0) {
                    if (i4 == 1) {
                        SearchResult result = (SearchResult) payload;
                        List codes = result.codes;
                        PublishSubject requests = subjectHolder.requestSubject;
                        String query = result.query;
                        // Emitting here starts a new load. Any load still pending for an older
                        // request is dropped by the constructor's switchMapSingle.
                        requests.onNext(new LoadResult(codes, query));
                    }
                } else {
                    String str2 = (String) payload;
                    // Null search text becomes Optional.empty(), the same value the pipeline
                    // starts with. Non-null text is mapped in two steps before being emitted.
                    subjectHolder.responseSubject.onNext(
                        Optional.ofNullable(str2)
                            .map(new SwitchFunction(16))
                            .map(new SwitchFunction(17))
                    );
                }
                return;
            }
            default: {
                // Operation mode expects only ProfileMessage, and the ordinal of its ProfileAction
                // selects the case.
                ProfileMessage profileMessage = (ProfileMessage) message;
                int i5 = ((ProfileAction) profileMessage.kind).ordinal();
                Object payload = profileMessage.payload;
                Boolean value;
                StateHolder target;
                switch (i5) {
                    case 0: {
                        ProfileFields profileFields = (ProfileFields) payload;
                        TextProvider texts5 = this.services.texts();
                        LoadResult loadResult;
                        // A status with ordinal 1 uses the default title and message texts. Any
                        // other status uses the title and message carried in the ProfileFields.
                        if (MessageFormatter.ordinalOf(profileFields.status) != 1) {
                            String str2 = profileFields.title;
                            String str3 = profileFields.message;
                            loadResult = new LoadResult(str2, str3);
                        } else {
                            loadResult = new LoadResult(
                                texts5.defaultStatusTitle(),
                                texts5.defaultStatusMessage()
                            );
                        }
                        PaymentScreen paymentForm = (PaymentScreen) this.screen;
                        Object title = loadResult.first;
                        paymentForm.primaryButton.setValue((String) title);
                        // Visibility follows the text, so a null title hides the primary button
                        // and a null message hides the secondary one.
                        paymentForm.primaryButton.setVisible(title != null);
                        paymentForm.secondaryButton.setValue((String) loadResult.second);
                        paymentForm.secondaryButton.setVisible(loadResult.second != null);
                        return;
                    }
                    case 1: {
                        target = ((PaymentScreen) this.screen).featureCheck;
                        value = (Boolean) payload;
                        break;
                    }
                    case 2: {
                        List profileData = (List) payload;
                        // A null list leaves the buttons and `data` as they were.
                        if (profileData != null) {
                            // A new map replaces any previous button-to-action mapping, so stale
                            // actions from an earlier list are dropped.
                            this.data = new HashMap<>();
                            List fields;
                            // One action uses only dateField. Otherwise the order is [timeField,
                            // dateField], so index 0 goes to timeField and index 1 to dateField.
                            // Entries from index 2 onwards are skipped by the size check below.
                            if (profileData.size() == 1) {
                                fields = Collections.singletonList(((PaymentScreen) this.screen).dateField);
                            } else {
                                PaymentScreen paymentForm = (PaymentScreen) this.screen;
                                fields = Arrays.asList(new FieldStore[]{paymentForm.timeField, paymentForm.dateField});
                            }
                            PaymentScreen paymentForm = (PaymentScreen) this.screen;
                            // Both buttons are hidden first, so a button that gets no action in
                            // this list stays hidden.
                            paymentForm.dateField.setVisible(false);
                            paymentForm.timeField.setVisible(false);
                            // Walks the actions from last to first, filling the buttons that exist
                            for (int i6 = profileData.size() - 1; i6 >= 0; i6--) {
                                // Example: two actions with ordinals 0 and 4 label timeField with
                                // promptRetry and dateField with promptLogin, and map each button
                                // to its action. Ordinals 1 and 2 share the contact label.
                                if (fields.size() > i6) {
                                    PromptAction promptAction = (PromptAction) profileData.get(i6);
                                    String label;
                                    switch (promptAction.ordinal()) {
                                        case 0:
                                            label = this.services.texts().promptRetry();
                                            break;
                                        case 1:
                                        case 2:
                                            label = this.services.texts().promptContact();
                                            break;
                                        case 3:
                                            label = this.services.texts().promptUpdate();
                                            break;
                                        case 4:
                                            label = this.services.texts().promptLogin();
                                            break;
                                        case 5:
                                            label = this.services.texts().promptRegister();
                                            break;
                                        case 6:
                                            label = this.services.texts().promptSettings();
                                            break;
                                        case 7:
                                            label = this.services.texts().promptHelp();
                                            break;
                                        case 8:
                                            label = this.services.texts().promptContinue();
                                            break;
                                        case 9:
                                            label = this.services.texts().promptLater();
                                            break;
                                        // An unknown ordinal gives a null label, which hides the
                                        // button. The button is still mapped to the action in
                                        // `data`.
                                        default:
                                            label = null;
                                            break;
                                    }
                                    ((FieldStore) fields.get(i6)).setVisible(label != null);
                                    ((FieldStore) fields.get(i6)).setValue(label);
                                    ((HashMap) this.data).put((FieldStore) fields.get(i6), promptAction);
                                }
                            }
                        }
                        return;
                    }
                    case 3: {
                        // The tertiary button shows the note text, and a null note hides it.
                        String note = (String) payload;
                        PaymentScreen paymentForm = (PaymentScreen) this.screen;
                        paymentForm.tertiaryButton.setValue(note);
                        paymentForm.tertiaryButton.setVisible(note != null);
                        return;
                    }
                    case 4: {
                        // One Boolean sets the loading flag's enabled state here and the address
                        // state's enabled state through the shared accept below.
                        value = (Boolean) payload;
                        PaymentScreen paymentForm = (PaymentScreen) this.screen;
                        paymentForm.loadingFlag.enabled.accept(value);
                        target = paymentForm.addressState;
                        break;
                    }
                    case 5: {
                        PaymentScreen paymentForm = (PaymentScreen) this.screen;
                        // Cases 5 and 6 both show the demo flag and differ only in the DemoMode
                        // value they set.
                        paymentForm.demoFlag.setValue(DemoMode.DEMO_MODE_ENABLED);
                        paymentForm.demoFlag.setVisible(true);
                        return;
                    }
                    case 6: {
                        PaymentScreen paymentForm = (PaymentScreen) this.screen;
                        paymentForm.demoFlag.setValue(DemoMode.PROD_MODE_ENABLED);
                        paymentForm.demoFlag.setVisible(true);
                        return;
                    }
                    default:
                        return;
                }
                target.enabled.accept(value);
                return;
            }
        }
    }
}
