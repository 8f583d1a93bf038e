package app.dispatch5;

import app.background.ConnectSubscriber;
import app.connection2.ListFunction;
import app.dispatch3.MultiTypeHolder;
import app.flow.SwitchSupplier;
import app.registry.PaymentDetails;
import app.registry.PaymentType2;

import data.WalletSource;

import common.FareMapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import location.LocationItem;

import logging.Loggers;

import app.model.Card;
import model.Money;

import payment.SavedCard;

import app.support.Holder;

import referrer.InstallReferrerListener;

public final class WalletService implements topup.TopUpProcessor {
  // Filled either with default styles (no-arg constructor) or with the wallet dependencies.
  public Object logger;
  public Object callTable;
  public Object checkoutController;
  public Object paymentOptions;
  public Object walletRepository;
  public Object merchantTable;
  public Object financeTable;
  public Object mappingUtil;
  public Object defaultBeaconAnalyzer;
  public Object locationStats;
  public Object cardCreator;
  public Object validator;

  public WalletService(Set callTable, CheckoutController checkoutController,
      PaymentOptions paymentOptions, InstallReferrerListener walletRepository,
      Holder merchantTable, Holder financeTable, FareMapper mappingUtil,
      FareMapper defaultBeaconAnalyzer, MultiTypeHolder locationStats, MultiTypeHolder cardCreator,
      Holder validator) {
    this.logger = Loggers.forClass(WalletService.class);
    this.callTable = callTable;
    this.checkoutController = checkoutController;
    this.paymentOptions = paymentOptions;
    this.walletRepository = walletRepository;
    this.merchantTable = merchantTable;
    this.financeTable = financeTable;
    this.mappingUtil = mappingUtil;
    this.defaultBeaconAnalyzer = defaultBeaconAnalyzer;
    this.locationStats = locationStats;
    this.cardCreator = cardCreator;
    this.validator = validator;
  }

  /**
   * Each cast fails with ClassCastException unless the field holds the style type the no-arg
   * constructor puts there.
   */
  public p4.j_2 snapshot() {
    p4.j_2 result = new p4.j_2(0);
    result.a = (o3.a_2) logger;
    result.b = (o3.a_2) callTable;
    result.c = (o3.a_2) checkoutController;
    result.d = (o3.a_2) paymentOptions;
    result.e = (p4.c_2) walletRepository;
    result.f = (p4.c_2) merchantTable;
    result.g = (p4.c_2) financeTable;
    result.h = (p4.c_2) mappingUtil;
    result.i = (p4.e_2) defaultBeaconAnalyzer;
    result.j = (p4.e_2) locationStats;
    result.k = (p4.e_2) cardCreator;
    result.l = (p4.e_2) validator;
    return result;
  }

  /**
   * Only p4.i and p4.d_2 reach getClass. A null or any other type returns with no effect.
   */
  public static void validateTable(o3.a_2 style) {
    o3.a_2 matched;
    if (style instanceof p4.i) {
      matched = (p4.i) style;
    } else {
      if (!(style instanceof p4.d_2)) {
        return;
      }
      matched = (p4.d_2) style;
    }
    matched.getClass();
  }

  /**
   * Default styles: four p4.i, then four p4.a_2 at 0.0F, then four p4.e_2 at 0.
   */
  public WalletService() {
    logger = new p4.i();
    callTable = new p4.i();
    checkoutController = new p4.i();
    paymentOptions = new p4.i();
    walletRepository = new p4.a_2(0.0F);
    merchantTable = new p4.a_2(0.0F);
    financeTable = new p4.a_2(0.0F);
    mappingUtil = new p4.a_2(0.0F);
    defaultBeaconAnalyzer = new p4.e_2(0);
    locationStats = new p4.e_2(0);
    cardCreator = new p4.e_2(0);
    validator = new p4.e_2(0);
  }

  /**
   * Leaves every field null.
   */
  public WalletService(int unused) {}

  /** Asks the wallet API which wallets can pay for the trip; emits them (messages.WalletCards). */
  public Single checkAvailability(app.messages.EstimateList params) {
    PaymentOptions options = (PaymentOptions) paymentOptions;
    return ((data.WalletDataSource) options.dataSource).api.client.service.checkAvailability(params);
  }

