package app.ui.listener;

import app.payment.WalletPresenter2;
import app.registration.OptionalMapper;

import factory.Dependencies;
import factory.FunctionSupplier;
import factory.IndexedListSupplier;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;
import java.util.function.Function;

import location.LocationItem;

import app.registry.CurrencyInfo;

/**
 * Hands a choice over to the passenger, chosen by kind. Kind 3 (presenter a WalletPresenter2, item
 * the wallet payment, a LocationItem): given the currencies the payment may be made in (a List of
 * CurrencyInfo), opens the picker with them; the picked currency becomes the payment's currency and
 * the payment goes on, while closing the picker without a choice ends it empty.
 */
public final class DelegatingConsumer implements Function<Object, Object> {
    public final int kind;
    public final Object presenter;
    public final Object item;

    public DelegatingConsumer(int kind, Object presenter, Object item) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public Object apply(Object currencies) {
        if (kind != 3) {
            throw new IllegalStateException("DelegatingConsumer kind " + kind + " is not defined");
        }
        WalletPresenter2 walletPresenter = (WalletPresenter2) presenter;
        LocationItem payment = (LocationItem) item;
        Dependencies walletUseCase = walletPresenter.walletUseCase;
        Maybe picked = walletUseCase.resolver.resolve(walletPresenter, new IndexedListSupplier(walletUseCase, (List) currencies, 9), new FunctionSupplier(walletUseCase, 28)).mapOptional(new OptionalMapper(25));
        return picked.map(currency -> {
            payment.currency = (CurrencyInfo) currency;
            return payment;
        });
    }
}
