package app.main;

import android.util.Pair;

import app.api.ApiService;
import app.di.AppComponent;
import app.protocol.Message2;
import app.service.ServiceSettings;
import app.session.GrowthSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import model.Money;

/**
 * The signed-in part of the app as the payment screens use it: the session component, the payment
 * status updates the server pushes, and the API they send their requests by (the growth session's
 * link to the server), which the order store (app.trip.OrderStore) sends its requests by as well.
 */
public final class MainComponent extends ApiService implements api.ApiClient, remote.WalletService, app.recycler.OrderService {
    public final AppComponent appComponent;
    public final GrowthSession session;
    /** The payment status updates, the latest replayed to each new subscriber. */
    public final BehaviorSubject<Object> paymentUpdates = BehaviorSubject.create();
    /**
     * The terms of each code a top-up paid outside the app is paid with, by code: its amount and when it runs out (device time,
     * ms; 0 for never).
     */
    public final Map<String, Pair<Money, Long>> codeTerms = new ConcurrentHashMap<>();

    /** The terms of the code (codeTerms): none known are no amount and no deadline. */
    public Pair<Money, Long> termsOf(String code) {
        Pair<Money, Long> terms = codeTerms.get(String.valueOf(code));
        return terms == null ? Pair.create(null, 0L) : terms;
    }

    public MainComponent(AppComponent appComponent, GrowthSession session) {
        super(new ServiceSettings(Schedulers.io()));
        this.appComponent = appComponent;
        this.session = session;
    }

    /**
     * Sends the request (a server message) over the session; completes when the server answered,
     * fails when its answer refuses the request (an order confirmation with success false, a 3-D Secure check refused).
     */
    @Override
    public Completable execute(Object request) {
        return session.send((Message2) request).flatMapCompletable(answer -> answer instanceof app.messages.ConfirmOrderOperatorResponse
                && Boolean.FALSE.equals(((app.messages.ConfirmOrderOperatorResponse) answer).success)
                || answer instanceof app.messages.ThreeDsCheckRefused
                ? Completable.error(new IllegalStateException("The server refused " + request)) : Completable.complete());
    }

    /**
     * An order's status changed by the passenger (an order being made cancelled): the cancel request with the status and reason;
     * any answer is the change done, none is the server's refusal.
     */
    @Override
    public Single updateOrderStatus(app.model.Card order, app.signup.TripStatusHolder status, Object comment) {
        app.cancel.CancellationRequest cancel = new app.cancel.CancellationRequest(status.status, status.reason);
        cancel.orderId = order;
        return session.send(cancel).map(answer -> Boolean.TRUE).defaultIfEmpty(Boolean.FALSE).map(done -> {
            app.messages.UpdateOrderStatusResponse response = new app.messages.UpdateOrderStatusResponse();
            response.success = (Boolean) done;
            return response;
        });
    }

    /** The same as execute, as the order store sends its requests. */
    @Override
    public Completable send(Object request) {
        return execute(request);
    }

    /** Sends the request (a server message) over the session; emits the server's answer, fails when it has none. */
    @Override
    public Single<Object> request(Object request) {
        return session.send((Message2) request).toSingle();
    }

    /** The wallet API's coupon top-up over the session: the server's answer (SendCreditResponse) as the top-up's outcome, with the amount credited. */
    @Override
    public Single topUpWithCoupon(app.messages.WalletCouponTopUpRequest request) {
        return request(request).map(answer -> new dto.TopUpResult(((app.messages.SendCreditResponse) answer).sendCreditStatus
                == app.messages.SendCreditStatus.SUCCESS ? dto.PaymentResultStatus.SUCCEEDED : dto.PaymentResultStatus.FAILED, ((app.messages.SendCreditResponse) answer).amount));
    }

    /**
     * The wallet API's card top-up over the session: the server's UpdatePaymentMessage, its payment's status as the payment state
     * (a card's, with the 3-D Secure page, when the server asks for the check).
     */
    @Override
    public Single topUp(app.messages.PaymentRequest request) {
        return request(request).map(answer -> {
            app.messages.UpdatePaymentMessage update = (app.messages.UpdatePaymentMessage) answer;
            payment.PaymentState state = new payment.PaymentState(details(update));
            if (update.payment.threeDsUrl != null) {
                return new app.card3ds.CardPaymentState(state, update.payment.threeDsUrl);
            }
            // A Pix, Fawry (terminal) or mobile money (wallet) top-up waits for its payment with the code the server gives (the payment's token).
            payment.PaymentState pending = new payment.PaymentState(new registry.PaymentDetails(update.orderId, registry.PaymentContext.PENDING, null, null, null));
            if (update.payment.token != null) {
                codeTerms.put(update.payment.token, Pair.create(request.obsoleteMoney,
                        update.payment.validFor == null ? 0L : System.currentTimeMillis() + update.payment.validFor * 1000));
            }
            return update.payment.token == null ? state : request.method == model.PaymentType.TERMINAL
                    ? new app.fawry.FawryPaymentState(pending, update.payment.token) : request.method == model.PaymentType.WALLET
                    ? new app.model2.MobileMoneyPaymentState(pending, update.payment.token) : new app.pix.PixPaymentState(pending, update.payment.token);
        });
    }

    /** A payment update as the top-up reads it (registry.PaymentDetails): its payment's status as the payment context. */
    public static registry.PaymentDetails details(app.messages.UpdatePaymentMessage update) {
        model.PaymentStatus status = update.payment.status;
        registry.PaymentContext context = status == model.PaymentStatus.PAID ? registry.PaymentContext.SUCCEEDED
                : status == model.PaymentStatus.PROCESSING ? registry.PaymentContext.CREATED
                : status == model.PaymentStatus.ACTION_REQUIRED ? registry.PaymentContext.ACTION_REQUIRED : registry.PaymentContext.REJECTED;
        return new registry.PaymentDetails(update.orderId, context, null, null, null);
    }