  /** The saved cards: the card repository the wallet's paying cards come from. */
  @Override
  public Object getCardRepository() {
    return ((MultiTypeHolder) cardCreator).payload;
  }

  /**
   * The providers' gateways the wallet's GoPay, ZainCash and DANA top-ups go through: stand-ins
   * (stubs/gateways), no provider is reached here.
   */
  @Override
  public Object getGoPayGateway() {
    return new gateways.GoPayStandIn();
  }

  @Override
  public Object getZainCashGateway() {
    return new gateways.ZainCashStandIn();
  }

  @Override
  public Object getDanaGateway() {
    return new gateways.DanaStandIn();
  }

  /** A Pix top-up of amount from the account into the passenger's wallet in its currency (asked of the server), paid by gateway (PAY_GATE). */
  @Override
  public Single<Object> startDirect(Object account, topup.TopUpFlow.Requests requests, Money amount) {
    return payOutside(account, amount, model.PaymentType.PAY_GATE);
  }

  /** A Fawry top-up: the same, paid at a terminal (TERMINAL). */
  @Override
  public Single<Object> startRedirect(Object account, topup.TopUpFlow.Requests requests, Money amount) {
    return payOutside(account, amount, model.PaymentType.TERMINAL);
  }

  private Single<Object> payOutside(Object account, Money amount, model.PaymentType method) {
    return requestOutside(account, amount, method).flatMap(this::send);
  }

  /** A top-up paid outside the app (by method) of amount from the account into the passenger's wallet in its currency (asked of the server). */
  public Single<Object> requestOutside(Object account, Money amount, model.PaymentType method) {
    return ((data.WalletDataSource) ((PaymentOptions) paymentOptions).dataSource).api.client.service.createWallet(amount.currency).map(wallet -> {
      app.messages.PaymentRequest request = new app.messages.PaymentRequest();
      request.orderId = (Card) wallet;
      request.method = method;
      request.obsoleteMoney = amount;
      request.paymentAccountId = (Card) account;
      return request;
    });
  }

  /**
   * A card payment of amount into the wallet (the account holder's account) from the paying account; a new wallet's top-up
   * (no account yet) goes into the passenger's wallet in the amount's currency, which the server opens where there is none.
   */
  @Override
  public Single<Object> prepareTopUp(Object account, Object accountHolder, Money amount, Optional<?> card) {
    Card wallet = (Card) ((accounts.AccountState) ((topup.AccountHolder) accountHolder).state).getAccount();
    Single<Object> into = wallet != null ? Single.just(wallet)
        : ((data.WalletDataSource) ((PaymentOptions) paymentOptions).dataSource).api.client.service.createWallet(amount.currency);
    return into.map(opened -> {
      app.messages.PaymentRequest request = new app.messages.PaymentRequest();
      request.orderId = (Card) opened;
      request.method = model.PaymentType.CREDIT_CARD;
      request.obsoleteMoney = amount;
      request.paymentAccountId = (Card) account;
      return request;
    });
  }

  /**
   * Sends the prepared top-up, with the card's CVV (cardId, as the flow was given it) when there is one, encrypted as a trip's
   * card payment sends it: under the key the paying card's CVV goes under.
   */
  @Override
  public Single<Object> payWithCard(Object account, Money amount, String cardId, Object prepared) {
    if (cardId != null) {
      paymentdi.PaymentComponent cards = app.startup.App.instance.appComponent.tripPaymentComponent;
      payment.AppSettings card = (payment.AppSettings) cards.cardRepository.selectCard(List.of(account)).getSettings();
      ((app.messages.PaymentRequest) prepared).cardCvv = cards.keyRepository.encrypt(cards.keyRepository.keys.get(card.encryptionKeyId), cardId);
    }
    return send(prepared);
  }

  /** Sends a top-up over the wallet API; emits the payment's state (payment.PaymentState). */
  @Override
  public Single<Object> send(Object request) {
    PaymentOptions options = (PaymentOptions) paymentOptions;
    return ((data.WalletDataSource) options.dataSource).api.client.service.topUp((app.messages.PaymentRequest) request);
  }

