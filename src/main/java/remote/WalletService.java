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
}
