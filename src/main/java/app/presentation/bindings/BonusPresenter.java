/*
 * Presents one of two screens, a bonus screen or an offer screen, chosen by screenType.
 * createPresenter builds the screen model and binds each holder to the accessor that reaches its
 * view. createStateStream turns the screen's clicks and list selections into actions, and
 * initialize applies incoming state events to the holders. All three cast screenState to the model
 * of the current type. bonusItems carries data between events: the bonus item list on one screen
 * and the offer input on the other. Texts fall back to their key when no string exists.
 */
package app.presentation.bindings;

import actions.BonusAction;
import actions.ListAction;

import app.callbacks.BasePresenter;
import app.messages.Airline;
import app.messages.Cabin;
import app.messages.OfferFlag;
import app.payment.flow.EventMapper;
import app.payment.flow.FunctionMapper;
import app.presentation.ScreenBinding;
import app.recycler.RecyclerViewAdapterHelper;
import app.text.ScreenTexts;

import destination.DestinationList;

import events.BonusAmount;
import events.BonusEvent;
import events.BonusEventType;
import events.BonusOptions;
import events.OfferDetails;
import events.OfferEvent;
import events.OfferEventType;
import events.OfferGroup;
import events.OfferPrice;

import executor.GraphRequestExecutor;

import ui.passenger.PassengerViewExtractor;

import display.Displayable;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import items.PaymentItemHolder;

import listutil.ListUtils;

import locale.LocaleSettings;

import mapping.ItemMapper;

import app.model.Currency2;
import model.Money;
import model.OfferInput;
import model.PaymentType;

import app.route.RouteEvent;
import app.routing.Route;

import offer.OfferFieldMapper;
import offer.OfferHeader;
import offer.OfferLine;
import offer.OfferOption;
import offer.OfferScreenState;

import pairs.TextPair;

import trip.BonusItemData;

import state.ButtonHolder;
import state.PassengerScreenController;
import state.PassengerScreenStateHolder;
import state.ScreenModel;
import state.SectionListHolder;
import state.StateHolder;
import state.StyledTextHolder;
import state.TextListHolder;
import state.ToggleHolder;

import style.TextStyle;

import app.places.IntKey;

import timing.DurationFormat;
import timing.TimeFormat;

import app.util.CollectionUtils;
import app.util.LoadResult;
import app.common.SortKeyMapper;

import validation.Validator;

import widget.SettingsState;
import widget.SettingsWidget;

// screenType 0 drives the bonus screen; any other value drives the offer screen.
public final class BonusPresenter extends BasePresenter {

    /**
     * Fixed at construction. createPresenter, createStateStream and initialize each cast screenState by
     * this value, so they must all see the same one.
     */
    public final int screenType;
    /**
     * On the bonus screen this is an ArrayList of BonusItemData, set by the options event and read
     * by the selection event. On the offer screen it is the last OfferInput. It is null until the
     * first such event.
     */
    public Object bonusItems;

    /** The layout the tariff selection screen fills through this presenter (offer screen). */
    public final orderview.OrderView layout = new orderview.OrderView();
    /** The formats prices and durations are shown with. */
    public final OfferFormats formats = new OfferFormats();
    /** The screen's texts by key (read from strings at each lookup). */
    public final Texts localizer = new Texts();
    /** The screen model (the bonus screen's BonusScreenState), under the name the payment BonusPresenter reads it by. */
    public final ScreenModel root;
    /** The strings of the locale in force. */
    public final ScreenBinding.CurrentStrings translations;

    public BonusPresenter(Route route, int screenType) {
        // Set before super(), which builds the screen model and the event stream for this type
        this.screenType = screenType;
        super(route);
        // Read only after super() returns, so root aliases whatever screenState holds at that
        // point.
        this.root = this.screenState;
        // The locale's strings are reached through the route's service locator.
        this.translations = new ScreenBinding.CurrentStrings(route.serviceLocator);
    }