  /**
   * A mobile money top-up sent: the server's answer is its state. A provider gateway's (GoPay, ZainCash, DANA) answer is the
   * provider's page or link for the top-up: the server is told of the top-up (into the answer's wallet from the account), which
   * waits for the provider's payment; the answer goes on unless the server refused it (then the server's state).
   */
  @Override
  public Single<Object> submitTopUp(Object provider, Object account, Money amount, Object answer) {
    if (provider != app.messages.PaymentProvider.BY_GOPAY && provider != app.messages.PaymentProvider.BY_ZAIN_CASH
        && provider != app.messages.PaymentProvider.BY_DANA_E_WALLET) {
      return Single.just(answer);
    }
    app.messages.PaymentRequest request = new app.messages.PaymentRequest();
    request.orderId = ((payment.PaymentState) answer).session;
    request.method = model.PaymentType.WALLET;
    request.obsoleteMoney = amount;
    request.paymentAccountId = (Card) account;
    return send(request).map(state -> ((payment.PaymentState) state).context == registry.PaymentContext.REJECTED ? state : answer);
  }

  /**
   * Builds on the wallet source's stream. If no wallet is found, the result is the "Can't find
   * wallet by Id." error.
   */
  public Maybe findWallet(Card card) {
    PaymentOptions options = (PaymentOptions) paymentOptions;
    Observable observable = ((WalletSource) options.source).observe();
    ObservableElementAtMaybe first = new ObservableElementAtMaybe<>(observable, 0L);
    MaybeMap mapped = new MaybeMap<>(first, new WalletStepFunction(0, options, card));
    MaybeFlatten flattened = new MaybeFlatten<>(mapped, new CollectionFunctions(28));
    return new MaybeFlatten(flattened, new DispatchFunction(this, 9))
        .switchIfEmpty(Maybe.error(new RuntimeException("Can't find wallet by Id.")));
  }

  /**
   * Only card-paid items whose card list fails the predicate call function. The loaded value is
   * then mapped back to the same item. A card-paid item needs a non-null update.
   */
  public static Maybe fetchCardsIfNeeded(LocationItem item, Predicate predicate, Function function) {
    if (item.paymentType == PaymentType2.BY_CARD) {
      ArrayList list = item.update.listByKind(PaymentDetails.BY_CARD, item.currency);
      if (!predicate.test(list)) {
        // A card the function added (none saved was among the card accounts) joins item's accounts: the options are asked again.
        Maybe maybe = ((Maybe) function.apply(list)).flatMap(added -> app.startup.App.instance.mainComponent.loadTopUpOptions()
            .observeOn(app.rx.MainSchedulers.mainThread).doOnSuccess(update -> new ItemMapper(item, 0).apply(update))
            .map(update -> added).toMaybe());
        ItemMapper mapper = new ItemMapper(item, 1);
        return new MaybeMap<>(maybe, mapper);
      }
    }
    return Maybe.just(item);
  }

  /**
   * Skips loading when an update is already present. Otherwise the kind 0 mapper copies the loaded
   * update and its location onto the item.
   */
  public Maybe loadOrReturn(LocationItem item) {
    return item.update != null
        ? Maybe.just(item)
        : Maybe.defer(new SwitchSupplier(15, this, item)).map(new ItemMapper(item, 0));
  }

  public Single resolveWallet(LocationItem item, Money money, SavedCard card) {
    // Maybe.just throws NullPointerException when paymentType is null.
    return Maybe.just(item.paymentType)
        .flatMap((io.reactivex.rxjava3.functions.Function) new ConnectSubscriber(this, card, item, 19))
        .mapOptional(new DispatchFunction(money, 10))
        .map(new TripConfig(1))
        .defaultIfEmpty(Optional.empty());
  }

  /**
   * An item that already has a payment type is returned unchanged. Otherwise item.update must be
   * non-null, because its entries are read.
   */
  public Maybe resolveDefault(LocationItem item, Function function) {
    if (item.paymentType != null) {
      return Maybe.just(item);
    }
    List entries = item.update.entries;
    Maybe flattened = new MaybeFlatten<>(Maybe.just(entries), new ListFunction(1, entries));
    // Deferred so the fallback is built only when it is subscribed to.
    Maybe withFallback = flattened.switchIfEmpty(new MaybeDefer<>(new SwitchSupplier(16, function, entries)));
    return new MaybeFlatten<>(withFallback, new WalletStepFunction(2, this, item));
  }
}
