/*
 * Presents a tariff choice screen for an order. The constructor derives payment info, service info
 * and one TariffGroup per offer from the tariff list, and pushes them to the screen through
 * update. initDependencies then wires the layout texts and list binders and creates tariffSource,
 * which onStart reads, so it must run before onStart. onStart resolves a config and subscribes to
 * it and to the selection stream, keeping both subscriptions in disposables. onEvent either closes
 * the screen after disposing each group's request, or toggles a clicked item and shows or hides
 * its details.
 */
package app.booking2;

import app.holder.CallbackAdapter;

import commands.ServiceInfo;
import commands.OptionKind;

import events.EventKind;
import events.OrderEvent;

import app.util.helpers.Utils;

import app.places.IntKey;
import app.places.ItemCallback;

import app.messages.PaymentRequest;
import app.messages.TransferRecord;
import app.messages.Offer;

import app.context.ScreenContext;
import app.dispatch5.CaseDispatcher;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.stream.Collectors;

import common.ListUtils;
import reactive.RxUtils;

import ui.ListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.recycler.TripWorker;

import api.ApiService;

import app.model.Card;
import app.model.GeoPoint;
import model.Measure;

import app.presentation.bindings.BonusPresenter;

import app.navigation.ActionConsumer;

import app.stops.StopMapper;

import app.functions.BiFactory;

import app.passenger.mapping.PassengerFunctionMapper;

import app.util.CollectionUtils;

import app.order.flow.OrderScreen;

import app.di.AppComponent;

import app.routing.Route;
import app.route.RouteEvent;

import orderview.OrderView;
import orderview.TariffItem;

import fields.TextField;

import strings.StringResolver;

import display.Displayable;

import items.PaymentItemHolder;

import mappers.OfferMapper;

import preview.impl.TaggedDelegate;

import config.MergedConfig;

import app.company.CompanyInfo;

import handlers.ViewCallback;

import errors.ErrorConsumer;

public final class TariffSelectionPresenter extends OrderScreen {
    /**
     * Typed as Observable but filled from the BehaviorSubject argument; onStart subscribes to it.
     */
    public final Observable selectionSubject;
    public final boolean showDetails;
    public final GeoPoint sessionState;
    public final CompanyInfo customer;
    public final List tariffs;
    /**
     * Holds one TariffGroup per offer in the same order as tariffs, so groupIndex in a click event
     * indexes straight into it.
     */
    public final ArrayList tariffItems;
    public final Collection paymentInfo;
    /**
     * Null until initDependencies runs.
     */
    public TaggedDelegate tariffSource;

    public TariffSelectionPresenter(ScreenContext dependency, CompanyInfo customer,
                                    List tariffs, BehaviorSubject selectionSubject,
                                    Measure measures, GeoPoint sessionState) {
        super(dependency);
        this.selectionSubject = selectionSubject;
        this.sessionState = sessionState;
        this.customer = customer;
        this.tariffs = tariffs;
        this.showDetails = ((TransferRecord) getApi().settings).detailsEnabled;
        // Each offer is mapped and flattened into payment entries, then collected into a Set, so
        // an entry shared by several offers appears once.
        this.paymentInfo = (Collection) tariffs.stream().map(new OfferMapper(24))
                .flatMap(new PassengerFunctionMapper(4)).collect(Collectors.toSet());

        {
            this.itemFactory = new BiFactory(10);
            update(OptionKind.SET_MEASURE, measures);
            update(OptionKind.SHOW_PAYMENT_INFO, (Collection) this.paymentInfo);
            // tariffs must hold at least one offer; get(0) throws on an empty list.
            Offer firstTariff = (Offer) tariffs.get(0);
            boolean hasLinkedAccount = ListUtils.hasLinkedAccount(tariffs);
            // Takes the lowest category across all offers: for categories 3, 1, 2 it starts at 3,
            // drops to 1 at index 1 and stays 1.
            int minCategory = firstTariff.category;
            for (int i = 1; i < tariffs.size(); i++) {
                int category = ((Offer) tariffs.get(i)).category;
                if (category < minCategory) {
                    minCategory = category;
                }
            }
            ServiceInfo serviceInfo = new ServiceInfo(firstTariff, hasLinkedAccount, minCategory);
            update(OptionKind.SHOW_SERVICE_INFO, serviceInfo);
            // The groups are built after the other update calls, and updateTariffs publishes them
            // only once the list is complete.
            this.tariffItems = new ArrayList<>(tariffs.size());
            for (int i = 0; i < tariffs.size(); i++) {
                Offer tariff = (Offer) tariffs.get(i);
                this.tariffItems.add(new TariffGroup(this, tariff));
            }
            updateTariffs();
        }
    }

    @Override
    public final void initDependencies(AppComponent container) {
        // The account route comes from the parent component and must be non-null before the
        // BonusPresenter is built from it.
        AppComponent parent = (AppComponent) container.parent;
        Route route = parent.getAccountManager();
        Utils.requireNonNullReturn(route);
        BonusPresenter presenter = new BonusPresenter(route, 1);
        OrderView layout = (OrderView) presenter.layout;
        TextField toolbar = layout.toolbar;
        // Wraps presenter.icons.get so the same lookup serves both the back arrow icon and the
        // service type placeholder.
        StringResolver resolver = presenter.icons::get;
        toolbar.setIcon(resolver.resolve("ARROW_LEFT"));
        String title = presenter.localizer.get("TARIFF_SELECTION_TITLE");
        layout.toolbar.setText(title);
        BonusPresenter.Texts labels = presenter.texts();
        IntKey placeholder = resolver.resolve("SERVICE_TYPE_PLACEHOLDER");
        layout.serviceType.label.setHint(placeholder);
        String headerText = labels.headerText();
        layout.header.setValue(headerText);
        layout.subheader.setValue(labels.subheaderText());
        layout.footer.setValue(labels.footerText());
        ItemCallback optionsBinder = new ItemCallback(11);
        layout.options.setBinder(optionsBinder);
        ItemCallback itemBinder = new ItemCallback(12);
        ListView list = layout.list;
        list.setItemBinder(itemBinder);
        list.setOnItemClick(new ViewCallback(presenter, 28));
        this.presenter = presenter;
        // The provider is wrapped here and used only in onStart to load the config when none is
        // cached.
        TripWorker networkProvider = (TripWorker) container.tariffConfigProvider.get();
        this.tariffSource = new TaggedDelegate(networkProvider, 3);
    }