    @Override
    public final Observable createStateStream() {
        switch (this.screenType) {
            case 0:
                RecyclerViewAdapterHelper handler = new RecyclerViewAdapterHelper(this, new EventMapper(3));
                // Works only if createPresenter ran with the same screenType. Otherwise this cast
                // throws.
                BonusScreenState screen = (BonusScreenState) this.screenState;
                // Each button's clicks are throttled and sent as the BonusAction named beside it.
                handler.throttleClicks(screen.exitButton, BonusAction.EXIT);
                handler.throttleClicks(screen.skipButton, BonusAction.SKIP);
                handler.throttleClicks(screen.confirmButton, BonusAction.CONFIRM_BONUS);
                // ScreenAccessor kind 5 maps a selected BonusItemData to its value field, so
                // BONUS_SELECTED carries that value, not the item.
                handler.subscribeWithEvent(screen.bonusList.selections, BonusAction.BONUS_SELECTED, new ScreenAccessor(5));
                return handler.toObservable();
            default:
                RecyclerViewAdapterHelper classicAdapter = new RecyclerViewAdapterHelper(this, new ItemMapper(26));
                // This cast throws unless createPresenter built an OfferScreenState, that is,
                // unless screenType was non-zero.
                OfferScreenState offerScreen = (OfferScreenState) this.screenState;
                classicAdapter.throttleClicks(offerScreen.exitButton, ListAction.EXIT);
                // Item clicks become ITEM_SELECTED through OfferFieldMapper kind 6, and exit
                // clicks are throttled as on the bonus screen.
                classicAdapter.subscribeWithEvent(offerScreen.itemsHolder.itemClicks, ListAction.ITEM_SELECTED, new OfferFieldMapper(6));
                return classicAdapter.toObservable();
        }
    }

    @Override
    public final ScreenModel createPresenter() {
        switch (this.screenType) {
            case 0:
                // Each holder pairs the new state with an accessor that picks its view.
                // ScreenAccessor kinds 0 to 4 read, in order, the bonus activity's header, footer
                // and amount sheets, its confirm button and its bonus list.
                BonusScreenState state = new BonusScreenState(this);
                SortKeyMapper sortKeyMapper = new SortKeyMapper(28);
                PassengerScreenController passengerScreenController = new PassengerScreenController(state, sortKeyMapper);
                state.exitButton = passengerScreenController;
                SortKeyMapper sortKeyMapper2 = new SortKeyMapper(29);
                PassengerScreenController passengerScreenController2 = new PassengerScreenController(state, sortKeyMapper2);
                state.skipButton = passengerScreenController2;
                ScreenAccessor screenAccessor = new ScreenAccessor(0);
                StateHolder headerBinder = new StateHolder(state, screenAccessor);
                state.headerText = headerBinder;
                ScreenAccessor screenAccessor2 = new ScreenAccessor(1);
                StateHolder footerBinder = new StateHolder(state, screenAccessor2);
                state.footerText = footerBinder;
                ScreenAccessor screenAccessor3 = new ScreenAccessor(2);
                StateHolder amountBinder = new StateHolder(state, screenAccessor3);
                state.amountText = amountBinder;
                ScreenAccessor screenAccessor4 = new ScreenAccessor(3);
                ButtonHolder confirmBinder = new ButtonHolder(state, screenAccessor4);
                state.confirmButton = confirmBinder;
                ScreenAccessor screenAccessor5 = new ScreenAccessor(4);
                PassengerScreenStateHolder listBinder = new PassengerScreenStateHolder(state, screenAccessor5);
                state.bonusList = listBinder;
                return state;
            default:
                // The offer screen follows the same pattern with eleven holders, each bound
                // through a PassengerViewExtractor or OfferFieldMapper of its own kind.
                OfferScreenState state2 = new OfferScreenState(this);
                PassengerViewExtractor passengerViewExtractor = new PassengerViewExtractor(25);
                ToggleHolder binder = new ToggleHolder(state2, passengerViewExtractor);
                state2.destinationHolder = binder;
                PassengerViewExtractor passengerViewExtractor2 = new PassengerViewExtractor(28);
                StateHolder stateHolder = new StateHolder(state2, passengerViewExtractor2);
                state2.titleHolder = stateHolder;
                PassengerViewExtractor passengerViewExtractor3 = new PassengerViewExtractor(29);
                StateHolder stateHolder2 = new StateHolder(state2, passengerViewExtractor3);
                state2.subtitleHolder = stateHolder2;
                OfferFieldMapper mapper = new OfferFieldMapper(0);
                StateHolder stateHolder3 = new StateHolder(state2, mapper);
                state2.extraHolder = stateHolder3;
                OfferFieldMapper mapper2 = new OfferFieldMapper(1);
                StyledTextHolder budgetHolder = new StyledTextHolder(state2, mapper2);
                state2.priceHolder = budgetHolder;
                OfferFieldMapper mapper3 = new OfferFieldMapper(2);
                ToggleHolder binder2 = new ToggleHolder(state2, mapper3);
                state2.demandHolder = binder2;
                OfferFieldMapper mapper4 = new OfferFieldMapper(3);
                StateHolder stateHolder4 = new StateHolder(state2, mapper4);
                state2.infoHolder = stateHolder4;
                OfferFieldMapper mapper5 = new OfferFieldMapper(4);
                StateHolder stateHolder5 = new StateHolder(state2, mapper5);
                state2.durationHolder = stateHolder5;
                OfferFieldMapper mapper6 = new OfferFieldMapper(5);
                StateHolder stateHolder6 = new StateHolder(state2, mapper6);
                state2.noteHolder = stateHolder6;
                PassengerViewExtractor passengerViewExtractor4 = new PassengerViewExtractor(26);
                TextListHolder paymentHolder = new TextListHolder(state2, passengerViewExtractor4);
                state2.paymentMethodsHolder = paymentHolder;
                PassengerViewExtractor passengerViewExtractor5 = new PassengerViewExtractor(27);
                SectionListHolder listHolder = new SectionListHolder(state2, passengerViewExtractor5);
                state2.itemsHolder = listHolder;
                return state2;
        }
    }

