package remote;

import app.messages.WalletCouponTopUpRequest;
import io.reactivex.rxjava3.core.Single;

/** The server calls about the passenger's wallet. */
public interface WalletService {
    /** Tops the wallet up with a coupon; emits the top-up's outcome (dto.TopUpResult). */
    Single topUpWithCoupon(WalletCouponTopUpRequest request);

    /** Asks which wallets can pay for the trip; emits them with their money (messages.WalletCards). */
    Single checkAvailability(app.messages.EstimateList params);

    /** Tops the wallet (request.orderId) up by card; emits the payment's state (payment.PaymentState). */
    Single topUp(app.messages.PaymentRequest request);

    /** The passenger's wallets as the server keeps them (checkout.CardOption list). */
    Single loadWallets();

    /** What a wallet top-up may be paid by (TopUpOptionsResponse): the types offered and the passenger's accounts by method (location.LocationUpdate). */
    Single loadTopUpOptions();

    /** The passenger's wallet in the currency (CreateWalletRequest), opened when there is none; emits its id (app.model.Card). */
    Single createWallet(String currency);
}