    @Override
    public final void onStart() {
        super.onStart();
        TaggedDelegate tariffSource = this.tariffSource;
        // Use the cached config when there is one, otherwise load it for the customer.
        MergedConfig cached = TaggedDelegate.findConfig(this.tariffs);
        Single single;
        // A config found among the tariffs is emitted at once, with no load.
        if (cached != null) {
            single = Single.just(cached);
        } else {
            ArrayList list = new ArrayList<>();
            CompanyInfo customer = this.customer;
            list.add(customer);
            // Loads for a one-element list holding just the customer and maps the result with that
            // customer.
            Observable observable = ((TripWorker) tariffSource.delegate).load(list)
                    .map(new CallbackAdapter(customer, 3));
            // With a null default this emits the single loaded item, and signals an error if the
            // load emits nothing or more than one item.
            single = new ObservableSingleSingle<>(observable, null);
        }
        // Tag 0 receives the resolved config and tag 1 receives each selection; errors from the
        // config go to the logger.
        Disposable[] sources = {
                single.subscribe(new TariffCallback(this, 0), new ErrorConsumer(this.logger, 0)),
                this.selectionSubject.subscribe(new TariffCallback(this, 1)),
        };
        disposables.addAll(sources);
    }

    @Override
    public final void onEvent(RouteEvent routeEvent) {
        OrderEvent event = (OrderEvent) routeEvent;
        // Ordinal 0 closes the screen and ordinal 1 is an item click; any other kind falls through
        // and does nothing.
        switch (((EventKind) event.kind).ordinal()) {
            case 0:
                // Any details request still running for a group is disposed before the screen
                // finishes.
                Iterator iterator = this.tariffItems.iterator();
                while (iterator.hasNext()) {
                    TariffGroup group = (TariffGroup) iterator.next();
                    RxUtils.dispose(group.subscription);
                }

                finish();
                return;
            case 1:
                PaymentItemHolder holder = (PaymentItemHolder) event.payload;
                TariffGroup group = (TariffGroup) this.tariffItems.get(holder.groupIndex);
                // An itemIndex past the end of the group's items gives null, and the click is
                // ignored.
                TariffItem item = holder.itemIndex >= group.items.size() ? null
                        : (TariffItem) group.items.get(holder.itemIndex);
                if (item != null) {
                    TariffSelectionPresenter presenter = group.presenter;
                    // Type 10 also requests payment details when selected; type 11 only toggles them.
                    switch (item.type) {
                        case 10:
                            // The selection flips and the list is republished before any details
                            // are fetched, so the new state shows first.
                            item.selected = !item.selected;
                            presenter.updateTariffs();
                            if (item.selected) {
                                // While an earlier request for this group is still running, only
                                // the local details are shown and no second request is sent.
                                if (group.subscription != null && !group.subscription.isDisposed()) {
                                    group.fetchDetails(item);
                                    break;
                                }

                                group.fetchDetails(item);
                                ApiService api = presenter.getApi();
                                Card card = group.owner.card;
                                // Only the session location and the group owner's card are sent;
                                // every other request field is left null.
                                PaymentDetailsRequest request = new PaymentDetailsRequest();
                                request.location = presenter.sessionState;
                                request.order = null;
                                request.promo = null;
                                request.note = null;
                                request.card = card;
                                request.tariff = null;
                                // The response is flattened through CaseDispatcher and then mapped
                                // with StopMapper before it reaches the group.
                                MaybeFlatten flatten = new MaybeFlatten<>(api.request(request),
                                        (io.reactivex.rxjava3.functions.Function) new CaseDispatcher(26));
                                Maybe response = new MaybeMap<>(flatten, new StopMapper(23));
                                // Errors are logged and then turned into completion, and an empty
                                // result becomes Optional.empty(), so ActionConsumer receives
                                // either the mapped value or an empty Optional. The stored
                                // subscription is what the close event disposes.
                                group.subscription = response
                                        .doOnError(new ErrorConsumer(presenter.logger, 1))
                                        .onErrorComplete()
                                        .defaultIfEmpty(Optional.empty())
                                        .subscribe(new ActionConsumer(17, group, item));
                                break;
                            } else {
                                // Deselecting hides the details without touching any running
                                // request.
                                group.hideDetails(item);
                                break;
                            }
                        case 11:
                            item.selected = !item.selected;
                            presenter.updateTariffs();
                            if (item.selected) {
                                group.fetchDetails(item);
                                break;
                            } else {
                                group.hideDetails(item);
                                break;
                            }
                    }
                }
        }
    }

    /**
     * Maps every TariffGroup to its view form and publishes the list under SHOW_TARIFFS; it runs
     * once at construction and again after each toggle.
     */
    public final void updateTariffs() {
        OptionKind option = OptionKind.SHOW_TARIFFS;
        OfferMapper mapper = new OfferMapper(25);
        update(option, CollectionUtils.map(this.tariffItems, mapper));
    }
}
