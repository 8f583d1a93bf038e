/*
 * Supplies the four stages of WalletPresenter's top-up chain as one RxJava Function chosen by
 * kind, and each stage takes the LocationItem that the previous stage produced. Kind 0 loads the
 * item through the wallet service, kind 1 resolves a default with CouponListFunction kind 1, kind
 * 2 fetches cards if needed, and any other kind opens a result screen chosen by the item's payment
 * type. Each stage returns a Maybe source, which the caller flattens into the next stage.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Function;

import app.connection.ConnectionFilter;
import app.dispatch5.WalletService;
import app.registration.OptionalMapper;
import app.registry.PaymentType2;
import location.LocationItem;
import factory.Dependencies;
import factory.IndexedScreenSupplier;
import factory.ResultHandler;

public final class WalletFlowFunction implements Function {
    public final int kind;
    public final WalletPresenter presenter;

    public WalletFlowFunction(WalletPresenter walletPresenter, int kind) {
        this.kind = kind;
        this.presenter = walletPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // The cast comes before the switch, so every kind requires a LocationItem input.
        LocationItem data = (LocationItem) obj;
        switch (kind) {
            case 0:
                return this.presenter.walletRepository.loadOrReturn(data);
            case 1:
                WalletPresenter walletPresenter = this.presenter;
                return walletPresenter.walletRepository.resolveDefault(data, new CouponListFunction(walletPresenter, 1));
            case 2:
                WalletPresenter presenter = this.presenter;
                WalletService walletService = presenter.walletRepository;
                ConnectionFilter connectionFilter = new ConnectionFilter(presenter, 8);
                CouponListFunction couponListFunction = new CouponListFunction(presenter, 0);
                // fetchCardsIfNeeded is static, so getClass() only makes a null walletRepository
                // throw before the call.
                walletService.getClass();
                return WalletService.fetchCardsIfNeeded(data, connectionFilter, couponListFunction);
            default:
                WalletPresenter walletPresenter2 = this.presenter;
                walletPresenter2.getClass();
                // paymentType must be non-null here, because equals is called on it;
                // WalletPresenter clears it before the chain runs, so the item reaching this stage
                // must carry a payment type again. BY_COUPON opens IndexedScreenSupplier kind 1
                // and maps its result with OptionalMapper 8; any other type uses kind 0 with
                // OptionalMapper 7.
                if (data.paymentType.equals(PaymentType2.BY_COUPON)) {
                    Dependencies dependencies = walletPresenter2.walletProvider;
                    dependencies.getClass();
                    IndexedScreenSupplier indexedScreenSupplier = new IndexedScreenSupplier(dependencies, data, 1);
                    ResultHandler resultHandler = new ResultHandler(dependencies, 2);
                    return dependencies.navigator.openForResult(walletPresenter2, indexedScreenSupplier, resultHandler).mapOptional(new OptionalMapper(8));
                }
                Dependencies dependencies2 = walletPresenter2.walletProvider;
                dependencies2.getClass();
                IndexedScreenSupplier indexedScreenSupplier2 = new IndexedScreenSupplier(dependencies2, data, 0);
                ResultHandler resultHandler2 = new ResultHandler(dependencies2, 1);
                return dependencies2.navigator.openForResult(walletPresenter2, indexedScreenSupplier2, resultHandler2).mapOptional(new OptionalMapper(7));
        }
    }
}