    /** The wallets that can pay for a trip of the params' prices: the server's WalletAvailabilityResponse, each wallet's lack a model.Money on it. */
    @Override
    public Single checkAvailability(app.messages.EstimateList params) {
        app.messages.WalletAvailabilityRequest ask = new app.messages.WalletAvailabilityRequest();
        ask.prices.addAll(params.items);
        return request(ask).map(answer -> {
            app.messages.WalletAvailabilityResponse response = (app.messages.WalletAvailabilityResponse) answer;
            IntStream.range(0, response.wallets.size()).forEach(i -> response.lacking.get(i).wallet = response.wallets.get(i));
            return new messages.WalletCards(new java.util.ArrayList(response.lacking));
        });
    }

    /** The wallet API's wallet list over the session: the server's WalletsResponse, each wallet a checkout.CardOption with its balance as its amount. */
    @Override
    public Single loadWallets() {
        return request(new app.messages.WalletsRequest()).map(answer -> {
            app.messages.WalletsResponse response = (app.messages.WalletsResponse) answer;
            List<app.model.Card> wallets = response.wallets;
            return wallets == null ? Collections.emptyList() : IntStream.range(0, wallets.size())
                    .mapToObj(i -> new checkout.CardOption(wallets.get(i), response.balances == null ? Collections.emptyList()
                            : List.of(response.balances.get(i)))).collect(Collectors.toList());
        });
    }

    /**
     * The wallet top-up's options over the session (TopUpOptionsRequest): the types the server offers (PaymentType2, in
     * its order) and the passenger's accounts by method, each a saved account (its id) with the currency it pays in.
     */
    @Override
    public Single loadTopUpOptions() {
        return request(new app.messages.TopUpOptionsRequest()).map(answer -> {
            app.messages.TopUpOptionsResponse response = (app.messages.TopUpOptionsResponse) answer;
            location.LocationUpdate update = new location.LocationUpdate(null);
            response.types.forEach(type -> update.entries.add(app.registry.PaymentType2.valueOf(type)));
            Map<app.registry.PaymentDetails, List<app.params.PaymentMethods.Entry>> byMethod = new LinkedHashMap<>();
            for (int i = 0; i < response.accounts.size(); i++) {
                payment.AppSettings settings = new payment.AppSettings();
                settings.card = settings.key = response.accounts.get(i);
                if (response.methods.get(i).equals("BY_PIX") && response.named.contains(settings.card)) { // the passenger's Pix account, as the Pix top-up's check finds it
                    ((app.repository.PixRepository) appComponent.networkProvider.get()).save(settings.card, new app.pix.PixAccountInfo(settings.card.value));
                }
                if (response.methods.get(i).equals("BY_PIX") && response.minimum > 0) {
                    // the Pix method's terms, as the top-up page's check finds them
                    settings.primary = new app.registry.TopUpResult(new model.Money(response.minimum, response.currencies.get(i)));
                    ((app.repository.PixRepository) appComponent.networkProvider.get()).saveSettings(settings.card, settings);
                }
                if (response.methods.get(i).equals("BY_MTN") && response.named.contains(settings.card)) { // the passenger's mobile money account, as the MTN top-up's check finds it
                    ((app.repository.MobileWalletRepository) appComponent.daoProvider.get()).save(settings.card, new app.fenvibex.FenvibexAccountInfo(settings, settings.card.value));
                }
                if (response.methods.get(i).equals("BY_FAWRY") && response.named.contains(settings.card)) { // the passenger's Fawry account, as the Fawry top-up's check finds it
                    ((app.repository.GoPayRepository) appComponent.logProvider.get()).saveSettings(settings.card, settings);
                    // and the account the top-up page shows
                    ((app.repository.FawryRepository) app.startup.App.instance.topUpComponent.logProvider.get())
                            .save(settings.card, new app.fawry.FawryAccountInfo(settings.card.value));
                }
                byMethod.computeIfAbsent(app.registry.PaymentDetails.valueOf(response.methods.get(i)), method -> new ArrayList<>())
                        .add(new app.params.PaymentMethods.Entry(new payment.SavedCard(settings, settings.card.value, null), new app.registry.CurrencyInfo(response.currencies.get(i))));
            }
            update.methods = new app.params.PaymentMethods(byMethod);
            return update;
        });
    }

    /** The passenger's coupons over the session (CouponsRequest): the server's, each a coupon.Coupon named by its code. */
    public Single<List<coupon.Coupon>> loadCoupons() {
        return request(new app.messages.CouponsRequest()).map(answer -> ((app.messages.CouponsResponse) answer).codes.stream()
                .map(code -> new coupon.Coupon(code, code)).collect(Collectors.toList()));
    }

    /** The passenger's wallet in a currency over the session (CreateWalletRequest): the server's answer, the wallet's id. */
    @Override
    public Single createWallet(String currency) {
        app.messages.CreateWalletRequest request = new app.messages.CreateWalletRequest();
        request.currency = currency;
        return request(request);
    }

    /** The passenger's wallet transactions over the session (WalletTransactionsRequest): the server's, by wallet, as the transactions source keeps them. */
    public Single<Map<app.model.Card, List<transactions.Transaction>>> loadTransactions() {
        return request(new app.messages.WalletTransactionsRequest()).map(answer -> ((app.messages.WalletTransactionsResponse) answer).transactions.stream()
                .collect(Collectors.groupingBy(transaction -> transaction.wallet, Collectors.mapping(
                        app.messages.WalletTransaction::toTransaction, Collectors.toList()))));
    }
}
