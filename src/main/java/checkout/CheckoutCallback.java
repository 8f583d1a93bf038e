package checkout;

import app.payment.WalletPresenter2;
import app.registration.OptionalMapper;
import app.wallet.CardEntry;

import factory.Dependencies;
import factory.FunctionSupplier;
import factory.IndexedListSupplier;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;
import java.util.function.Function;

import location.LocationItem;

/**
 * Asks the passenger during checkout, chosen by kind. Kind 2 (presenter a WalletPresenter2, item
 * the wallet payment, a LocationItem): given the payable accounts (app.wallet.CardEntry), opens
 * the payment method picker with them; the picked account's card becomes the payment's card (and the
 * saved cards' selected one), the account its payment info and the payment goes on, while closing the picker without a choice ends it empty.
 */
public final class CheckoutCallback implements Function<Object, Object> {
    public final int kind;
    public final Object presenter;
    public final Object item;

    public CheckoutCallback(int kind, Object presenter, Object item) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public Object apply(Object accounts) {
        if (kind != 2) {
            throw new IllegalStateException("CheckoutCallback kind " + kind + " is not defined");
        }
        WalletPresenter2 walletPresenter = (WalletPresenter2) presenter;
        LocationItem payment = (LocationItem) item;
        Dependencies walletUseCase = walletPresenter.walletUseCase;
        Maybe picked = walletUseCase.resolver.resolve(walletPresenter, new IndexedListSupplier(walletUseCase, (List) accounts, 4), new FunctionSupplier(walletUseCase, 28)).mapOptional(new OptionalMapper(25));
        return picked.map(account -> {
            payment.card = ((CardEntry) account).card;
            payment.paymentInfo = (CardEntry) account; // its gateway, which a Pix or Fawry top-up's payment goes through
            ((cards.CardRepository) walletPresenter.merchantRepository.payload).select(payment.card); // the picked card is the selected one
            return payment;
        });
    }
}
