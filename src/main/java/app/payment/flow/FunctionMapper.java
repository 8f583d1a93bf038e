/*
 * Maps one input value to another in the payment, history, trip and 3-D Secure screens, with the
 * branch chosen by caseId and the context taken from target. Each case casts target and the
 * argument to the types it expects, so a caseId paired with the wrong target or input throws
 * ClassCastException when apply runs. Some cases build display items (bonus, tips, appearance,
 * card, trip and history rows), some push a message into a relay subject and return TRUE, and some
 * assemble RxJava chains. ThreeDsPageLoader relies on case 0 to turn a page URL into a
 * LOAD_PAGE_BODY event for its presenter.
 */
package app.payment.flow;

import java.util.Comparator;

import account.AccountScreen;

import app.connection.ApiService;

import app.callbacks.CallbackRouter;
import app.cards2.CardsPresenter;
import app.codec.ListKey;
import app.connection3.JobStep;
import app.diagnostics.DiagnosticsRecord;
import app.dispatch2.WeightedSelector;
import app.event.ThreeDsEvent;
import app.event.ThreeDsEventData;
import app.flow.CachedRepository;
import app.messages.Booking;
import app.messages.OrderChatMessage;
import app.messages.OrderChangedMessage;
import app.messages.OrderStatus;
import app.messages.Transaction;
import app.payment.selection.SelectionState;
import app.messages.TransactionCategory;
import app.messages.TransactionDirection;
import app.payment.TripsPresenter;
import app.registry.CardStatus;

import app.receiver.CacheKey;
import appearance.AppearancePresenter;

import cardfields.CardFieldsItem;

import cardform.CardFormViewModel;

import cardlabels.CardLabelItem;

import chat.ChatMessageRelay;

import choice.BonusSelection;
import choice.SelectionValue;
import choice.TipsSelection;

import common.SingleSupplier;

import details.SelectionViewModel;

import entries.HistoryEntry;
import entries.HistoryEntryType;

import factory.ResultMapper;

import filters.HistoryFilter;
import filters.HistoryListViewModel;

import cardform.CardFields;
import route.Waypoint;

import history.PaymentHistoryMapper;

import host.ScreenHost;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import trip.BonusItemData;
import trip.TipsItemData;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import link.DeepLink;

import linking.LinkConfig;
import linking.LinkParser;

import paging.Page;
import lists.ListState;

import model.Coordinates;
import model.PlaceAddress;
import app.model.Card;
import app.model.CancelDetails;
import model.Money;
import app.registry.PaymentEvent;
import model.TripReference;

import orders.OrderStatuses;
import orders.TieBreaker;

import paging.ListController;

import parsing.NumberParser;

import payment.AppSettings;
import payment.SavedCard;

import paymentflow.PaymentFlowViewModel;

import payments.PaymentEventRelay;

import app.event.ProfileEvent;

import referrer.InstallReferrerListener;

import responses.LookupSource;

import screens.LocalizedScreen;

import selection.SelectionItem;

import session.TripSession;
import session.WaypointItem;

import settings.AppearanceOption;
import settings.CardItem;
import settings.Origin;

import sorting.KeyExtractor;

import status.OrderStatusViewModel;
import status.StatusMessage;

import streams.OrderMessageRelay;
import streams.StatusMessageRelay;

import trips.Trip;

import tripdata.PaymentInfo;
import tripdata.TripInfo;

import util.SortingFunction;
import util.TextChecks;

import wallet.AuthorizationHistoryMapper;

public final class FunctionMapper implements Function {
    /**
     * Picks the branch of apply; any value outside 0–27 falls to the default branch.
     */
    public final int caseId;
    /**
     * Context object for the chosen branch, cast in each case to the type that branch needs.
     */
    public final Object target;

