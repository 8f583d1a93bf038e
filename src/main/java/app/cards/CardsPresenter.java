/*
 * Runs four screens from one controller. The presenter field, which is read only after super
 * returns, holds that screen's model. createStateStream turns the model's clicks, selections and
 * list events into one observable of tagged events. initialize writes incoming screen messages
 * back onto the model's widgets. The mode field picks the branch in each of these, so both
 * constructors set it before calling super. bindItem fills one ride booking row from its entry,
 * and createNavigator asks the config for a displayable. Presenter, config and router come from
 * the base class and are shared by every method here.
 */
package app.cards;

import actions.DetailsAction;
import actions.DetailsMessage;
import actions.RidesAction;
import actions.RidesMessage;

import bookingviews.AddressView;
import bookingviews.PriceEditView;
import bookingviews.PriceView;
import bookingviews.RideBookingItemView;
import bookingviews.RideBookingTitleView;

import screen.ButtonLabel;
import buttons.ButtonStyle;

import cardevents.CardEvent;

import cardlist.CardMapper;
import cardlist.CardSelector;

import cardstate.CardsAction;
import cardstate.CardsMessage;

import components.DetailPanel;
import components.TextInput;

import app.order.SwitchConsumer;

import db.Label;
import db.NavigatableLabel;

import dialog.DialogAction;

import display.Displayable;

import app.functions.BiFactory;

import flow.FlowAction;
import flow.FlowFunction;

import app.dispatch.CacheHelpers;
import helpers.ProcessAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.PublishSubject;


import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lists.ListKind;
import lists.ListMessage;

import localization.StringsProvider;

import logout.LogoutModel;

import app.passenger.mapping.PassengerFunctionMapper;

import menu.MenuEvent;

import app.ui.panel.PanelBuilder;

import payloads.SocialPayload;

import app.registry.OperationResult;

import app.background.PipelineStep;

import presenter.BaseController;
import presenter.BasePresenter;
import presenter.EventFunction;

import app.event.ListEvent;
import app.event.ProfileEvent;

import app.inject.ComponentResolver;

import app.registration.ResultExtractor;

import ridebooking.RideBookingAddressEvent;
import ridebooking.RideBookingDetailsEvent;
import ridebooking.RideBookingEvent;
import ridebooking.RideBookingModel;
import ridebooking.RideBookingPriceEvent;
import ridebooking.RideBookingPriceItem;
import ridebooking.RideBookingSplitConsumer;
import ridebooking.RideBookingStatusItem;
import ridebooking.RideBookingTitleItem;
import ridebooking.RideBookingView;

import routing.Message;
import app.routing.Route;
import app.route.RouteEvent;

import app.presentation.bindings.ScreenAccessor;

import app.dispatch2.SelectorFunction;

import app.signup.MappingFunction;
import signup.SignupFunction;
import signup.SignupStep;

import social.SocialItemAction;
import social.SocialPanelListener;
import social.SocialPanelModel;
import social.SocialSendAction;

import status.StatusMessage;

import app.recycler.RecyclerViewAdapterHelper;

import strings.Strings;

import styles.TimelineStyle;

import timeline.TimelineView;

import app.util.CollectionUtils;

import widgets.BooleanStateHolder;
import widgets.DialogHost;
import state.PassengerScreenStateHolder;
import state.ScreenModel;
import state.StateHolder;
import widgets.StateProperty;
import widgets.ToggleButton;

/**
 * One controller serves four screens chosen by mode: 0 is cards, 1 is the social panel, 2 is
 * logout, and any other value is ride booking. createPresenter, createStateStream and initialize
 * must all keep the same mode-to-model mapping, because each branch casts presenter to the model
 * its mode creates.
 */
public final class CardsPresenter extends BaseController {

    /**
     * Read by every switch in this class. Any value other than 0, 1 and 2 falls to the ride
     * booking branch, so no mode is rejected.
     */
    public final int mode;

    /**
     * Builds the social panel screen only. It fixes the mode to 1, then casts the presenter to
     * SocialPanelModel and wires the back button's icon and title and both list listeners.
     */
    public CardsPresenter(final Route route) {
        // the mode must be known before the base constructor builds the presenter
        mode = 1;
        super(route);

        // This cast holds only because createPresenter returns a SocialPanelModel for mode 1, and
        // the model exists only after super returns, so all wiring must follow it.
        SocialPanelModel socialPanelModel = (SocialPanelModel) this.presenter;

        socialPanelModel.backButton.setValue(this.router.resolveIcon("ARROW_LEFT"));
        socialPanelModel.backButton.setText(this.config.strings().socialTitle());

        // The two listeners differ only in their second argument: 0 for the item list and 1 for
        // the social list.
        socialPanelModel.itemList.setListener(new SocialPanelListener(this, 0));
        socialPanelModel.socialList.setListener(new SocialPanelListener(this, 1));
    }

