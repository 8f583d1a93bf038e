package app.background;

import app.log.ProcessListener;
import app.urls.Candidate;

import client.SocketClient;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import app.recycler.RecyclerViewAdapterHelper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import order.FeeRule;

import payment.AppSettings;
import payment.SavedCard;

import websocket.ConnectionState;
import websocket.OkWebSocketConnector;
import websocket.PinningHostnameVerifier;
import websocket.SniSocketFactory;
import websocket.StatefulWebSocketListener;
import websocket.WebSocketDefaults;

/**
 * Subscribe-time work chosen by kind. Kind 21 dials one server url (first) through the connector
 * (second) and reports the link to the listener (third): the Completable completes once the
 * socket is open and fails if it cannot open. As a function, kind 29 maps a view emission through
 * the function (third) and makes it the helper's (first) event of the type (second); kind 30 makes
 * every emission the helper's (first) event with the value (second) as payload and no type;
 * kind 19 gives the top-up fee rule of a paying account (see topUpFeeRule); kind 20 gives the
 * account a wallet payment is paid from (see payingAccount).
 */
public final class ConnectSubscriber implements CompletableOnSubscribe, Function<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ConnectSubscriber(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Kind 30: the helper's event carrying the given value. */
    public ConnectSubscriber(Object helper, Object value) {
        this(helper, value, null, 30);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) throws Throwable {
        if (kind == 19) {
            return topUpFeeRule();
        }
        if (kind == 20) {
            return payingAccount((java.util.List) value);
        }
        RecyclerViewAdapterHelper helper = (RecyclerViewAdapterHelper) first;
        switch (kind) {
            case 29:
                return helper.applyFunction((Enum<?>) second,
                        ((java.util.function.Function<Object, Object>) third).apply(value));
            case 30:
                return helper.applyFunction(null, second);
            default:
                throw new IllegalStateException("ConnectSubscriber kind " + kind + " is not a function");
        }
    }

    /**
     * Kind 19: the fee rule (order.FeeRule) of a wallet top-up paid by the account (second, a
     * payment.SavedCard): the secondary setting of its settings; empty when there is no account or
     * it has no fee rule.
     */
    private Maybe topUpFeeRule() {
        if (second == null) {
            return Maybe.empty();
        }
        Object secondary = ((AppSettings) ((SavedCard) second).value).secondary;
        return secondary instanceof FeeRule ? Maybe.just(secondary) : Maybe.empty();
    }

    /**
     * Kind 20: the account of a wallet payment that has none yet (second, a location.LocationItem),
     * out of the payable accounts (app.wallet.CardEntry): the only one is taken at once; out of
     * several the passenger picks one through the callback (third, a function from the list to a
     * Maybe of the payment); with none it goes on without one, and a card top-up adds its card at its card step
     * (app.payment.WalletMapper 1).
     */
    @SuppressWarnings("unchecked")
    private Maybe payingAccount(java.util.List accounts) {
        location.LocationItem item = (location.LocationItem) second;
        if (accounts.isEmpty()) {
            return Maybe.just(item);
        }
        if (accounts.size() == 1) {
            item.card = ((app.wallet.CardEntry) accounts.get(0)).card;
            item.paymentInfo = (app.wallet.CardEntry) accounts.get(0); // its gateway, which a Pix or Fawry top-up's payment goes through
            return Maybe.just(item);
        }
        return (Maybe) ((java.util.function.Function<Object, Object>) third).apply(accounts);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Throwable {
        switch (kind) {
            case 21:
                dial(emitter);
                return;
            default:
                throw new IllegalStateException("ConnectSubscriber kind " + kind + " does not subscribe");
        }
    }

    private void dial(CompletableEmitter emitter) throws GeneralSecurityException {
        Candidate url = (Candidate) first;
        OkWebSocketConnector connector = (OkWebSocketConnector) second;
        // Callbacks go through the connector's single thread, one at a time and in order.
        SocketClient client = new SocketClient((ProcessListener) third, connector.getSingleThreadExecutor());

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionPool(connector.getConnectionPool())
                .connectTimeout(WebSocketDefaults.INSTANCE.getCONNECT_TIMEOUT())
                .hostnameVerifier(new PinningHostnameVerifier(url));
        if (url.sni != null) {
            X509TrustManager trustManager = platformTrustManager();
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {trustManager}, null);
            builder.sslSocketFactory(new SniSocketFactory(context.getSocketFactory(), url.sni), trustManager);
        }
        OkHttpClient httpClient = builder.build();

        Request.Builder request = new Request.Builder().url(url.url());
        if (url.hostHeader != null) {
            request.header("Host", url.hostHeader);
        }

        // The socket is the listener's from its open on, before the link hears of the open and writes to it: OkHttp may open it
        // before newWebSocket returns.
        StatefulWebSocketListener[] opened = new StatefulWebSocketListener[1];
        StatefulWebSocketListener listener = opened[0] = new StatefulWebSocketListener(emitter, client,
                socket -> {
                    opened[0].setSocket(socket);
                    synchronized (connector) {
                        connector.getOpenSockets().add(socket);
                    }
                    return Unit.INSTANCE;
                },
                socket -> {
                    if (socket != null) {
                        synchronized (connector) {
                            connector.getOpenSockets().remove(socket);
                        }
                    }
                    return Unit.INSTANCE;
                });
        // Disposing before the socket opens abandons the dial; once open, the link lives on.
        emitter.setCancellable(() -> {
            if (listener.getState() == ConnectionState.CONNECTING) {
                listener.close();
            }
        });
        client.onStart(listener);
        WebSocket socket = httpClient.newWebSocket(request.build(), listener);
        listener.setSocket(socket);
    }

    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new GeneralSecurityException("No X509TrustManager on this platform");
    }
}
