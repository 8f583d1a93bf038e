/*
 * Drives one screen in one of three forms chosen by the variant: 0 is a trip list, 1 is payment
 * selection and any other value is a referral page. createPresenter builds the variant's view
 * model, createStateStream merges that model's user events into one observable, and initialize
 * applies each returned screen action to the same model. In the payment form, SelectionState links
 * two actions: a selection update records which list position each card has, and a card selection
 * that arrives before its position is known is held until the next update. The fields eventSubject
 * and state hold different kinds of values depending on the variant.
 */
package app.inject;

import app.rx.RxMapper;

import app.actions.ActionsUpdate;
import app.actions.ListAction;
import app.actions.ListActionType;
import app.actions.ReferralAction;
import app.actions.ReferralActionType;
import app.actions.ScreenAction;
import app.actions.ScreenActionType;
import app.actions.SelectionUpdate;

import app.routes.ReferralRoute;
import app.route.TripRoute;
import app.routes.TripRouteEvent;

import app.payment.selection.SelectionState;

import screen.ButtonLabel;
import buttons.ButtonStyle;
import app.callbacks.BasePresenter;
import app.util.CollectionUtils;
import app.collections.LoadResult;
import app.config.ActionSupplier;
import app.route.RouteEvent;
import app.routing.Route;
import app.dialogs.DialogView;
import app.util.Strings;
import app.dispatch.SwitchSupplier;
import icons.IconSet;
import app.env.AppEnvironment;
import app.functions.BiFactory;
import app.listing.WalletSelector;
import app.navigation.NavigationAction;
import app.payment.flow.ActionLabelFunction;
import app.payment.flow.FunctionMapper;
import app.payment.flow.TripActionFactory;
import app.payment.mapping.SwitchFunction;
import app.payment.selection.PaymentSelectionItem;
import app.payment.selection.PaymentSelectionView;
import app.payment.selection.SelectionHeaderItem;
import app.payment.selection.SelectionListener;
import app.places.IntKey;
import presenter.MappingFunction;
import app.recycler.RecyclerViewAdapterHelper;
import app.referral.ReferralFooterItem;
import app.referral.ReferralViewModel;
import app.referral.mapping.ReferralFunction;
import app.registry.PaymentType2;
import app.registry.CurrencyCode;
import app.trips.SelectTripFunction;
import dialog.DialogAction;
import app.ui.listener.ActionConsumer;
import app.ui.panel.ActionSheetBuilder;
import app.ui.panel.ConfirmSheet;
import app.ui.panel.Sheet;
import app.ui.panel.TextSheet;
import app.payment.selection.WalletEntry;
import app.wallet.WalletLabel;
import app.wallet.WalletNavigation;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.PublishSubject;


import state.PassengerScreenStateHolder;
import state.ScreenModel;
import app.screen.ServiceContext;
import state.StateHolder;
import app.screen.TripConfig;
import ui.ReferralStatusSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import app.model.Card;
import model.Money;

/**
 * Exposes the formatting settings that the action rows of the selection list need, through the
 * SelectionViewModel overrides below.
 */
public final class PaymentSelectionPresenter extends BasePresenter implements details.SelectionViewModel {
  /** The currency the action rows' prices are in: the one in force. */
  @Override
  public final Object currencySettings() {
    return this.resources.getCurrency();
  }

  /** The locale the action rows are written in. */
  @Override
  public final Object displaySettings() {
    return this.resources.getLocale();
  }

  /** What the action rows format their prices (in the currency and locale in force) and dates with. */
  @Override
  public final details.SelectionResources resources() {
    final locator.ServiceLocator services = this.resources;
    // A new anonymous object is returned on each call, and it reads the locale and currency from
    // the service locator only when each formatter is requested.
    return new details.SelectionResources() {
      @Override
      public Object priceFormatter() {
        // Each call builds a new currency format for the current locale and then sets the current
        // currency on it, so a change to either setting shows up in the next call.
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(services.getLocale());
        format.setCurrency(services.getCurrency());
        return format;
      }

      @Override
      public Object dateFormatter() {
        return services.indicator();
      }
    };
  }