    @Override
    public final void initialize(RouteEvent arg) {
        // The stream hands back the screen's own view events too: only its state events are handled here.
        if (!(arg instanceof BonusEvent || arg instanceof OfferEvent)) {
            return;
        }
        SectionListHolder holder;
        switch (this.screenType) {
            case 0:
                arg = (BonusEvent) arg;
                // The event type's ordinal picks the branch: 0 sets the options list, 1 marks the
                // selected amount and 2 sets the confirm text. Any other ordinal does nothing.
                int id = ((BonusEventType) arg.type).ordinal();

                ScreenModel state = this.screenState;
                BonusScreenState bonusScreen = (BonusScreenState) state;
                // The payload's type depends on the branch: BonusOptions, a Long amount or
                // BonusAmount.
                Object value = ((BonusEvent) arg).payload;
                if (id != 0) {
                    if (id != 1) {
                        if (id == 2) {
                            BonusAmount event = (BonusAmount) value;
                            ButtonHolder prompt = bonusScreen.confirmButton;
                            Money money = event.amount;
        
                            Displayable q1 = displayable();
                            TimeFormat time = this.formats.timeFormat();
                            // The confirm button shows the amount formatted with its currency, the
                            // screen's displayable and the current time format.
                            prompt.setText(OfferFormats.formatPrice(money, event.currency, q1, time));
                        }
                    } else {
                        // The payload is the chosen amount. bonusItems must come from an earlier
                        // options event, because while it is still null the size call below
                        // throws.
                        Long amount = (Long) value;

                        // Marks every item whose amount equals the chosen one and clears the rest.
                        // For example, amounts [100, 200, 300] with 200 chosen leave only the
                        // middle item selected. Long.equals compares values, so two different
                        // boxes of the same amount match.
                        for (int i = 0; i < ((ArrayList) this.bonusItems).size(); i++) {
                            BonusItemData itemData = (BonusItemData) ((ArrayList) this.bonusItems).get(i);
                            if (((Long) itemData.value.amount).equals(amount)) {
                                itemData.selected = true;
                            } else {
                                itemData.selected = false;
                            }
                        }
                        // Without a bound view only the flags change. With one, the adapter is
                        // told the whole data set changed and the widget redraws, since any row
                        // may have flipped.
                        SettingsState settingsState = (SettingsState) bonusScreen.bonusList.view;
                        if (settingsState != null) {
                            SettingsWidget settings = (SettingsWidget) settingsState;
                            settings.getAdapter().notifyDataSetChanged();
                            settings.redraw();
                        }
                    }
                } else {
                    BonusOptions event2 = (BonusOptions) value;
        
                    // The list is rebuilt from a copy of the options, each mapped with the event
                    // as context. The result replaces both bonusItems and the list's items.
                    ArrayList list = new ArrayList<>(event2.options);
                    FunctionMapper bindHandler = new FunctionMapper(event2, 1);
                    ArrayList result = CollectionUtils.map(list, bindHandler);
                    this.bonusItems = result;
                    PassengerScreenStateHolder bonusList = bonusScreen.bonusList;
                    bonusList.setItems(result);
                    // Selects only the first item already flagged selected, then returns. For
                    // example, flags [false, true, true] select index 1 alone, and with no flag
                    // set nothing is selected.
                    for (int i = 0; i < ((ArrayList) this.bonusItems).size(); i++) {
                        if (((BonusItemData) ((ArrayList) this.bonusItems).get(i)).selected) {
                            PaymentItemHolder event3 = new PaymentItemHolder(0, i);
                            bonusScreen.bonusList.select(event3);
                            return;
                        }
                    }
                }
                return;
            default:
                arg = (OfferEvent) arg;
                // The ordinal picks among cases 0 to 5. Any other ordinal falls out of the switch
                // with no effect.
                final long key = ((OfferEventType) arg.type).ordinal();
                Object arg2 = arg.payload;
                switch ((int) key) {
                    case 0:
                        OfferInput event4 = (OfferInput) arg2;
                        // Replaces whatever bonusItems held with this input.
                        this.bonusItems = event4;
                        return;
                    case 1:
                        OfferScreenState targetScreen = (OfferScreenState) this.screenState;
                        OfferDetails offerEvent = (OfferDetails) arg2;
        
                        OfferFlag attrs = offerEvent.offer;
                        LocaleSettings okIcon = this.formats.localeSettings();
            
                        Airline updaterFactory1 = attrs.airline;
                        Cabin vendorCode = attrs.cabin;
            
                        String seatFromHandler = attrs.alternativeTitle;
                        // Title and subtitle describe the airline and cabin under the current
                        // locale settings.
                        TextPair airlineInfo = ListUtils.describe(updaterFactory1, vendorCode, okIcon);
                        // The alternative title replaces only the first text, and only when the
                        // event asks for it and one exists. The subtitle is kept.
                        if (offerEvent.useAlternativeTitle && seatFromHandler != null) {
                            airlineInfo = new TextPair(seatFromHandler, (String) airlineInfo.second);
                        }
                        targetScreen.titleHolder.setValue((String) airlineInfo.first);
                        targetScreen.subtitleHolder.setValue((String) airlineInfo.second);
                        // The subtitle's visibility follows whether it has text.
                        targetScreen.subtitleHolder.setVisible(CollectionUtils.hasText((String) airlineInfo.second));
            
                        Displayable dialogBinder = displayable();
                        DurationFormat service = this.formats.durationFormat();
                        int useState = offerEvent.duration;
                        // The duration text joins the formatted number with its unit label. A
                        // duration of 1 takes the MINUTE text, while 0 or 5 take MINUTES.
                        String stateObservable = OfferFormats.combine(service.format(useState), this.unitLabels().forValue(useState));
            
                        targetScreen.durationHolder.setValue(stateObservable);
                        return;
                    case 2:
                        // The payload is the available payment types. The shown list keeps a fixed
                        // order (wallet, card, cash, terminal, corporate) whatever order the
                        // collection has. For example, {CASH, WALLET} shows the wallet text, then
                        // the cash text. Types outside these five add nothing.
                        Collection availableMethods = (Collection) arg2;
                        TextListHolder paymentMethods = ((OfferScreenState) this.screenState).paymentMethodsHolder;
            
                        ArrayList availableTypes = new ArrayList<>();
                        if (availableMethods.contains(PaymentType.WALLET)) {
                            availableTypes.add(localizer.get("PAYMENT_WALLET"));
                        }
                        if (availableMethods.contains(PaymentType.CREDIT_CARD)) {
                            availableTypes.add(localizer.get("CREDIT_CARD"));
                        }
                        if (availableMethods.contains(PaymentType.CASH)) {
                            availableTypes.add(localizer.get("PAYMENT_CASH"));
                        }
                        if (availableMethods.contains(PaymentType.TERMINAL)) {
                            availableTypes.add(localizer.get("PAYMENT_TERMINAL"));
                        }
                        if (availableMethods.contains(PaymentType.CORPORATE_ACCOUNT)) {
                            availableTypes.add(localizer.get("PAYMENT_CORPORATE"));
                        }
            
                        // Set as a whole, replacing the previous list.
                        paymentMethods.setValue(availableTypes);
                        return;
                    case 3:
                        OfferPrice offerWithPrice = (OfferPrice) arg2;
                        OfferScreenState offerHolder = (OfferScreenState) this.screenState;
        
                        // A null payload means no price is formatted, high demand counts as false,
                        // and the demand label's value is set to null.
                        boolean highDemand = offerWithPrice != null && offerWithPrice.highDemand;
                        IntKey noLabel = null;
                        String buildAction = null;
                        if (offerWithPrice != null) {
                            Displayable holdersBuilder = displayable();
                            TimeFormat repository = this.formats.timeFormat();
                            buildAction = OfferFormats.formatPrice(offerWithPrice.amount, offerWithPrice.currency, holdersBuilder, repository);
                        }
            
                        // Visibility follows CollectionUtils.hasText on the formatted price and is
                        // set before the value itself.
                        offerHolder.priceHolder.setVisible(CollectionUtils.hasText(buildAction));
            
                        StyledTextHolder priceHolder = offerHolder.priceHolder;
                        priceHolder.setValue(buildAction);
                        // The style is reset to NORMAL on every price event, whatever it was
                        // before.
                        priceHolder.setStyle(TextStyle.NORMAL);
            
                        ToggleHolder demandHolder = offerHolder.demandHolder;
                        demandHolder.setVisible(highDemand);
            
                        demandHolder.setValue(highDemand ? localizer.get("HIGH_DEMAND") : noLabel);
                        return;
                    case 4:
                        // Builds one LoadResult per offer group: a header from its title and card,
                        // and one line per option priced in that group's currency. The whole list
                        // replaces the holder's items.
                        List orderItems = (List) arg2;
                        holder = ((OfferScreenState) this.screenState).itemsHolder;
                        ArrayList itemsList = new ArrayList();
                        for (OfferGroup menuItem : (List<OfferGroup>) orderItems) {
                            Currency2 orderCurrency = menuItem.offer.currency;
                            OfferHeader placeholderMenuItem = new OfferHeader(menuItem.offer.title, menuItem.offer.card);
                            ArrayList placeholderItems = new ArrayList();
            
                            for (OfferOption placeholderItem : (List<OfferOption>) menuItem.options) {
                                placeholderItems.add(new OfferLine(placeholderItem, orderCurrency));
                            }
                            itemsList.add(new LoadResult(placeholderMenuItem, placeholderItems));
                        }
                        holder.setItems(itemsList);
                        return;
                    case 5:
                        OfferScreenState destinationListHolder = (OfferScreenState) this.screenState;
                        DestinationList destinationList = (DestinationList) arg2;
        
                        ToggleHolder destinationListBinderFactory1 = destinationListHolder.destinationHolder;
                        // The destination list goes to its toggle holder unchanged.
                        destinationListBinderFactory1.setValue(destinationList);
                        return;
                }
        }
    }