    /**
     * Each branch makes a RecyclerViewAdapterHelper with its own function, registers the model's
     * event sources with it and returns the helper's observable. Every source is paired with a
     * fixed event constant, so a new widget needs a line here as well as a field in
     * createPresenter.
     */
    @Override
    public final Observable createStateStream() {

        switch (this.mode) {
            case 1: {
                RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new FlowFunction(13));
                SocialPanelModel socialPanelModel = (SocialPanelModel) this.presenter;

                helper.throttleClicks(socialPanelModel.backButton, ListEvent.EXIT);
                helper.subscribeWithEvent(socialPanelModel.itemList.selections,
                                          ListEvent.ITEM_SELECTED, new ComponentResolver(5));
                helper.subscribeWithEvent(socialPanelModel.socialList.selections,
                                          ListEvent.SOCIAL_CLICKED, new ComponentResolver(6));
                // Detail panel events are added as they are, with no event constant attached.
                helper.addSubscription(socialPanelModel.detailPanel.events);
                return helper.toObservable();
            }

            case 0: {
                RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new FlowFunction(8));
                CardsModel cardsModel = (CardsModel) this.presenter;

                helper.throttleClicks(cardsModel.backButton, CardEvent.EXIT);
                // Held in a local because two sources emit it: the add button, and card list
                // clicks that pass the PipelineStep(22) filter.
                CardEvent addCard = CardEvent.ADD_CARD;
                helper.throttleClicks(cardsModel.addButton, addCard);
                Observable swipeDemoShown = cardsModel.cardList.swipeDemoShown;
                helper.addSubscription(swipeDemoShown.map(new EventFunction(helper, CardEvent.CARDS_SWIPE_DEMO_SHOWN, 2)));
                // Both filters read the same clicks subject, so one click stream is split into
                // SELECT_CARD and ADD_CARD by which filter a click passes.
                PublishSubject selectClicks = cardsModel.cardList.clicks;
                helper.subscribeWithEvent(new ObservableFilter<>(selectClicks, new PipelineStep(21)),
                                          CardEvent.SELECT_CARD, new ScreenAccessor(27));
                PublishSubject addClicks = cardsModel.cardList.clicks;
                helper.subscribeWithEvent(new ObservableFilter<>(addClicks, new PipelineStep(22)),
                                          addCard, new ScreenAccessor(28));
                PassengerScreenStateHolder cardList = cardsModel.cardList;
                CardSelector selector = new CardSelector(cardList, 0);
                // A delete request is kept only if the CardSelector accepts it and is then mapped
                // by a CardMapper over the same card list holder, before it becomes DELETE_CARD.
                helper.subscribeWithEvent(cardList.deleteRequests.filter(selector).map(new CardMapper(cardList, 0)),
                                          CardEvent.DELETE_CARD, new ScreenAccessor(29));
                return helper.toObservable();
            }

            case 2: {
                RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new SignupFunction(7));
                LogoutModel logoutModel = (LogoutModel) this.presenter;

