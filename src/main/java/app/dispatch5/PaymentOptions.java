/*
 * Holds either one card form's values or the checkout graph's repositories in the same untyped
 * fields, depending on the constructor. CheckoutController.buildPaymentRequest reads a form
 * instance. observeCheckoutState needs a repository instance and combines selection,
 * install-referrer and payment-state streams. The Fawry and Pix methods prepare the gateway for
 * the amount's currency, then pass the result through GatewayFunction and PaymentResultFunction.
 */
package app.dispatch5;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Objects;
import java.util.Optional;

import java.util.Collection;

import app.registry.CurrencyCode;
import app.registry.PaymentDetails;
import checkout.CardOption;
import checkout.PaymentProvider;
import factory.ResultMapper;
import app.model.Card;
import model.Money;
import options.InstallmentsProvider;
import pricing.AmountProvider;
import referrer.InstallReferrerListener;
import repository.CityRepository;
import app.repository.GoPayRepository;
import app.repository.MobileWalletRepository;
import repository.PaymentStateRepository;
import repository.PhoneRepository;
import app.repository.PixRepository;
import repository.SelectionRepository;
import repository.TaxIdRepository;
import repository.WalletRepository;
import settings.SettingsStore;
import state.PaymentStateStore;
import ui.PaymentLayoutBinder;

public final class PaymentOptions {
    /**
     * Field types depend on the constructor. The form constructor stores Strings, plus Integers in
     * installments and amount, which buildPaymentRequest reads as expiry month and year. The
     * repository constructor stores repositories and providers.
     */
    public final Object amount;
    public final Object userSource;
    public final Object taxIdSource;
    public final Object installments;
    public final Object paymentSource;
    public final Object cardSource;
    public final Object emailSource;
    public final Object nameSource;
    public final Object observableSource;
    public final Object phoneSource;
    public final Object addressSource;
    public final Object citySource;
    public final Object zipSource;
    /** The wallets (data.WalletSource) of the repository constructor; null for card form values. */
    public final Object source;
    /** The promotions feed (an app.order.OffersFeed) the order summary reads; set where the graph is built. */
    public Object offersFeed;
    /** The wallet's data (a data.WalletDataSource), whose API coupons are topped up through; set where the graph is built. */
    public Object dataSource;

    /**
     * observableSource takes the first argument, which buildPaymentRequest encrypts into the
     * form's number field.
     */
    public PaymentOptions(String observableSource, Integer installments, Integer amount, String userSource, String paymentSource, String cardSource, String emailSource, String nameSource, String taxIdSource, String phoneSource, String addressSource, String citySource, String zipSource) {
        this.installments = installments;
        this.amount = amount;
        this.userSource = userSource;
        this.paymentSource = paymentSource;
        this.cardSource = cardSource;
        this.emailSource = emailSource;
        this.nameSource = nameSource;
        this.taxIdSource = taxIdSource;
        this.phoneSource = phoneSource;
        this.addressSource = addressSource;
        this.citySource = citySource;
        this.zipSource = zipSource;
        this.observableSource = observableSource;
        this.source = null;
    }

    /**
     * Field names do not follow the repositories held here: observableSource is the selection,
     * userSource the install-referrer listener, emailSource the payment repository, and nameSource
     * the settings store.
     */
    public PaymentOptions(SelectionRepository selectionRepository, InstallReferrerListener installReferrerListener, PaymentStateRepository paymentStateRepository, WalletRepository walletRepository, PixRepository pixRepository, PaymentRepository paymentRepository, SettingsStore settingsStore, TaxIdRepository taxIdRepository, PhoneRepository phoneRepository, MobileWalletRepository mobileWalletRepository, CityRepository cityRepository, GoPayRepository goPayRepository, InstallmentsProvider installmentsProvider, AmountProvider amountProvider) {
        this.observableSource = selectionRepository;
        this.userSource = installReferrerListener;
        this.paymentSource = paymentStateRepository;
        this.cardSource = pixRepository;
        this.emailSource = paymentRepository;
        this.nameSource = settingsStore;
        this.taxIdSource = taxIdRepository;
        this.phoneSource = phoneRepository;
        this.addressSource = mobileWalletRepository;
        this.citySource = cityRepository;
        this.zipSource = goPayRepository;
        this.installments = installmentsProvider;
        this.amount = amountProvider;
        this.source = walletRepository;
    }

    /**
     * A null card gives an empty Optional without scanning. Otherwise the first CardOption whose
     * card equals it is returned. A null option.card simply fails to match, since equals is called
     * on the argument.
     */
    public static Optional findMatchingItem(Card card, Collection collection) {
        if (card == null) {
            return Optional.empty();
        }
        for (CardOption option : (Collection<CardOption>) collection) {
            if (card.equals(option.card)) {
                return Optional.of(option);
            }
        }
        return Optional.empty();
    }

    /**
     * The install-referrer stream is subscribed twice and mapped two ways. The payment-state
     * stream starts from the current session's profile id (an empty Optional when there is no
     * session) and drops repeats. combineLatest waits for all four sources, so the leading
     * Optional.empty() gives subscribers an immediate value. The final distinctUntilChanged
     * suppresses a combined value equal to the one before it.
     */
    public Observable observeCheckoutState() {
        Observable selection = ((SelectionRepository) this.observableSource).observe();
        InstallReferrerListener installReferrerListener = (InstallReferrerListener) this.userSource;
        Observable firstUpdates = installReferrerListener.observe().map(new ResultMapper(15));
        Observable secondUpdates = installReferrerListener.observe().map(new ResultMapper(13));
        PaymentStateStore paymentState = ((PaymentStateRepository) this.paymentSource).store;
        return Observable.combineLatest(selection, firstUpdates, secondUpdates, paymentState.updates.startWithItem(Optional.ofNullable(paymentState.sessionInfo != null ? paymentState.sessionInfo.profile.id : null)).distinctUntilChanged(), new CollectionFunctions(25)).startWithItem(Optional.empty()).distinctUntilChanged();
    }

    public Single payWithFawry(Card card, PaymentProvider gateway, Money money) {
        CurrencyCode currencyCode = PaymentLayoutBinder.toCurrencyCode(money.currency);
        // An unconvertible currency throws NullPointerException from this call itself, before any
        // Single exists, not as a Single error.
        Objects.requireNonNull(currencyCode);
        return gateway.prepare(PaymentDetails.BY_FAWRY, currencyCode).flatMap(new GatewayFunction(this, 0)).flatMap(new PaymentResultFunction(this, card, money, 3));
    }

    public Single payWithPix(Card card, PaymentProvider gateway, Money money) {
        CurrencyCode currencyCode = PaymentLayoutBinder.toCurrencyCode(money.currency);
        Objects.requireNonNull(currencyCode);
        // Same shape as payWithFawry, with BY_PIX and different function modes; an unconvertible
        // currency also throws before the chain is built.
        return gateway.prepare(PaymentDetails.BY_PIX, currencyCode).flatMap(new GatewayFunction(this, 2)).flatMap(new PaymentResultFunction(this, card, money, 0));
    }
}