    /** What the screen displays, as the app's services give it for this screen. */
    public Displayable displayable() {
        // Asks config anew on each call.
        return config.displayable(this);
    }

    /** The unit labels of trip durations (minutes). */
    public UnitLabels unitLabels() {
        // Returns a new instance on each call, and its labels read localizer at each lookup.
        return new UnitLabels();
    }

    /** The titles and labels of the bonus screen, in the locale in force. */
    public ScreenTexts createModel() {
        return services.screenStrings();
    }

    /** The screen's texts. */
    public Texts texts() {
        return localizer;
    }

    /** Looks the screen's texts up by key in strings; a key with no text is shown as itself. */
    public final class Texts {
        /**
         * For example, with no entry for HIGH_DEMAND, or with strings null, get returns
         * "HIGH_DEMAND" itself.
         */
        public String get(String key) {
            String text = strings != null ? strings.get(key) : null;
            return text != null ? text : key;
        }

        /** The header, subheader and footer of the tariff selection list. */
        public String headerText() {
            return get("TARIFF_SELECTION_HEADER");
        }

        public String subheaderText() {
            return get("TARIFF_SELECTION_SUBHEADER");
        }

        public String footerText() {
            return get("TARIFF_SELECTION_FOOTER");
        }
    }

    /** The unit shown after a duration: one minute or several. */
    public final class UnitLabels {
        public String forValue(int value) {
            // Only exactly 1 takes the singular key, while 0 and negative values take the plural.
            return localizer.get(value == 1 ? "MINUTE" : "MINUTES");
        }
    }
}