  /**
   * In variants 0 and 1 this is the PublishSubject that createStateStream adds to the event
   * stream; in the referral variant, initialize overwrites it with a String payload.
   */
  public Object eventSubject;
  /**
   * Fixed for the presenter's lifetime, so the switches in createPresenter, createStateStream and
   * initialize all take the same branch.
   */
  public final int variant;
  /**
   * The one-argument constructor sets this to a SelectionState, and the payment actions cast it
   * back to that type. In the referral variant it holds the URL built from a referral payload.
   */
  public Object state;
  /** What the screen shows things in (texts, number locale, icons); set once the model is made. */
  public AppEnvironment environment;

  /**
   * Always uses variant 1, so the model is always a PaymentSelectionView; the casts below rely on
   * that. The variant is assigned before super() because the base constructor may already call
   * createPresenter and createStateStream.
   */
  public PaymentSelectionPresenter(Route route) {
    // The variant must be known before the base constructor builds the model
    this.variant = 1;
    super(route);
    // Built only after super() because it reads the inherited resources and icons.
    this.environment = new AppEnvironment(this.resources, this.icons);
    // The ActionConsumer is the callback that the selection-update and card-selection actions call
    // with a card's list position. The pay button stays disabled until an update brings rows or a
    // header.
    this.state = new SelectionState(new ActionConsumer(this, 8));
    ((PaymentSelectionView) this.model).paymentPresenter.setText(this.displayable().getAboutText());
    ((PaymentSelectionView) this.model).paymentPresenter.setEnabled(false);
    ((PaymentSelectionView) this.model).titleView.setText(this.displayable().getSubtitle());
    ((PaymentSelectionView) this.model).selectionList.setOnSelectionListener(new SelectionListener(this, 0));
    ((PaymentSelectionView) this.model).actionList.setOnSelectionListener(new SelectionListener(this, 1));
  }