                ProfileEvent logout = ProfileEvent.LOGOUT_ACCOUNT;
                // The logout button and the logout item emit the same event, so downstream code
                // cannot tell which one was used.
                helper.throttleClicks(logoutModel.logoutButton, logout);
                helper.throttleClicks(logoutModel.logoutItem, logout);
                // Option selections are mapped by MappingFunction and added without an event
                // constant.
                helper.addSubscription(logoutModel.optionsList.selections.map(new MappingFunction(13)));
                return helper.toObservable();
            }

            default: {
                RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new BiFactory(20));
                RideBookingModel rideBookingModel = (RideBookingModel) this.presenter;

                MenuEvent selectMenuItem = MenuEvent.SELECT_MENU_ITEM;
                // Clicks on either ride list become SELECT_MENU_ITEM; the two mappers differ only
                // in their argument, 25 for upcoming and 26 for past.
                helper.subscribeWithEvent(rideBookingModel.upcomingList.clicks,
                                          selectMenuItem, new PassengerFunctionMapper(25));
                helper.subscribeWithEvent(rideBookingModel.pastList.clicks,
                                          selectMenuItem, new PassengerFunctionMapper(26));
                // The menu toggle is registered through subscribeWithEnum rather than as clicks;
                // createPresenter gives it a starting value of false.
                helper.subscribeWithEnum(rideBookingModel.menuToggle,
                                         MenuEvent.TOGGLE_MENU);
                return helper.toObservable();
            }
        }
    }

    @Override
    public final ScreenModel createPresenter() {

        switch (this.mode) {
            case 1:
                final SocialPanelModel socialPanelModel = new SocialPanelModel(this);

                socialPanelModel.topNotice = new StateHolder(socialPanelModel, new ComponentResolver(1));
                socialPanelModel.bottomNotice = new StateHolder(socialPanelModel, new ComponentResolver(2));
                socialPanelModel.itemList = new StateProperty(socialPanelModel, new ComponentResolver(3));
                socialPanelModel.socialList = new StateProperty(socialPanelModel, new ComponentResolver(4));

                return socialPanelModel;

            case 0:
                final CardsModel cardsModel = new CardsModel(this);

                cardsModel.titleHolder = new StateHolder(cardsModel, new ScreenAccessor(24));
                // This is a PassengerScreenStateHolder rather than a plain StateHolder because the
                // other methods use its clicks, swipeDemoShown, deleteRequests, submitList and
                // restore.
                cardsModel.cardList = new PassengerScreenStateHolder(cardsModel, new ScreenAccessor(25));
                cardsModel.emptyState = new StateHolder(cardsModel, new ScreenAccessor(26));

                return cardsModel;

            case 2:
                final LogoutModel logoutModel = new LogoutModel(this);

                logoutModel.headerHolder = new StateHolder(logoutModel, new SelectorFunction(3));
                logoutModel.optionsList = new StateProperty(logoutModel, new SelectorFunction(4));

                return logoutModel;

            default:
                final RideBookingModel rideBookingModel = new RideBookingModel(this);
                rideBookingModel.upcomingList = new PassengerScreenStateHolder(rideBookingModel, new ResultExtractor(18));
                rideBookingModel.pastList = new PassengerScreenStateHolder(rideBookingModel, new ResultExtractor(19));

                final BooleanStateHolder menuEvent = new BooleanStateHolder(rideBookingModel, new ResultExtractor(20));

                // Set before the holder is stored on the model, so the toggle always starts false.
                menuEvent.setValue(Boolean.FALSE);
                rideBookingModel.menuToggle = menuEvent;

                return rideBookingModel;
        }
    }

    @Override
    public final void initialize(final RouteEvent message) {

        switch (this.mode) {
            case 0: {
                // The stream hands back the user's own events too: only the screen's messages are handled here.
                if (!(message instanceof CardsMessage)) {
                    return;
                }
                Message cardsMessage = (CardsMessage) message;
                StringsProvider config = this.config;
                Strings strings = config.strings();
                int ordinal = ((CardsAction) cardsMessage.action).ordinal();
                ScreenModel presenter = this.presenter;
                Object payload = cardsMessage.payload;

                switch (ordinal) {
                    case 0: {
                        ToggleButton addButton = ((CardsModel) presenter).addButton;
                        // The add button's progress indicator follows the boolean payload.
                        addButton.progress.update((Boolean) payload);
                        break;
                    }
                    case 1: {
                        // Each card in the payload is mapped through CardItemMapper. The empty
                        // state is shown exactly when the result is empty: a payload of zero items
                        // submits an empty list and shows it.
                        ArrayList list = CollectionUtils.mapList((List) payload, new CardItemMapper(0));
                        CardsModel cardsModel = (CardsModel) presenter;
                        cardsModel.cardList.submitList(list);
                        cardsModel.emptyState.setShown(list.isEmpty());
                        break;
                    }
                    case 2:
                        ((CardsModel) presenter).cardList.restore();
                        break;
                    case 3: {
                        OperationResult status = (OperationResult) payload;
                        DialogHost dialogHost = ((CardsModel) presenter).dialogHost;
                        FlowAction action = new FlowAction(4);
                        String okText = strings.okText();
                        DialogAction descriptor = new DialogAction(action, new ButtonLabel(okText, ButtonStyle.PRIMARY));
                        // The title is always the delete error title, with one primary OK button.
                        // A CARD_HAS_ACTIVE_PAYMENTS result gets the active payments text, and any
                        // other result, including null, gets the general delete error text.
                        CacheHelpers.postEvent(strings.deleteErrorTitle(),
                                                status == OperationResult.CARD_HAS_ACTIVE_PAYMENTS
                                                        ? strings.activePaymentsMessage()
                                                        : strings.deleteErrorMessage(),
                                                descriptor, dialogHost);
                        break;
                    }
                    case 4: {
                        // The boolean payload chooses between the success and failure texts shown
                        // in the status bar.
                        String text = ((Boolean) payload).booleanValue()
                                ? config.strings().statusSuccessText()
                                : config.strings().statusFailureText();
                        ((CardsModel) presenter).statusBar.show(new StatusMessage(text, 3), true, 3000L);
                        break;
                    }
                    case 5: {
                        // The payload is unboxed here, so a null payload throws
                        // NullPointerException. True shows the loading overlay and false hides it.
                        boolean loading = (Boolean) payload;
                        BasePresenter basePresenter = (CardsModel) presenter;
                        if (loading) {
                            ((CardsModel) basePresenter).loadingOverlay.show(new ProcessAction(strings, 1), null);
                        } else {
                            ((CardsModel) basePresenter).loadingOverlay.hide();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }

            case 1: {
                // As in mode 0: the user's own events come back through here; only the screen's messages are handled.
                if (!(message instanceof DetailsMessage)) {
                    return;
                }
                DetailsMessage detailsMessage = (DetailsMessage) message;
                int ordinal = ((DetailsAction) detailsMessage.action).ordinal();
                StringsProvider config = this.config;
                ScreenModel presenter = this.presenter;
                Object payload = detailsMessage.payload;

                switch (ordinal) {
                    case 0: {
                        int step = ((SignupStep) payload).ordinal();
                        // Step 0 clears and hides the top notice and shows the initial step error
                        // below. Steps 1 and 2 show their error on top and clear and hide the
                        // bottom notice. Any other step changes nothing. After either handled
                        // branch exactly one notice is visible.
                        if (step == 0) {
                            SocialPanelModel socialPanelModel = (SocialPanelModel) presenter;
                            socialPanelModel.topNotice.setValue(null);
                            socialPanelModel.topNotice.setShown(false);
                            String text = config.strings().initialStepError();
                            StateHolder bottomNotice = socialPanelModel.bottomNotice;
                            bottomNotice.setValue(text);
                            bottomNotice.setShown(true);
                        } else if (step == 1 || step == 2) {
                            SocialPanelModel socialPanelModel = (SocialPanelModel) presenter;
                            TextInput topNotice = socialPanelModel.topNotice;
                            String text = step == 1
                                    ? config.strings().firstStepError()
                                    : config.strings().secondStepError();
                            topNotice.setValue(text);
                            socialPanelModel.topNotice.setShown(true);
                            StateHolder bottomNotice = socialPanelModel.bottomNotice;
                            bottomNotice.setValue(null);
                            bottomNotice.setShown(false);
                        }
                        return;
                    }
                    case 1:
                        ((SocialPanelModel) presenter).itemList.setValue((List) payload);
                        return;
                    case 2:
                        ((SocialPanelModel) presenter).socialList.setValue((List) payload);
                        return;
                    // Action ordinals 3 and 4 reach the default case and are ignored.
                    case 5: {
                        ToggleButton backButton = ((SocialPanelModel) presenter).backButton;
                        backButton.progress.update((Boolean) payload);
                        return;
                    }
                    case 6:
                        // Actions 6, 7 and 9 act through the view returned by getViewIfAttached,
                        // not through the model. They only take effect when that returns a view.
                        getViewIfAttached().ifPresent(new SocialItemAction(detailsMessage, 0));
                        return;
                    case 7: {
                        SocialPayload socialPayload = (SocialPayload) payload;
                        getViewIfAttached().ifPresent(new SocialSendAction(socialPayload, 0));
                        return;
                    }
                    case 8: {
                        Strings strings = config.strings();
                        DetailPanel detailPanel = ((SocialPanelModel) presenter).detailPanel;
                        PanelBuilder builder = new PanelBuilder(0);
                        builder.title = strings.panelTitle();
                        // The string payload passes through CollectionUtils.normalize before it is
                        // put into the panel message. Cancel is the secondary button and confirm
                        // the primary one.
                        builder.message = strings.panelMessage(CollectionUtils.normalize((String) payload));
                        builder.addSecondaryButton(new FlowAction(15), strings.cancelText());
                        builder.addPrimaryButton(new FlowAction(4), strings.confirmText());
                        detailPanel.show(builder.build());
                        return;
                    }
                    case 9:
                        getViewIfAttached().ifPresent(new SocialItemAction(detailsMessage, 1));
                        return;
                    default:
                        return;
                }
            }

            case 2: {
                if (!(message instanceof RidesMessage)) {
                    return;
                }
                Message ridesMessage = (RidesMessage) message;
                // Only action ordinal 0 is handled, and it replaces the options list with the
                // payload; every other action is ignored.
                if (((RidesAction) ridesMessage.action).ordinal() == 0) {
                    ((LogoutModel) this.presenter).optionsList.setValue((List) ridesMessage.payload);
                }
                return;
            }

            default: {
                if (!(message instanceof ListMessage)) {
                    return;
                }
                Message listMessage = (ListMessage) message;
                int ordinal = ((ListKind) listMessage.action).ordinal();
                if (ordinal == 0) {
                    List items = (List) listMessage.payload;
                    // Fresh lists are built for each message, so earlier rides never carry over.
                    // Both lists are submitted even when one is empty.
                    LinkedList upcoming = new LinkedList<>();
                    LinkedList past = new LinkedList<>();
                    // RideBookingSplitConsumer puts each item into upcoming or past.
                    items.forEach(new RideBookingSplitConsumer(this, upcoming, past, 0));
                    RideBookingModel rideBookingModel = (RideBookingModel) this.presenter;
                    rideBookingModel.upcomingList.submitList(upcoming);
                    rideBookingModel.pastList.submitList(past);
                } else if (ordinal == 1) {
                    // Ordinal 1 goes to the attached view through SwitchConsumer. Any other
                    // ordinal is ignored.
                    getViewIfAttached().ifPresent(new SwitchConsumer(listMessage, 8));
                }
                return;
            }
        }
    }

    /**
     * Title, badge and subtitle are set for every row, and then one extra field is chosen by the
     * concrete view type. The entry must be the matching subtype: a title row casts it to
     * RideBookingDetailsEvent, a status row to RideBookingAddressEvent and a price row to
     * RideBookingPriceEvent, and a mismatch throws ClassCastException. A view of none of these
     * types gets only the common fields.
     */
    public void bindItem(final RideBookingEvent entry, final RideBookingView currentView) {

        final RideBookingItemView item = (RideBookingItemView) currentView;

        Label label = item.titleLabel;
        // The title goes through CacheHelpers.registerName with the router rather than a direct
        // setText.
        CacheHelpers.registerName(this.router, entry.title, label);
        item.badge.setVisible(entry.highlighted);
        NavigatableLabel input = item.subtitleLabel;
        input.setText(entry.subtitle);

        NavigatableLabel output;
        String readValue;

        // The extra field is hidden whenever its text fails hasText. Title rows also reset the
        // timeline style to NORMAL on every bind.
        if (currentView instanceof RideBookingTitleItem) {
            RideBookingDetailsEvent detailsEntry = (RideBookingDetailsEvent) entry;
            TimelineView timeline = ((RideBookingTitleView) currentView).timeline;
            output = timeline;
            readValue = detailsEntry.detail;
            output.setText(readValue);
            timeline.setStyle(TimelineStyle.NORMAL);
            output.setVisible(CollectionUtils.hasText(readValue));
        } else if (currentView instanceof RideBookingStatusItem) {
            RideBookingAddressEvent addressEntry = (RideBookingAddressEvent) entry;
            output = ((AddressView) currentView).addressLabel;
            readValue = addressEntry.address;
            output.setText(readValue);
            output.setVisible(CollectionUtils.hasText(readValue));
        } else if (currentView instanceof RideBookingPriceItem) {
            RideBookingPriceEvent priceEntry = (RideBookingPriceEvent) entry;
            PriceView priceView = ((PriceEditView) currentView).priceView;

            readValue = priceEntry.price;

            priceView.setText(readValue);
            priceView.setVisible(CollectionUtils.hasText(readValue));
        }
    }

    /**
     * Passes null to the config's displayable as it stands.
     */
    public Displayable createNavigator() {
        return this.config.displayable(null);
    }

    /**
     * Sets the mode before super, as the other constructor does, but wires nothing afterwards. A
     * mode 1 screen built through here therefore gets no back button icon or title and no list
     * listeners.
     */
    public CardsPresenter(final Route route, final int mode) {
        this.mode = mode;
        super(route);
    }
}