    public FunctionMapper(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.caseId) {
            case 4:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                // If the URL parses as a deep link against the configured base URL, it goes into
                // the presenter's pageEvents and true is returned; otherwise false is returned and
                // nothing is emitted.
                String url = (String) obj;
                ThreeDsPageLoader pageLoader = (ThreeDsPageLoader) this.target;
                DeepLink deepLink = LinkParser.parse(url, LinkConfig.getInstance().baseUrl);
                boolean handled;
                if (deepLink != null) {
                    // ThreeDsPresenter assigns pageEvents only in createStateStream, so this
                    // branch depends on the state stream having been created first.
                    pageLoader.presenter.pageEvents.onNext(new ThreeDsEventData(ThreeDsEvent.LOAD_PAGE_BODY, deepLink));
                    handled = true;
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 1:
                Money money = (Money) obj;
                // The amount is in minor units and must equal selectedAmount exactly to count as
                // selected.
                boolean selected = money.amount == ((BonusSelection) this.target).selectedAmount;
                BonusItemData bonusItemData = new BonusItemData();
                bonusItemData.value = money;
                bonusItemData.selected = selected;
                return bonusItemData;
            case 2:
                AppearanceOption appearanceOption = (AppearanceOption) obj;
                LocalizedScreen localizedScreen = (AppearancePresenter) this.target;
                // getClass() is called only for its effect: a null target throws
                // NullPointerException here, before any label is read.
                localizedScreen.getClass();
                Origin origin = appearanceOption.origin;
                // Depends on the declaration order of Origin: 0 is system, 1 is light and 2 is
                // dark, and any other constant throws IllegalArgumentException.
                int ordinal = origin.ordinal();
                String label;
                if (ordinal == 0) {
                    label = localizedScreen.labels().systemModeLabel();
                } else if (ordinal == 1) {
                    label = localizedScreen.labels().lightModeLabel();
                } else if (ordinal == 2) {
                    label = localizedScreen.labels().darkModeLabel();
                } else {
                    throw new IllegalArgumentException("Unknown appearance mode: ".concat(String.valueOf(origin)));
                }
                return new CacheKey(origin, label, appearanceOption.selected);
            case 3:
                Double amount = (Double) obj;
                // A tip counts as selected only when the double matches selectedAmount exactly;
                // 10.0 against 10.0 is selected, 10.0 against 10.5 is not.
                return new TipsItemData(amount.doubleValue(), amount.doubleValue() == ((TipsSelection) this.target).selectedAmount);
            case 4:
                return NumberParser.parse((OrderStatus) obj, ((OrderStatusViewModel) this.target).formatOptions());
            case 5:
                SelectionValue selectionValue = (SelectionValue) obj;
                SelectionViewModel selectionViewModel = (SelectionViewModel) this.target;
                selectionViewModel.getClass();
                return new SelectionItem(selectionValue.type, selectionValue.value, selectionViewModel.currencySettings(), selectionViewModel.displaySettings(), selectionViewModel.resources().priceFormatter(), selectionViewModel.resources().dateFormatter());
            case 6:
                Card card = (Card) obj;
                return ((SelectionState) this.target).index++;
            case 7:
                ListState listState = (ListState) obj;
                // The WeightedSelector is keyed by the target state's own key, not by the incoming
                // state.
                ListKey key = ((ListState) this.target).key;
                return new WeightedSelector(key);
            case 8:
                Page listPage = (Page) obj;
                // Same idea as case 7, but the key comes from the controller's current state.
                ListKey listKey = ((ListController) this.target).state.key;
                return new WeightedSelector(listKey);
            case 9:
                Page listPage2 = (Page) obj;
                return (ArrayList) this.target;
            case 10:
                ((OrderMessageRelay) this.target).messages.onNext((OrderChangedMessage) obj);
                return Boolean.TRUE;
            case 11:
                ((StatusMessageRelay) this.target).messages.onNext((StatusMessage) obj);
                return Boolean.TRUE;
            case 12:
                ((PaymentEventRelay) this.target).events.onNext((PaymentEvent) obj);
                return Boolean.TRUE;
            case 13:
                InstallReferrerListener installReferrerListener = (InstallReferrerListener) this.target;
                CancelDetails cancelDetails = (CancelDetails) obj;
                // Asks the source for the cancel details (1000L is passed through as given); if
                // that Maybe completes empty, the fallback Single from SingleSupplier is built
                // lazily through SingleDefer at subscription time, and either result is then
                // mapped by ResultMapper(18).
                Maybe maybe = ((LookupSource) ((CachedRepository) installReferrerListener.repository).source).request(cancelDetails, 1000L);
                SingleSupplier singleSupplier = new SingleSupplier(installReferrerListener, cancelDetails, 2);
                return new SingleMap(maybe.switchIfEmpty(new SingleDefer(singleSupplier)), new ResultMapper(18));
            case 14:
                Card card2 = (Card) obj;
                return (Long) this.target;
            case 15:
                Transaction transaction = (Transaction) obj;
                AuthorizationHistoryMapper authorizationHistoryMapper = (AuthorizationHistoryMapper) this.target;
                authorizationHistoryMapper.getClass();
                // A wrong category is only logged through errorLogger, not thrown: the entry is
                // still built and typed as AUTHORIZATION.
                if (transaction.category != TransactionCategory.ORDER_AUTHORIZATION_WALLET) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Wrong category of authorization transaction. TransactionCategory = ".concat(String.valueOf(transaction.category)));
                    authorizationHistoryMapper.errorLogger.error(illegalArgumentException);
                }
                // Two Money values are kept: the original amount and currency, and the amount and
                // currency actually charged.
                return new HistoryEntry(transaction.card, new Money(transaction.originalAmount, transaction.originalCurrency), new Money(transaction.amount, transaction.currency), HistoryEntryType.AUTHORIZATION, transaction.category, transaction.direction, transaction.createdAt, transaction.comment);
            case 16:
                Transaction transaction2 = (Transaction) obj;
                PaymentHistoryMapper paymentHistoryMapper = (PaymentHistoryMapper) this.target;
                paymentHistoryMapper.getClass();
                TransactionCategory category = transaction2.category;
                TransactionDirection credit = TransactionDirection.CREDIT;
                HistoryEntryType entryType = HistoryEntryType.PAYMENT;
                // Without a category only credited transactions count as top-ups
                if (category == null) {
                    if (transaction2.direction == credit) {
                        entryType = HistoryEntryType.TOP_UP;
                    }
                } else {
                    // Ordinals follow the declaration order of TransactionCategory, so reordering
                    // its constants changes this mapping. Ordinal 1 is TOP_UP, 16 and 32 are FINE,
                    // 39 is TOP_UP only for CREDIT; for example 39 with any other direction, or
                    // any other ordinal, stays PAYMENT.
                    int categoryOrdinal = category.ordinal();
                    if (categoryOrdinal == 1) {
                        entryType = HistoryEntryType.TOP_UP;
                    } else if (categoryOrdinal == 16 || categoryOrdinal == 32) {
                        entryType = HistoryEntryType.FINE;
                    } else if (categoryOrdinal == 39 && transaction2.direction == credit) {
                        entryType = HistoryEntryType.TOP_UP;
                    }
                }
                return new HistoryEntry(transaction2.card, new Money(transaction2.originalAmount, transaction2.originalCurrency), new Money(transaction2.amount, transaction2.currency), entryType, transaction2.category, transaction2.direction, transaction2.createdAt, transaction2.comment);
            case 17:
                // The Long only triggers a new sort function; its value is not read.
                Long trigger = (Long) obj;
                ((HistoryListViewModel) this.target).getClass();
                // reversed() applies to the whole chain, so both the KeyExtractor key and the
                // TieBreaker order come out descending.
                return new SortingFunction(Comparator.comparingLong(new KeyExtractor(1)).thenComparing(new TieBreaker(1)).reversed());
            case 18:
                HistoryEntryType historyEntryType = (HistoryEntryType) obj;
                // The record's payload must be a Card; it is paired with the incoming entry type
                // to form the filter.
                Card card3 = (Card) ((DiagnosticsRecord) this.target).payload;
                return new HistoryFilter(card3, historyEntryType);
            case 19:
                ((ChatMessageRelay) this.target).messages.onNext((OrderChatMessage) obj);
                return Boolean.TRUE;
            case 20:
                CardsPresenter cardsPresenter = (CardsPresenter) this.target;
                cardsPresenter.getClass();
                // Only the first card of the collection is mapped; an empty collection makes
                // next() throw NoSuchElementException.
                SavedCard savedCard = (SavedCard) ((Collection) obj).iterator().next();
                boolean known = cardsPresenter.dispatcher.isCardAllowed(savedCard.getTitle(), cardsPresenter.paymentGatewayIds);
                List list = cardsPresenter.paymentGatewayIds;
                boolean isEmpty = list.isEmpty();
                SavedCard matchedCard = cardsPresenter.dispatcher.findCard(savedCard.getTitle(), list);
                // A card is flagged unmatched only when the gateway list has entries and none
                // matches; with an empty list isEmpty is true and unmatched is false.
                boolean unmatched = !isEmpty && matchedCard == null;
                AppSettings appSettings = (AppSettings) savedCard.value;
                // Pending acceptance is reported only when a matching card was found; EXPIRED
                // status becomes its own flag.
                return new CardItem(savedCard.getTitle(), appSettings.cardType, savedCard.getLast4Label(), savedCard.getLocationKey(), unmatched, matchedCard != null && matchedCard.isAcceptedPending(), isEmpty, appSettings.status == CardStatus.EXPIRED, known);
            case 21:
                return new WaypointItem((Waypoint) obj, ((TripSession) this.target).clock);
            case 22:
                JobStep jobStep = (JobStep) obj;
                ApiService apiService = (ApiService) this.target;
                // Subscribing on the service's scheduler means the CallbackRouter work for this
                // step starts there; the result is a Completable.
                Observable observable = Observable.just(apiService).subscribeOn(apiService.scheduler);
                return observable.flatMapCompletable(new CallbackRouter(jobStep, 25));
            case 23:
                return new CardFieldsItem((CardFields) obj, ((PaymentFlowViewModel) this.target).clock);
            case 24:
                return new Trip((Booking) obj);
            case 25:
                CardFields cardFields = (CardFields) obj;
                return new CardLabelItem(cardFields, ((CardFormViewModel) this.target).labelFormatter.format(cardFields));
            case 26:
                TripsPresenter tripsPresenter = (TripsPresenter) this.target;
                Trip trip = (Trip) obj;
                tripsPresenter.getClass();
                Card tripCard = trip.order().card;
                OrderStatus orderStatus = trip.status();
                Money price = trip.price();
                // The final price is shown when present, otherwise the estimate; price keeps the
                // trip's own price value.
                Money shownPrice = trip.finalPrice() == null ? trip.estimatedPrice() : trip.finalPrice();
                boolean scheduled = trip.isScheduled();
                // Scheduled trips show their scheduled time, all others their creation time.
                long time = trip.isScheduled() ? trip.scheduledTime() : trip.createdTime();
                PlaceAddress pickup = trip.pickup();
                // A destination is built only when the order has a latitude; the longitude is
                // taken alongside it without a separate check.
                PlaceAddress destination = trip.order().latitude == null ? null
                        : new PlaceAddress(new Coordinates(trip.order().latitude, trip.order().longitude));
                if (destination != null) {   // named as booked, where the record names it
                    destination.formattedAddress = trip.booking.destinationAddress;
                }
                PaymentInfo paymentInfo = trip.payment;
                String paymentLink;
                // The link is only offered for listed statuses and for at most 30 minutes after the payment time
                if (paymentInfo != null) {
                    OrderStatus currentStatus = trip.status();
                    if (OrderStatuses.ACTIVE.contains(currentStatus)) {
                        paymentLink = paymentInfo.paymentLink();
                        if (TextChecks.hasText(paymentLink)) {
                            Long paidAt = trip.paidAt();
                            // A paidAt of zero or less skips the age check; otherwise the link is
                            // dropped once more than 1,800,000 ms have passed, so 1,800,001 ms
                            // drops it and exactly 1,800,000 keeps it.
                            if (paidAt > 0L && tripsPresenter.config.now() - paidAt > 1800000L) {
                                paymentLink = null;
                            }
                        } else {
                            paymentLink = null;
                        }
                    } else {
                        paymentLink = null;
                    }
                } else {
                    paymentLink = null;
                }
                return new app.inject.ListItem(tripCard, orderStatus, price, shownPrice, scheduled, time, pickup, destination, paymentLink);
            case 27:
                TripReference tripReference = (TripReference) obj;
                // Ids come from the reference, while the label is carried over from the target
                // TripInfo.
                return new TripInfo(tripReference.tripId, tripReference.orderId, ((TripInfo) this.target).label);
            default:
                // The profile event only triggers the read; the title comes from the hosted
                // AccountScreen's view model, and the host's screen must be an AccountScreen.
                ProfileEvent profileEvent = (ProfileEvent) obj;
                return (String) ((AccountScreen) ((ScreenHost) this.target).screen).viewModel.title.value;
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.caseId) {
            case 4:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