  /**
   * Each branch wires its view model's controls into a RecyclerViewAdapterHelper, pairs each
   * source with a route event, and returns the merged stream.
   */
  @Override
  public final Observable createStateStream() {
    switch (this.variant) {
      case 0: {
        // The subject is created before it is added to the helper, so it can be emitted through
        // after createStateStream returns.
        this.eventSubject = PublishSubject.create();
        // Covers the trip list: exit clicks are throttled, and trip selections and show-more taps
        // are turned into their route events through their mapping functions.
        RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new TripActionFactory(12));
        ServiceReceiver view = (ServiceReceiver) this.model;
        helper.throttleClicks(view.exitControl, TripRouteEvent.EXIT);
        helper.subscribeWithEvent(view.serviceContext.tripList, TripRouteEvent.SELECT_TRIP, new SelectTripFunction(6));
        helper.subscribeWithEvent(view.serviceContext.showMoreControl, TripRouteEvent.SHOW_MORE, new MappingFunction(28));
        // Lets code elsewhere in the presenter push events into the same stream through
        // eventSubject.
        helper.addSubscription((PublishSubject) this.eventSubject);
        return helper.toObservable();
      }
      case 1: {
        this.eventSubject = PublishSubject.create();
        RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new TripActionFactory(21));
        PaymentSelectionView view = (PaymentSelectionView) this.model;
        helper.throttleClicks(view.tripOptions, TripRoute.EXIT);
        helper.throttleClicks(view.paymentPresenter, TripRoute.ABOUT);
        // Rows picked in the action list are mapped first by RxMapper(25), then carried as
        // SELECT_ACTION.
        helper.subscribeWithEvent(view.actionList.selectionSubject.map(new RxMapper(25)), TripRoute.SELECT_ACTION, new SwitchFunction(24));
        PassengerScreenStateHolder selectionList = view.selectionList;
        // Wallet selection events are resolved against this selection list by the WalletSelector,
        // then mapped and carried as SELECT_WALLET.
        helper.subscribeWithEvent(selectionList.selectionEvents.map(new WalletSelector(selectionList, 1)).map(new RxMapper(26)), TripRoute.SELECT_WALLET, new SwitchFunction(25));
        PublishSubject subject = view.selectionList.selectionSubject;
        RxMapper predicate = new RxMapper(27);
        // The same selection subject also feeds CREATE_WALLET, but only for items that pass the
        // RxMapper(27) predicate.
        helper.subscribeWithEvent(new ObservableFilter<>(subject, predicate), TripRoute.CREATE_WALLET, new SwitchFunction(26));
        // Dismissals of the screen's dialog are added to the stream as they are, with no route
        // event.
        helper.addSubscription(view.dialog.dismissEvents);
        helper.addSubscription((PublishSubject) this.eventSubject);
        return helper.toObservable();
      }
      // The referral page only reports exit clicks.
      default: {
        RecyclerViewAdapterHelper helper = new RecyclerViewAdapterHelper(this, new BiFactory(11));
        helper.throttleClicks(((ReferralViewModel) this.model).tripOptions, ReferralRoute.EXIT);
        return helper.toObservable();
      }
    }
  }

  /**
   * Creates the variant's view model and attaches a state holder to each list or text view, with a
   * mapping function of its own for each holder.
   */
  @Override
  public final ScreenModel createPresenter() {
    switch (this.variant) {
      case 0: {
        ServiceReceiver view = new ServiceReceiver(this);
        view.serviceContext = new ServiceContext(view, new ComponentResolver(0));
        view.serviceFilter = new TripConfig(view, new ActionFilter(0));
        return view;
      }
      case 1: {
        PaymentSelectionView view = new PaymentSelectionView(this);
        view.titleView = new StateHolder(view, new SwitchFunction(21));
        view.selectionList = new PassengerScreenStateHolder(view, new SwitchFunction(22));
        view.actionList = new PassengerScreenStateHolder(view, new SwitchFunction(23));
        return view;
      }
      default: {
        ReferralViewModel view = new ReferralViewModel(this);
        view.referralRules = new StateHolder(view, new ReferralFunction(26));
        view.referralStatus = new ReferralStatusSource(view, new ReferralFunction(27));
        return view;
      }
    }
  }

  @Override
  public final void initialize(RouteEvent action) {
    // The stream hands back the user's own events too: only the screen's actions are handled here.
    if (!(action instanceof ListAction || action instanceof ScreenAction || action instanceof ReferralAction)) {
      return;
    }
    // Each branch casts the action to the type its variant produces and switches on the ordinal of
    // its kind. Reordering the constants of ListActionType, ScreenActionType or ReferralActionType
    // therefore changes which branch runs.
    switch (this.variant) {
      case 0: {
        ListAction listAction = (ListAction) action;
        int ordinal = ((ListActionType) listAction.kind).ordinal();
        ScreenModel model = this.model;
        Object payload = listAction.payload;
        if (ordinal != 0) {
          if (ordinal == 1) {
            List list = (List) payload;
            ServiceReceiver view = (ServiceReceiver) model;
            TripConfig filter = view.serviceFilter;
            // Only LoadResult elements are checked. For example, a list whose results all have
            // empty values leaves hasValues false, so the filter is enabled; a single non-empty
            // result disables it.
            Iterator iterator = CollectionUtils.instancesOf(list, LoadResult.class).iterator();
            boolean hasValues = false;
            while (iterator.hasNext()) {
              if (!((List) ((LoadResult) iterator.next()).values).isEmpty()) {
                hasValues = true;
                break;
              }
            }
            filter.setEnabled(!hasValues);
            view.serviceContext.setItems(list);
            return;
          }
          if (ordinal == 2) {
            // Does nothing unless the data set on the screen is a Card.
            this.selectedCard().ifPresent(new ActionConsumer(listAction, 5));
          }
        } else {
          TripConfig options = ((ServiceReceiver) model).serviceFilter;
          // The Boolean payload is pushed straight to the filter's subject.
          options.filterSubject.onNext((Boolean) payload);
        }
        return;
      }
      case 1: {
        ScreenAction screenAction = (ScreenAction) action;
        int ordinal = ((ScreenActionType) screenAction.kind).ordinal();
        ButtonStyle primaryStyle = ButtonStyle.PRIMARY;
        SelectionState selection = (SelectionState) this.state;
        IconSet iconMapper = this.icons;
        AppEnvironment environment = this.environment;
        ScreenModel model = this.model;
        Object payload = screenAction.payload;
        switch (ordinal) {
          case 0: {
            boolean closable = (Boolean) payload;
            PaymentSelectionView view = (PaymentSelectionView) model;
            // When closable is true, the control shows the CROSS icon and the close label; when it
            // is false, it shows ARROW_LEFT and the back label.
            view.tripOptions.setIcon(iconMapper.get(closable ? "CROSS" : "ARROW_LEFT"));
            view.tripOptions.setDescription(closable ? environment.config().closeLabel() : environment.config().backLabel());
            break;
          }
          case 1: {
            SelectionUpdate update = (SelectionUpdate) payload;
            Collection entries = update.items;
            ArrayList items = new ArrayList<>();
            ((HashMap) selection.positions).clear();
            selection.index = 0;
            // Worked out once from 0, so every row built by this update carries the same index
            // label.
            String indexLabel = environment.formatIndex(0);
            Iterator iterator = entries.iterator();
            HashMap positions;
            while (true) {
              boolean hasNext = iterator.hasNext();
              // Re-read on every pass so that positions is already assigned when the loop breaks.
              positions = (HashMap) selection.positions;
              if (!hasNext) {
                break;
              }
              WalletEntry entry = (WalletEntry) iterator.next();
              Card card = entry.card;
              List amounts = entry.money;
              boolean selected = update.selected.contains(entry.id);
              // An entry with no amounts still gets one row, with a null amount. An entry with
              // three amounts gets three rows that share its card, label and selected flag.
              if (amounts.isEmpty()) {
                String label = entry.label;
                items.add(new PaymentSelectionItem(card, label, null, selected, environment.paymentIcons(), indexLabel));
                // computeIfAbsent keeps the value computed for a card's first row, so any later
                // rows of the same card leave its position as it is.
                positions.computeIfAbsent(card, new FunctionMapper(selection, 6));
              } else {
                for (Money money : (List<Money>) amounts) {
                  String label = entry.label;
                  items.add(new PaymentSelectionItem(card, label, money, selected, environment.paymentIcons(), indexLabel));
                  positions.computeIfAbsent(card, new FunctionMapper(selection, 6));
                }
              }
            }
            boolean showHeader = update.showHeader;
            if (showHeader) {
              // The header item is added after all wallet rows, as the last element of the list.
              items.add(new SelectionHeaderItem());
            }
            PaymentSelectionView view = (PaymentSelectionView) model;
            view.selectionList.setItems(items);
            // A card requested before the list was ready is selected now that its position is known
            Card pendingCard = (Card) selection.selectedCard;
            // If the pending card still has no position after this update, it is kept pending.
            // Once it is found, the callback receives its position and the card is cleared.
            if (pendingCard != null) {
              Integer position = (Integer) positions.get(pendingCard);
              if (position != null) {
                ((Consumer) selection.callback).accept(position);
                pendingCard = null;
              }
              selection.selectedCard = pendingCard;
            }
            // For example, an update with no entries and no header disables the button; a header
            // alone is enough to enable it.
            view.paymentPresenter.setEnabled(showHeader || !update.items.isEmpty());
            break;
          }
          case 2: {
            List list = (List) payload;
            ((PaymentSelectionView) model).actionList.setItems(CollectionUtils.mapAll(list, new FunctionMapper(this, 5)));
            break;
          }
          case 3: {
            ActionsUpdate update = (ActionsUpdate) payload;
            PaymentSelectionTexts displayable = this.displayable();
            // The action sheet has the screen's title, a cancel action, one action per wallet
            // label in the order the labels come, and an optional footer action added last.
            ActionSheetBuilder builder = new ActionSheetBuilder(0);
            builder.title = displayable.getTitle();
            builder.setCancelAction(new ActionLabelFunction(4), environment.config().cancelLabel());
            for (WalletLabel label : (Collection<WalletLabel>) update.labels) {
              builder.addAction(new SwitchSupplier(label, 6), label.name);
            }
            if (update.showFooter) {
              builder.addAction(new ActionLabelFunction(22), displayable.getFooter());
            }
            ((PaymentSelectionView) model).dialog.show(builder.build());
            break;
          }
          case 4: {
            Collection fields = (Collection) payload;
            PaymentSelectionTexts displayable = this.displayable();
            Sheet sheet;
            // With currency codes, the sheet offers one action per code, labelled by its toString.
            // With none, a text sheet shows the primary and secondary texts and a single
            // primary-style cancel button.
            if (!fields.isEmpty()) {
              ActionSheetBuilder builder = new ActionSheetBuilder(0);
              builder.title = displayable.getHeader();
              builder.setCancelAction(new ActionLabelFunction(4), environment.config().cancelLabel());
              for (CurrencyCode field : (Collection<CurrencyCode>) fields) {
                builder.addAction(new SwitchSupplier(field, 5), field.toString());
              }
              sheet = builder.build();
            } else {
              ActionLabelFunction cancelFunction = new ActionLabelFunction(4);
              String cancelLabel = environment.config().cancelLabel();
              ButtonLabel label = new ButtonLabel(cancelLabel, primaryStyle);
              DialogAction cancelAction = new DialogAction(cancelFunction, label);
              String primaryText = displayable.getPrimaryText();
              String secondaryText = displayable.getSecondaryText();
              sheet = new TextSheet(primaryText, secondaryText, cancelAction);
            }
            ((PaymentSelectionView) model).dialog.show(sheet);
            break;
          }
          case 5: {
            Card card = (Card) payload;
            // A card that is already listed is selected at once. Otherwise it is kept as pending,
            // and the next selection update resolves it.
            Integer position = (Integer) ((HashMap) selection.positions).get(card);
            if (position != null) {
              ((Consumer) selection.callback).accept(position);
              selection.selectedCard = null;
            } else {
              selection.selectedCard = card;
            }
            break;
          }
          case 6: {
            PaymentType2 paymentType = (PaymentType2) payload;
            int typeOrdinal = paymentType.ordinal();
            // Ordinals 4 and 10 each get their own icon key, and every other payment type gets the
            // empty key.
            String iconKey = typeOrdinal != 4 ? typeOrdinal != 10 ? "" : "PAYMENT_DANA" : "PAYMENT_GOPAY";
            DialogView dialog = ((PaymentSelectionView) model).dialog;
            ArrayList actions = new ArrayList<>();
            IntKey icon = iconMapper.get(iconKey);
            // The dialog title is looked up by the enum constant's name, and the message is the
            // default name text.
            String title = this.strings().getPaymentName(paymentType.name());
            String message = this.strings().getDefaultName();
            ActionLabelFunction labelFunction = new ActionLabelFunction(21);
            String labelText = environment.config().selectLabel();
            ButtonLabel label = new ButtonLabel(labelText, primaryStyle);
            actions.add(new DialogAction(labelFunction, label));
            if (actions.size() == 0) {
              throw new RuntimeException("SelectionDialog should have at least one action to select");
            }
            dialog.show(new ConfirmSheet(icon, title, message, null, actions, null));
            break;
          }
          case 7: {
            ((PaymentSelectionView) model).dialog.dismiss();
            break;
          }
          case 8: {
            ((PaymentSelectionView) model).messageView.showMessage(new SwitchSupplier(this, 4), false, 5000L);
            break;
          }
          case 9: {
            WalletNavigation navigation = (WalletNavigation) payload;
            ((PaymentSelectionView) model).messageView.showMessage(new NavigationAction(1, this, navigation), true, 5000L);
            break;
          }
          default:
            break;
        }
        return;
      }
      // Ordinal 0 stores a String in eventSubject, ordinal 1 builds a URL into state, and ordinal
      // 2 fills the referral status list.
      default: {
        ReferralAction referralAction = (ReferralAction) action;
        int ordinal = ((ReferralActionType) referralAction.kind).ordinal();
        Object payload = referralAction.payload;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal == 2) {
              ArrayList list = CollectionUtils.mapAll((Collection) payload, new ReferralFunction(28));
              // A footer item is always appended after the mapped referral items, even when the
              // payload is empty.
              list.add(new ReferralFooterItem());
              ((ReferralViewModel) this.model).referralStatus.setValue(list);
            }
          } else {
            // The current language code is added as the query parameter l. For example, with "en"
            // and "/help?a=1" the result is "/help?l=en&a=1". For "/help?" no "&" is added, which
            // gives "/help?l=en".
            String languageCode = this.environment.languageProvider.get();
            String url = (String) payload;
            String parameter = Strings.concat("l=", languageCode);
            StringBuilder query = new StringBuilder(parameter);
            int queryStart = url.indexOf("?");
            StringBuilder result;
            // A '?' at index 0 also counts as an existing query.
            if (queryStart >= 0) {
              // Put the parameter first in the existing query
              if (queryStart < url.length() - 1) {
                query.append("&");
              }
              result = new StringBuilder(url).insert(queryStart + 1, query.toString());
            } else {
              // Start a new query before any fragment
              query.insert(0, "?");
              // Without a '?', the new query goes before the '#': "/help#top" becomes
              // "/help?l=en#top", and a URL with no fragment gets the query at the end.
              int fragmentStart = url.indexOf("#");
              int insertAt = fragmentStart < 0 ? url.length() : fragmentStart;
              result = new StringBuilder(url).insert(insertAt, query.toString());
            }
            // The referral variant keeps the built URL in state.
            this.state = result.toString();
          }
        } else {
          // In the referral variant, eventSubject holds this String payload instead of a subject.
          this.eventSubject = (String) payload;
        }
        return;
      }
    }
  }

  /**
   * Assigns the variant before super() so that createPresenter, createStateStream and initialize all take
   * the same branch. 0 selects ServiceReceiver, 1 selects PaymentSelectionView, and any other
   * value selects ReferralViewModel.
   */
  public PaymentSelectionPresenter(Route route, int variant) {
    this.variant = variant;
    super(route);
    // Built after super() for the same reason as in the other constructor, since it reads the
    // inherited resources and icons.
    this.environment = new AppEnvironment(this.resources, this.icons);
  }

  /** The texts of the payment selection screen. */
  public final PaymentSelectionTexts displayable() {
    // The texts are read from the resources on every call rather than cached.
    return this.resources.paymentSelectionTexts();
  }

  /** The same texts, under the name the screen's suppliers read them by. */
  public final PaymentSelectionTexts strings() {
    return displayable();
  }

  /** The card this screen presents (the data set on it), if that is a card. */
  public final Optional selectedCard() {
    // A null data value, or a value that is not a Card, gives an empty Optional.
    return Optional.ofNullable(this.data instanceof Card ? this.data : null);
  }
}
