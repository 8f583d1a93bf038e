package network;

import app.model.Card;
import app.registry.CardRequest;
import app.registry.EncryptedCardRequest;
import io.reactivex.rxjava3.core.Single;
import payment.PaymentService;
import storage.KeyValueStore;

/** The payment API over the server link: client.api sends the card requests; cache keeps the payment data they gave. */
public final class RemotePaymentService implements PaymentService {
    public final Client client;
    public final KeyValueStore cache;

    public RemotePaymentService(Api api, KeyValueStore cache) {
        this.client = new Client(api);
        this.cache = cache;
    }

    @Override
    public Single request(Card card, boolean secondary) {
        CardRequest request = new CardRequest();
        request.card = card;
        request.repeated = secondary;
        return client.api.send(request).map(new ResponseFunction(4));
    }

    /** Sends one request and emits the server's PaymentAnswer. */
    public interface Api {
        Single<PaymentAnswer> send(CardRequest request);

        Single<PaymentAnswer> send(EncryptedCardRequest request);
    }

    public static final class Client {
        public final Api api;

        public Client(Api api) {
            this.api = api;
        }
    }
}
