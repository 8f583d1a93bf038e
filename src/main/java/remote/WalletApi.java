package remote;

/** Reaches the wallet API through its client. */
public final class WalletApi {
    public final Client client;

    public WalletApi(Client client) {
        this.client = client;
    }

    /** Holds the wallet service the API calls. */
    public static final class Client {
        public final WalletService service;

        public Client(WalletService service) {
            this.service = service;
        }
    }
}
