/*
 * Resolves a chosen payment selection into a Maybe during checkout. The two-argument constructor
 * builds kind 0, which checks the incoming selection's details and either passes it through or,
 * for BY_NATIVE_APPLE_PAY, queries the wallet repository for the stored selection's card and
 * chains a kind 1 mapper onto the result. Kind 1 receives the ListResult from that query.
 */
package app.dispatch5;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import app.mapping.Mappers;
import app.registry.PaymentDetails;
import app.registry.PaymentSelection;
import repository.WalletRepository;
import app.results.ListResult;
import app.util.CollectionUtils;

public final class PaymentMethodMapper implements Function {
    public final int kind;
    public final CheckoutController controller;
    public final PaymentSelection selection;

    /**
     * Kind 0; selection is the stored selection, compared against the one each apply receives.
     */
    public PaymentMethodMapper(CheckoutController checkoutController, PaymentSelection paymentSelection) {
        this.kind = 0;
        this.controller = checkoutController;
        this.selection = paymentSelection;
    }

    private final Object apply(Object obj, int i) {
        switch (i) {
            case 0:
                PaymentSelection current = (PaymentSelection) obj;
                // The controller's listenerCallback is used as the WalletRepository for the query.
                CheckoutController checkoutController = this.controller;
                checkoutController.getClass();
                PaymentDetails paymentDetails = current.details;
                PaymentDetails nativeApplePay = PaymentDetails.BY_NATIVE_APPLE_PAY;
                PaymentSelection stored = this.selection;
                if (paymentDetails == nativeApplePay) {
                    // The query runs for the stored selection's card, not for the incoming one,
                    // and its result goes to a kind 1 mapper built from the same controller and
                    // stored selection.
                    return ((WalletRepository) checkoutController.listenerCallback).query(stored.card, true).flatMap(new PaymentMethodMapper(checkoutController, stored, current));
                }
                if (paymentDetails == PaymentDetails.BY_STRIPE_APPLE_PAY) {
                    String reference = stored.reference;
                    throw null;
                }
                // Every details value other than the two handled above passes the incoming
                // selection through unchanged.
                return Maybe.just(current);
            default:
                ListResult listResult = (ListResult) obj;
                this.controller.getClass();
                CollectionUtils.map(listResult.items, new Mappers(7));
                String storedReference = this.selection.reference;
                throw null;
        }
    }

    /**
     * Kind 1, the follow-up step after the wallet query.
     */
    public PaymentMethodMapper(CheckoutController checkoutController, PaymentSelection paymentSelection, PaymentSelection current) {
        this.kind = 1;
        this.controller = checkoutController;
        this.selection = paymentSelection;
    }

    @Override
    public final Object apply(Object obj) {
        // Forwards to the private apply with kind as the branch selector.
        switch (this.kind) {
            case 0:
                return apply(obj, 0);
            default:
                return apply(obj, 1);
        }
    }
}
