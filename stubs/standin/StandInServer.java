// Stand-in for the app's backend server, which can't be had here: a plain ws:// server (no TLS, no
// pinning) on 127.0.0.1 that speaks the app's binary frames with the app's own message classes.
package standin;

import app.messages.CancellationFeePolicy;
import app.messages.CancellationInfoRequest;
import app.messages.ConfirmOrderCustomerRequest;
import app.messages.ConfirmOrderOperatorResponse;
import app.messages.CreateOrderPassengerRequest;
import app.messages.EstimateTripRequest;
import app.messages.EstimateTripResponse;
import app.messages.Itinerary;
import app.messages.ItineraryRequest;
import app.messages.LogoutRequest;
import app.messages.OrderChatMessage;
import app.messages.OrderEvent;
import app.messages.OrderStatus;
import app.model.AddressBuilder;
import app.model.CancelDetails;
import app.model.Card;
import app.model.MessageId;
import app.model.RouteLeg;
import app.model.SessionRequest;
import app.model.SignInRequest;
import app.protocol.AppStatus;
import app.protocol.AuthErrorMessage;
import app.protocol.AuthErrorReason;
import app.protocol.AuthResponseMessage;
import app.protocol.ConnectionEvent;
import app.protocol.EnvelopeBatch;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.protocol.PingMessage;
import app.protocol.ResponseFlag;
import app.protocol.ResponseMessage;
import app.protocol.TimestampMessage;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Accepts WebSocket links on a free loopback port. Each binary frame is one message: it is decoded
 * through the registry, answered from the request and the server's own state, and the answer goes
 * back as one frame.
 */
public final class StandInServer implements Closeable {
    private final MockWebServer server = new MockWebServer();
    private final ExpandablePanel registry;
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    /** How long the server takes to answer a message, in ms (0: at once), as a slow server would. */
    public volatile long answerDelayMillis;
    /** The network has gone silent: a link's close gets no answer (OkHttp gives the link up 60 s later). */
    public volatile boolean silent;
    /** The network is down: each dial is cut at once, taking no link. */
    public volatile boolean down;
    /** Requests of these kinds the server leaves unanswered, as one still working on them. */
    public final Set<Class<?>> held = ConcurrentHashMap.newKeySet();
    /** Requests of these kinds the server answers with no message, as one with nothing to tell. */
    public final Set<Class<?>> answeredEmpty = ConcurrentHashMap.newKeySet();
    /** Every message the server received, in order. */
    public final List<Message2> received = new CopyOnWriteArrayList<>();

    public StandInServer(ExpandablePanel registry) {
        this.registry = registry;
    }

    /** Starts listening and gives the URL to dial. */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return down ? new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST)
                        : new MockResponse().withWebSocketUpgrade(new Link());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** Sends a message to every open link, as the server pushes status and chat. */
    public void push(Message2 message) throws IOException {
        ByteString frame = encode(message);
        for (WebSocket socket : sockets) {
            socket.send(frame);
        }
    }

    /**
     * Drops every open link, as a server restart would: each gets a going-away close (a server-side
     * socket has no call to cancel).
     */
    public void dropLinks() {
        for (WebSocket socket : sockets) {
            socket.close(1001, "restart");
        }
        sockets.clear();
    }

    @Override
    public void close() throws IOException {
        dropLinks();
        server.shutdown();
    }

    /** The answer to one message, or null when it needs none. */
    Message2 answer(Message2 message) {
        if (message instanceof EnvelopeBatch && ((EnvelopeBatch) message).request) {
            // A request: its one message is answered under the envelope's id (no payload: nothing to tell).
            EnvelopeBatch envelope = (EnvelopeBatch) message;
            ResponseMessage response = new ResponseMessage();
            response.requestId = envelope.id;
            response.payload = envelope.messages.isEmpty() || answeredEmpty.contains(envelope.messages.get(0).getClass()) ? null
                    : answer(envelope.messages.get(0));
            return response;
        }
        if (message instanceof PingMessage || message instanceof TimestampMessage) {
            return new TimestampMessage(System.currentTimeMillis());
        }
        Message2 reply = answerSession(message);
        if (reply == null) {
            reply = answerOrder(message);
        }
        if (reply == null) {
            reply = answerCancel(message);
        }
        if (reply == null) {
            reply = answerTrip(message);
        }
        if (reply == null) {
            reply = answerTripActions(message);
        }
        if (reply == null) {
            reply = answerRating(message);
        }
        if (reply == null) {
            reply = answerPayment(message);
        }
        if (reply == null) {
            reply = answerWallet(message);
        }
        if (reply == null) {
            reply = answerHistory(message);
        }
        if (reply == null) {
            reply = answerHistoryList(message);
        }
        if (reply == null) {
            reply = answerOffer(message);
        }
        if (reply == null) {
            reply = answerSearch(message);
        }
        if (reply == null) {
            reply = answerTopUp(message);
        }
        if (reply == null) {
            reply = answerSavedPlace(message);
        }
        return reply;
    }

    /** The tariffs (ids) the server offers in each region; a region is a cell of a tenth of a degree, named by region(). */
    public final Map<String, List<String>> tariffs = new ConcurrentHashMap<>();
    /** The payment types (model.PaymentType names) the server's tariffs take. */
    public final List<String> tariffPaymentTypes = new CopyOnWriteArrayList<>(List.of("CASH"));
    /** The card types (registry.CardType codes) the server's tariffs take saved cards of, where they take cards. */
    public final List<String> tariffCardTypes = new CopyOnWriteArrayList<>(List.of("VISA"));
    /** The city (its id) and the time zone (its UTC offset, as "+01:00") of each region the server keeps them for, by region(). */
    public final Map<String, Long> regionCities = new ConcurrentHashMap<>();
    public final Map<String, String> regionTimeZones = new ConcurrentHashMap<>();
    /** The currency (ISO code) each region's tariffs are priced in; the estimates name none for a region without one. */
    public final Map<String, String> regionCurrencies = new ConcurrentHashMap<>();
    /** The tariffs (ids) that may be booked ahead, for a later pickup time. */
    public final List<String> preorderTariffs = new CopyOnWriteArrayList<>();

    /** The region a point is in: its cell's corner, as "52.5,13.4". */
    public static String region(double lat, double lng) {
        return Math.floor(lat * 10) / 10 + "," + Math.floor(lng * 10) / 10;
    }

    /** Tariffs: for a GetTariffsRequest, the tariffs of the region at its point and what they take; null for other messages. */
    private Message2 answerOffer(Message2 message) {
        if (!(message instanceof app.messages.GetTariffsRequest request)) {
            return null;
        }
        app.messages.GetTariffsResponse answer = new app.messages.GetTariffsResponse();
        answer.tariffs.addAll(tariffs.getOrDefault(region(request.lat, request.lng), List.of()));
        answer.city = regionCities.get(region(request.lat, request.lng));
        answer.timeZone = regionTimeZones.get(region(request.lat, request.lng));
        answer.tariffs.stream().filter(preorderTariffs::contains).forEach(answer.preorderTariffs::add);
        answer.tariffs.stream().filter(tariffClasses::containsKey).forEach(tariff -> {
            answer.classedTariffs.add(tariff);
            answer.vehicleClasses.add(tariffClasses.get(tariff)[0]);
            answer.tariffTypes.add(tariffClasses.get(tariff)[1]);
        });
        if (!answer.tariffs.isEmpty()) {
            answer.paymentTypes.addAll(tariffPaymentTypes);
            double south = Math.floor(request.lat * 10) / 10, west = Math.floor(request.lng * 10) / 10;
            answer.area = new double[] {south, west, south + 0.1, west + 0.1};
            if (tariffPaymentTypes.contains("CREDIT_CARD")) {
                answer.cardGateways.add(paymentGateway);
                answer.cardTypes.addAll(tariffCardTypes);
            }
            answer.bonusLevels.addAll(bonusLevels);
        }
        return answer;
    }

    /** The places the server knows, by the id it gave each: their titles and points. */
    public final Map<String, String> placeTitles = new ConcurrentHashMap<>();
    public final Map<String, CancelDetails> placePoints = new ConcurrentHashMap<>();
    private final AtomicLong lastPlace = new AtomicLong();

    /** Keeps a place the search can find; gives its id. */
    public String addPlace(String title, double lat, double lng) {
        String id = "place-" + lastPlace.incrementAndGet();
        CancelDetails point = new CancelDetails();
        point.lat = lat;
        point.lng = lng;
        placePoints.put(id, point);
        placeTitles.put(id, title);
        return id;
    }

    /** The places the passenger saved, by the app's id for each: their names and addresses, in the order first saved. */
    public final Map<Integer, String[]> savedPlaces = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    /** A saved place (AddFavoriteAddressRequest): kept over the one with its id; the answer lists the places kept. */
    private Message2 answerSavedPlace(Message2 message) {
        if (!(message instanceof app.messages.AddFavoriteAddressRequest request)) {
            return null;
        }
        savedPlaces.put(request.placeId, new String[] {request.name, request.address});
        app.messages.AddFavoriteAddressResponse answer = new app.messages.AddFavoriteAddressResponse();
        synchronized (savedPlaces) {
            savedPlaces.forEach((id, place) -> {
                answer.placeIds.add(id);
                answer.names.add(place[0] == null ? "" : place[0]);
            });
        }
        return answer;
    }

    /** A place search: the place with the asked id, or the places whose title holds the text (by id: whose id is the text). */
    private Message2 answerSearch(Message2 message) {
        if (!(message instanceof app.messages.SearchAddressRequest)) {
            return null;
        }
        app.messages.SearchAddressRequest request = (app.messages.SearchAddressRequest) message;
        app.messages.SearchAddressResponse found = new app.messages.SearchAddressResponse();
        String text = request.text == null ? "" : request.text.toLowerCase(java.util.Locale.ROOT);
        new java.util.TreeMap<>(placeTitles).forEach((id, title) -> {
            if (request.placeId != null ? id.equals(request.placeId)
                    : request.kind == 2 ? id.equals("place-" + text) : title.toLowerCase(java.util.Locale.ROOT).contains(text)) {
                found.placeIds.add(id);
                found.titles.add(title);
                found.points.add(placePoints.get(id));
            }
        });
        return found;
    }

    /** The order's driver reports where the car is: a status push (OrderEvent: the order's status, stamped now) with the car's location. */
    public void pushDriverLocation(Card order, double lat, double lng) throws IOException {
        OrderEvent event = new OrderEvent();
        event.status = statuses.get(order);
        event.timestamp = System.currentTimeMillis();
        event.driverLocation = new CancelDetails();
        event.driverLocation.lat = lat;
        event.driverLocation.lng = lng;
        push(event);
    }

    /** The smallest card top-up the server takes (minor units). */
    public long minimumTopUp = 100;

    /** The saved cards (ids) whose bank asks for its 3-D Secure check on a top-up, and the page it shows for it (the wallet's id is added). */
    public final Set<String> threeDsCards = ConcurrentHashMap.newKeySet();
    public String threeDsPage = "https://bank.example/3ds/";
    /** The saved cards (ids) whose bank refuses their 3-D Secure check while they are listed here. */
    public final Set<String> threeDsRefused = ConcurrentHashMap.newKeySet();
    /** The top-ups waiting for their 3-D Secure check, by wallet. */
    private final Map<Card, app.messages.PaymentRequest> threeDsPending = new ConcurrentHashMap<>();

    /**
     * Top-ups: a card payment (PaymentRequest) into a wallet the server keeps credits the wallet when
     * the paying card is one the server saved, with its CVV where it needs one (cvvCards), and the amount is at least its minimum; else the
     * payment is rejected; a Pix (by gateway), Fawry (at a terminal) or mobile money (by wallet) top-up waits to be paid with a
     * code it gives and keeps; a ZainCash, GoPay or DANA top-up (from its method's account) waits, as a 3-D Secure one, for the
     * provider's page to be gone through. The answer is the payment's update; null for other messages. A card whose bank
     * asks for 3-D Secure waits for its page: the answer asks for it, and the page gone through (the card
     * session's RequestBuilder) credits the wallet, whose payment's update is pushed; a check its bank refuses
     * (threeDsRefused) is answered as refused (ThreeDsCheckRefused) and the top-up keeps waiting.
     */
    private Message2 answerTopUp(Message2 message) {
        if (message instanceof app.registry.RequestBuilder && threeDsPending.containsKey(((app.registry.RequestBuilder) message).card)) {
            if (threeDsRefused.contains(threeDsPending.get(((app.registry.RequestBuilder) message).card).paymentAccountId.value)) {
                return new app.messages.ThreeDsCheckRefused(); // the bank refused the check: the top-up waits for another
            }
            try {
                push(topUp(threeDsPending.remove(((app.registry.RequestBuilder) message).card), false));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return null;
        }
        if (!(message instanceof app.messages.PaymentRequest) || !balances.containsKey(((app.messages.PaymentRequest) message).orderId)) {
            return null;
        }
        app.messages.PaymentRequest request = (app.messages.PaymentRequest) message;
        if (request.paymentAccountId != null && providerMethods().containsValue(request.paymentAccountId.value)) {
            // a ZainCash, GoPay or DANA top-up: it waits for the provider's page, whose end (the wallet's RequestBuilder) credits the wallet
            threeDsPending.put(request.orderId, request);
            app.messages.UpdatePaymentMessage answer = new app.messages.UpdatePaymentMessage();
            answer.orderId = request.orderId;
            answer.payment = new app.model.Payment();
            answer.payment.status = model.PaymentStatus.ACTION_REQUIRED;
            return answer;
        }
        if (List.of(model.PaymentType.PAY_GATE, model.PaymentType.TERMINAL, model.PaymentType.WALLET).contains(request.method) && request.orderId != null) {
            // a Pix (gateway), Fawry (terminal) or mobile money (wallet) top-up: pending, paid with the code it gives and keeps
            String code = Map.of(model.PaymentType.PAY_GATE, "PIX-", model.PaymentType.TERMINAL, "FAWRY-").getOrDefault(request.method, "MOMO-") + (paymentCodes.size() + 1);
            paymentCodes.put(code, request.orderId);
            app.messages.UpdatePaymentMessage answer = new app.messages.UpdatePaymentMessage();
            answer.orderId = request.orderId;
            answer.payment = new app.model.Payment();
            answer.payment.status = model.PaymentStatus.PROCESSING;
            answer.payment.token = code;
            answer.payment.validFor = codeValidSeconds;
            return answer;
        }
        return topUp(request, true);
    }

    private app.messages.UpdatePaymentMessage topUp(app.messages.PaymentRequest request, boolean ask3ds) {
        boolean taken = request.paymentAccountId != null && (cards.containsKey(request.paymentAccountId.value)
                || providerMethods().containsValue(request.paymentAccountId.value)) && request.obsoleteMoney.amount >= minimumTopUp && cvvGiven(request);
        if (taken && ask3ds && threeDsCards.contains(request.paymentAccountId.value)) {
            threeDsPending.put(request.orderId, request);
            app.messages.UpdatePaymentMessage answer = new app.messages.UpdatePaymentMessage();
            answer.orderId = request.orderId;
            answer.payment = new app.model.Payment();
            answer.payment.status = model.PaymentStatus.ACTION_REQUIRED;
            answer.payment.threeDsUrl = threeDsPage + request.orderId.value;
            return answer;
        }
        if (taken) {
            balances.merge(request.orderId, request.obsoleteMoney.amount, Long::sum);
        }
        keepTopUp(request.orderId, request.obsoleteMoney.amount, taken, request.paymentAccountId == null ? null : request.paymentAccountId.value);
        app.messages.UpdatePaymentMessage answer = new app.messages.UpdatePaymentMessage();
        answer.orderId = request.orderId;
        answer.payment = new app.model.Payment();
        answer.payment.status = taken ? model.PaymentStatus.PAID : model.PaymentStatus.REJECTED;
        return answer;
    }

    /** The saved cards (ids) that are paid with only with their CVV, and the CVVs received for each order's (or wallet's top-up) card payment. */
    public final Set<String> cvvCards = ConcurrentHashMap.newKeySet();
    public final Map<Card, String> cardCvvs = new ConcurrentHashMap<>();
    private java.security.KeyPair cvvKeys;

    /** The key pair the CVVs are encrypted under (the public key goes with a card marked for its CVV). */
    private synchronized java.security.KeyPair cvvKeys() {
        if (cvvKeys == null) {
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                cvvKeys = generator.generateKeyPair();
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return cvvKeys;
    }

    /** Whether a card payment carries the CVV its card needs: decrypted, three or four digits (kept by order). */
    private boolean cvvGiven(app.messages.PaymentRequest request) {
        if (!cvvCards.contains(request.paymentAccountId.value)) {
            return true;
        }
        if (request.cardCvv == null) {
            return false;
        }
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, cvvKeys().getPrivate());
            String cvv = new String(cipher.doFinal(java.util.Base64.getDecoder().decode(request.cardCvv)), java.nio.charset.StandardCharsets.UTF_8);
            cardCvvs.put(request.orderId, cvv);
            return cvv.matches("[0-9]{3,4}");
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** The expiry (MMYY) the bank gives now for a saved card (id), which a card's update gives the app. */
    public final Map<String, String> cardExpiries = new ConcurrentHashMap<>();

    /** The cards the server saved, by the id it assigned: the card's number. */
    public final Map<String, String> cards = new ConcurrentHashMap<>();
    private final AtomicLong lastCard = new AtomicLong();

    /** Each order's payments, as the passenger paid them (PaymentRequest), oldest first. */
    public final Map<Card, List<app.model.Payment>> tripPayments = new ConcurrentHashMap<>();

    /**
     * Payments: the answer to a card, wallet, top-up or coupon request, or null. A payment of an order
     * the server made (PaymentRequest) is kept with the order: paid when made with a card the server
     * saved (or another method), rejected for an unknown card; the answer is the payment's update, and a paid
     * order's record is pushed as finished (paid). An
     * order's payments request gets its payments, or (state) the type (and card) it was last paid with, unpaid the type it
     * was booked with; the
     * server takes no Apple Pay.
     */
    private Message2 answerPayment(Message2 message) {
        if (message instanceof app.messages.PaymentRequest && orders.containsKey(((app.messages.PaymentRequest) message).orderId.value)) {
            app.messages.PaymentRequest request = (app.messages.PaymentRequest) message;
            app.messages.UpdatePaymentMessage answer = new app.messages.UpdatePaymentMessage();
            answer.orderId = request.orderId;
            answer.payment = new app.model.Payment();
            answer.payment.type = request.method;
            answer.payment.amount = request.obsoleteMoney;
            answer.payment.cardId = request.paymentAccountId;
            answer.payment.status = request.method != model.PaymentType.CREDIT_CARD
                    || request.paymentAccountId != null && cards.containsKey(request.paymentAccountId.value) && cvvGiven(request)
                    ? model.PaymentStatus.PAID : model.PaymentStatus.REJECTED;
            tripPayments.computeIfAbsent(request.orderId, order -> new CopyOnWriteArrayList<>()).add(answer.payment);
            if (answer.payment.status == model.PaymentStatus.PAID) {
                try { // the paid order is finished: its record is pushed with that status
                    pushOrder(request.orderId, OrderStatus.FINISHED_PAID);
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            return answer;
        }
        if (message instanceof payments.OrderPaymentsRequest) {
            payments.OrderPaymentsRequest request = (payments.OrderPaymentsRequest) message;
            List<app.model.Payment> paid = tripPayments.getOrDefault(request.orderId, List.of());
            payments.OrderPaymentsResponse answer = new payments.OrderPaymentsResponse();
            if (!request.state) {
                answer.payments.addAll(paid);
            } else if (!paid.isEmpty()) {
                answer.method = paid.get(paid.size() - 1).type;
                answer.card = answer.method == model.PaymentType.CREDIT_CARD ? paid.get(paid.size() - 1).cardId : null;
            } else {   // not paid yet: the method it was booked with
                answer.method = orderMethods.get(request.orderId);
            }
            return answer;
        }
        if (message instanceof app.messages.CardDataTuple
                && ((app.messages.CardDataTuple) message).dataType == app.messages.CardDataType.NUMBER) {
            // A new card's number: the card is saved under a new id; the answer names it, and for a card the server marks
            // for its CVV (cvvCards) says so and gives the key the CVV is encrypted under.
            String id = "card-" + lastCard.incrementAndGet();
            cards.put(id, ((app.messages.CardDataTuple) message).value);
            app.messages.SavedCardResponse answer = new app.messages.SavedCardResponse();
            answer.cardId = id;
            answer.cvvRequired = cvvCards.contains(id);
            if (answer.cvvRequired) {
                answer.keyId = "key-1";
                answer.key = java.util.Base64.getEncoder().encodeToString(cvvKeys().getPublic().getEncoded());
            }
            return answer;
        }
        if (message instanceof app.messages.UpdateCardRequest request) {
            // A card it saved is updated, with the expiry its bank gives now (cardExpiries); any other is refused.
            app.messages.UpdateCardResponse answer = new app.messages.UpdateCardResponse();
            answer.updated = request.cardId != null && cards.containsKey(request.cardId);
            answer.expiry = answer.updated ? cardExpiries.get(request.cardId) : null;
            return answer;
        }
        if (message instanceof app.messages.SavedCardsRequest) {
            // The cards it saved, by id: each one's type (told by its number), last digits and the expiry it keeps (cardExpiries).
            app.messages.SavedCardsResponse answer = new app.messages.SavedCardsResponse();
            cards.keySet().stream().sorted().forEach(id -> {
                registry.CardType type = app.payment.PaymentScreen.cardType(cards.get(id));
                answer.ids.add(id);
                answer.types.add(type == null ? "" : type.code);
                answer.lastDigits.add(cards.get(id).substring(Math.max(0, cards.get(id).length() - 4)));
                answer.expiries.add(cardExpiries.getOrDefault(id, ""));
                answer.cvvRequired.add(cvvCards.contains(id)); // one marked for its CVV (cvvCards): the key the CVV goes under
                answer.keyIds.add(cvvCards.contains(id) ? "key-1" : "");
                answer.keys.add(cvvCards.contains(id) ? java.util.Base64.getEncoder().encodeToString(cvvKeys().getPublic().getEncoded()) : "");
            });
            return answer;
        }
        if (message instanceof app.messages.ConfirmCardRequest request) {
            // A card it saved is confirmed for an order, any other refused.
            app.messages.ConfirmCardResponse answer = new app.messages.ConfirmCardResponse();
            answer.confirmed = request.cardId != null && cards.containsKey(request.cardId);
            return answer;
        }
        if (message instanceof app.messages.DeleteCardRequest request) {
            // A saved card is dropped unless a payment with it is still processing; an unknown card is an error.
            app.messages.DeleteCardResponse answer = new app.messages.DeleteCardResponse();
            boolean active = tripPayments.values().stream().flatMap(List::stream).anyMatch(payment -> payment.status == model.PaymentStatus.PROCESSING
                    && payment.cardId != null && payment.cardId.value.equals(request.cardId));
            answer.result = active ? app.registry.OperationResult.CARD_HAS_ACTIVE_PAYMENTS
                    : cards.remove(request.cardId) != null ? app.registry.OperationResult.OK : app.registry.OperationResult.ERROR;
            return answer;
        }
        if (message instanceof app.messages.WalletCouponTopUpRequest) {
            // A coupon the server issued tops the wallet up by its amount, once; any other code is refused.
            app.messages.WalletCouponTopUpRequest request = (app.messages.WalletCouponTopUpRequest) message;
            Long amount = coupons.remove(request.code);
            if (amount != null) {
                balances.merge(request.walletId, amount, Long::sum);
                keepTopUp(request.walletId, amount, true, request.code);
            }
            app.messages.SendCreditResponse answer = new app.messages.SendCreditResponse();
            answer.sendCreditStatus = amount != null ? app.messages.SendCreditStatus.SUCCESS : app.messages.SendCreditStatus.FAILED_UNKNOWN;
            answer.amount = amount != null ? new model.Money(amount, walletCurrencies.get(request.walletId)) : null;
            return answer;
        }
        return null;
    }

    /** The wallets' top-ups (by card, made or refused, and by coupon), oldest first: a top-up credits its wallet, labelled by the card or coupon. */
    public final List<app.messages.WalletTransaction> topUps = new CopyOnWriteArrayList<>();

    /** Keeps a wallet's top-up by the card or coupon (the label), made (taken) or refused. */
    public void keepTopUp(Card wallet, long amount, boolean taken, String label) {
        topUps.add(walletTransaction(wallet, "top-up-" + (topUps.size() + 1), taken, amount, app.messages.OperationType.CREDIT, app.messages.ChargeType.TOP_UP, label));
    }

    private static app.messages.WalletTransaction walletTransaction(Card wallet, String id, boolean done, long amount,
            app.messages.OperationType operation, app.messages.ChargeType charge, String label) {
        app.messages.WalletTransaction transaction = new app.messages.WalletTransaction();
        transaction.wallet = wallet;
        transaction.id = id;
        transaction.status = done ? transactions.TransactionStatus.COMPLETED : transactions.TransactionStatus.FAILED;
        transaction.amount = amount;
        transaction.operationType = operation;
        transaction.chargeType = charge;
        transaction.label = label;
        return transaction;
    }

    /**
     * Wallets: the passenger's wallets (those it keeps balances of) with their balances, each in its wallet's currency, for a WalletsRequest; for a
     * WalletTransactionsRequest, the wallets' top-ups it keeps and the orders' payments made with a wallet (order charges,
     * labelled by the order); for a TopUpOptionsRequest, the top-up types it offers and the cards it saved as card accounts
     * in each currency they pay in; for a CreateWalletRequest, the passenger's wallet in its currency, opened (and kept) where there is
     * none (while it opens wallets, opensWallets; else nothing is answered where there is none); for a WalletCardRequest, the card the wallet is paid with: the saved card its last top-up by a card was paid with, or
     * the first card saved; for a WalletAvailabilityRequest, what each wallet lacks to pay the trip's price; null for other messages.
     */
    private Message2 answerWallet(Message2 message) {
        if (message instanceof app.messages.CouponsRequest) {
            // the coupons it issued and that are still unused, by code
            app.messages.CouponsResponse answer = new app.messages.CouponsResponse();
            coupons.keySet().stream().sorted().forEach(answer.codes::add);
            return answer;
        }
        if (message instanceof app.messages.WalletTransactionsRequest) {
            app.messages.WalletTransactionsResponse answer = new app.messages.WalletTransactionsResponse();
            answer.transactions.addAll(topUps);
            tripPayments.forEach((order, paid) -> paid.stream().filter(payment -> payment.cardId != null && balances.containsKey(payment.cardId))
                    .forEach(payment -> answer.transactions.add(walletTransaction(payment.cardId, order.value, payment.status == model.PaymentStatus.PAID,
                            payment.amount == null ? 0 : payment.amount.amount, app.messages.OperationType.DEBIT, app.messages.ChargeType.ORDER_CHARGE, order.value))));
            return answer;
        }
        if (message instanceof app.messages.TopUpOptionsRequest) {
            app.messages.TopUpOptionsResponse answer = new app.messages.TopUpOptionsResponse();
            answer.types.addAll(topUpTypes);
            answer.minimum = minimumTopUp;
            // the saved cards, or with none saved the card method's own account (a card is added first)
            List<String> cardAccounts = cards.isEmpty() ? List.of("card") : cards.keySet().stream().sorted().toList();
            cardAccounts.forEach(card -> cardCurrencies.forEach(currency -> {
                answer.methods.add("BY_CARD");
                answer.accounts.add(new Card(card));
                answer.currencies.add(currency);
            }));
            if (pixAccount != null || topUpTypes.contains("BY_PIX")) { // the passenger's Pix account (or, none known, the Pix method's), in the cards' first currency
                answer.methods.add("BY_PIX");
                answer.accounts.add(new Card(pixAccount != null ? pixAccount : pixMethod));
                answer.currencies.add(cardCurrencies.get(0));
                if (pixAccount != null) answer.named.add(new Card(pixAccount));
            }
            if (mobileMoneyAccount != null || topUpTypes.contains("BY_MTN")) { // the passenger's MTN mobile money account, likewise
                answer.methods.add("BY_MTN");
                answer.accounts.add(new Card(mobileMoneyAccount != null ? mobileMoneyAccount : mobileMoneyMethod));
                answer.currencies.add(cardCurrencies.get(0));
                if (mobileMoneyAccount != null) answer.named.add(new Card(mobileMoneyAccount));
            }
            if (fawryAccount != null || topUpTypes.contains("BY_FAWRY")) { // the passenger's Fawry account, likewise
                answer.methods.add("BY_FAWRY");
                answer.accounts.add(new Card(fawryAccount != null ? fawryAccount : fawryMethod));
                answer.currencies.add(cardCurrencies.get(0));
                if (fawryAccount != null) answer.named.add(new Card(fawryAccount));
            }
            providerMethods().forEach((type, account) -> { // ZainCash, GoPay and DANA, when offered, through their method's account, likewise
                if (topUpTypes.contains(type)) {
                    answer.methods.add(type);
                    answer.accounts.add(new Card(account));
                    answer.currencies.add(cardCurrencies.get(0));
                }
            });
            return answer;
        }
        if (message instanceof app.messages.CreateWalletRequest request) {
            String currency = request.currency != null ? request.currency : cardCurrencies.get(0); // none asked (a coupon's top-up): the cards' first
            Card wallet = walletCurrencies.entrySet().stream().filter(kept -> kept.getValue().equals(currency)).map(Map.Entry::getKey)
                    .findFirst().orElseGet(() -> opensWallets ? new Card("wallet-" + (balances.size() + 1)) : null);
            if (wallet == null) return null;
            walletCurrencies.put(wallet, currency);
            balances.putIfAbsent(wallet, 0L);
            return wallet;
        }
        if (message instanceof app.messages.WalletCardRequest) {
            String wallet = ((app.messages.WalletCardRequest) message).walletId;
            app.messages.WalletCardResponse answer = new app.messages.WalletCardResponse();
            answer.cardId = topUps.stream().filter(topUp -> topUp.wallet.value.equals(wallet) && cards.containsKey(topUp.label))
                    .map(topUp -> topUp.label).reduce((first, last) -> last).orElse(cards.keySet().stream().sorted().findFirst().orElse(null));
            return answer;
        }
        if (message instanceof app.messages.WalletsRequest) {
            app.messages.WalletsResponse answer = new app.messages.WalletsResponse();
            answer.wallets = new java.util.ArrayList<>(balances.keySet());
            // each in its wallet's currency
            answer.balances = answer.wallets.stream().map(wallet -> new model.Money(balances.getOrDefault(wallet, 0L), walletCurrencies.get(wallet)))
                    .collect(java.util.stream.Collectors.toList());
            return answer;
        }
        if (message instanceof app.messages.WalletAvailabilityRequest request) {
            // what each wallet's balance lacks to pay the trip's price (the sum of the prices asked for), in its currency
            long price = request.prices.stream().mapToLong(money -> money.amount).sum();
            app.messages.WalletAvailabilityResponse answer = new app.messages.WalletAvailabilityResponse();
            answer.wallets.addAll(balances.keySet());
            answer.wallets.forEach(wallet -> answer.lacking.add(new model.Money(Math.max(0L, price - balances.getOrDefault(wallet, 0L)),
                    walletCurrencies.get(wallet))));
            return answer;
        }
        return null;
    }

    /** The coupons the server issued and not yet used, by code: the amount each tops a wallet up by (minor units). */
    public final Map<String, Long> coupons = new ConcurrentHashMap<>();
    /** The types a wallet top-up is offered by (app.registry.PaymentType2 names), in order: by card unless changed. */
    public final List<String> topUpTypes = new CopyOnWriteArrayList<>(List.of("BY_CARD"));
    /** The currencies the saved cards pay in, one of which a top-up by card is made in: a card account each. */
    public final List<String> cardCurrencies = new CopyOnWriteArrayList<>(List.of("BRL"));
    /** The passenger's Pix account (its id), offered for a top-up by Pix when set. */
    public String pixAccount;
    /** The account (its id) a top-up by Pix is offered through while it knows no Pix account of the passenger's. */
    public String pixMethod = "pix";
    /** The Fawry and MTN mobile money methods' accounts offered while the server names no account of the passenger's. */
    public String fawryMethod = "fawry";
    public String mobileMoneyMethod = "momo";
    /** The ZainCash, GoPay and DANA methods' accounts, offered for a top-up by each; it is paid through the provider's page or link. */
    public String zainCashMethod = "zaincash";
    public String goPayMethod = "gopay";
    public String danaMethod = "dana";

    /** The methods paid through a provider (PaymentType2 names), with their accounts. */
    private Map<String, String> providerMethods() {
        return Map.of("BY_ZAIN_CASH", zainCashMethod, "BY_GOPAY", goPayMethod, "BY_DANA_E_WALLET", danaMethod);
    }
    /** The passenger's Fawry account (its id), offered for a top-up by Fawry when set. */
    public String fawryAccount;
    /** The passenger's MTN mobile money account (its id), offered for a top-up by MTN when set. */
    public String mobileMoneyAccount;
    /** The Pix, Fawry and mobile money top-ups waiting to be paid: the wallet each tops up, by the code the server gave for it. */
    public final Map<String, Card> paymentCodes = new ConcurrentHashMap<>();
    /** How long each code it gives stays good, in seconds. */
    public long codeValidSeconds = 900;
    /** The currency of each wallet it keeps one for (a new wallet's top-up opens one in its currency where the passenger has none). */
    public final Map<Card, String> walletCurrencies = new ConcurrentHashMap<>();
    /** Whether the server opens a wallet for a passenger who has none in the currency asked. */
    public boolean opensWallets = true;
    /** Each wallet's balance (minor units), by its id. */
    public final Map<Card, Long> balances = new ConcurrentHashMap<>();

    /** The orders the passenger removed from the recent orders list, by id. */
    public final Set<String> removedFromHistory = ConcurrentHashMap.newKeySet();

    /** History: the answer to a request about the passenger's past orders, or null. */
    private Message2 answerHistory(Message2 message) {
        if (message instanceof app.messages.RemoveRecentOrderRequest) {
            // An order the server made leaves the recent list once; the answer names it.
            Card order = ((app.messages.RemoveRecentOrderRequest) message).orderId;
            return orders.containsKey(order.value) && removedFromHistory.add(order.value) ? order : null;
        }
        return null;
    }

    /** Where a paid order's receipt is read: this page, then the order's id. */
    public String receiptPage = "https://receipts.example.com/";
    /** How many orders a page of the trips history holds (more when the last of them were made in the same millisecond). */
    public int historyPage = 10;
    /** When each order the server made was made (server time, ms), by id. */
    private final Map<String, Long> orderTimes = new ConcurrentHashMap<>();

    /**
     * The trips history: a page lists the orders the server made at or before the page's time (any, for a page
     * below 0), but those it set no status for, the running ones and those removed from the recent orders, newest first,
     * each with its id, the status the server last set, its fare, what it was made with (made()), its driver and,
     * paid, its receipt's link.
     */
    private Message2 answerHistoryList(Message2 message) {
        if (!(message instanceof app.messages.TripsRequest)) {
            return null;
        }
        app.messages.TripsResponse answer = new app.messages.TripsResponse();
        answer.orders = new java.util.ArrayList<>();
        Long page = ((app.messages.TripsRequest) message).page;
        long listedUpTo = Long.MAX_VALUE; // when the last order listed was made
        for (int n = lastOrder.get(); n > 0; n--) {
            app.messages.Booking order = new app.messages.Booking();
            order.card = new Card("order-" + n); // newOrder's ids
            order.status = statuses.get(order.card);
            long made = orderTimes.get(order.card.value);
            // An order with no status is no trip yet: a draft never confirmed, or one confirmed and still in its driver search.
            if (order.status == null || removedFromHistory.contains(order.card.value) || new trips.Trip(order).isEditable()
                    || page != null && page >= 0 && made > page) {
                continue;
            }
            if (answer.orders.size() >= historyPage && made < listedUpTo) {
                break;
            }
            order.price = fares.get(order.card);
            made(order);
            order.driver = drivers.get(order.card);
            order.receiptLink = order.status == OrderStatus.FINISHED_PAID ? receiptPage + order.card.value : null;
            answer.orders.add(order);
            listedUpTo = made;
        }
        return answer;
    }

    /**
     * What an order's record says of its making: its pickup and destination points and addresses, its tariff, its payments (what
     * the paid ones paid, how the last was paid), its status history (opened
     * for the driver search, SEARCH, when it was made: the only status time the server keeps) and, booked ahead, its pickup time.
     */
    private void made(app.messages.Booking order) {
        CancelDetails[] route = routes.get(order.card);
        if (route != null) {
            order.pickup = route[0];
            order.destination = route[1];
        }
        order.pickupAddress = pickupAddresses.get(order.card);
        order.destinationAddress = destinationAddresses.get(order.card);
        order.serviceType = orderTariffs.get(order.card);
        order.payments = tripPayments.get(order.card);
        List<app.model.Payment> paid = order.payments == null ? List.of()
                : order.payments.stream().filter(payment -> payment.status == model.PaymentStatus.PAID).toList();
        order.paymentMethod = paid.isEmpty() ? null : paid.get(paid.size() - 1).type;
        paid.stream().filter(payment -> payment.amount != null).map(payment -> payment.amount).reduce((a, b) -> new model.Money(a.amount + b.amount, a.currency))
                .ifPresent(amount -> order.paidAmount = amount);
        Long made = orderTimes.get(order.card.value);
        if (made != null) {
            OrderEvent opened = new OrderEvent();
            opened.status = OrderStatus.SEARCH;
            opened.timestamp = made;
            order.statusHistory = List.of(opened);
        }
        order.scheduledTime = pickupTimes.getOrDefault(order.card, 0L);
        order.preOrder = order.scheduledTime != 0L;
    }

    /** The app version the server offers. */
    static final String APP_VERSION = "1.0";
    /** Registered passengers: installation id to profile id. */
    public final Map<String, String> profiles = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong();

    /** Registers a passenger's installation (as a code check does); gives its profile id. */
    public String register(String installationId) {
        return profiles.computeIfAbsent(installationId, id -> "profile-" + nextId.incrementAndGet());
    }

    /**
     * The installations the server sends to another app on sign-in (REDIRECT_TO_ANOTHER_APP) until the passenger chooses one
     * of its account's companies; the companies each installation's account may ride with, and the one chosen.
     */
    public final Set<String> otherApp = ConcurrentHashMap.newKeySet();
    public final Map<String, List<String>> companies = new ConcurrentHashMap<>();
    public final Map<String, String> chosenCompanies = new ConcurrentHashMap<>();

    /** The passengers' profiles (name, e-mail, phone) by profile id: the sign-in answer carries the passenger's. */
    public final Map<String, app.protocol.SessionData> details = new ConcurrentHashMap<>();

    /**
     * The passengers' sessions by profile id (a demo session; the terms the passenger still has to accept): the sign-in answer
     * carries the passenger's; an AcceptTermsRequest records the acceptance there.
     */
    public final Map<String, app.protocol.SessionInfo> sessionInfos = new ConcurrentHashMap<>();

    /** The passengers' documents by profile id (key, title, image address, the number the document form saved). */
    public final Map<String, List<app.messages.DocumentRecord>> documents = new ConcurrentHashMap<>();

    /** The passengers' referral codes by profile id, and the link a friend downloads the app by. */
    public final Map<String, String> referralCodes = new ConcurrentHashMap<>();
    public volatile String referralLink = "https://taxi.example/app";

    /** The new contacts whose code the passenger typed right, each good for one change of the profile. */
    private final Set<String> checkedContacts = ConcurrentHashMap.newKeySet();

    /** The codes the server sent, by phone number (a number it takes: + and 7 to 15 digits) or, asked by e-mail, address. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    /** Sign-in and session: the answer to a session, code, code check or sign-in request, or null. */
    private Message2 answerSession(Message2 message) {
        if (message instanceof app.model.TripRequest) {
            String phone = ((app.model.TripRequest) message).tripKey;
            app.model.TripRoute answer = new app.model.TripRoute();
            answer.status = app.model.CodeRequestStatus.INVALID_PHONE_NUMBER;
            if (phone != null && (phone.matches("\\+\\d{7,15}")
                    || ((app.model.TripRequest) message).route == model.VerificationChannel.EMAIL && phone.matches("[^@\\s]+@[^@\\s]+\\.[a-z]+"))) {
                codes.computeIfAbsent(phone, p -> String.valueOf(1000 + nextId.incrementAndGet()));
                answer.status = app.model.CodeRequestStatus.SMS_SENT;
            }
            return answer;
        }
        if (message instanceof app.model.AuthRequest) {
            // a code sent is good for one check: it registers a new installation
            String code = ((app.model.AuthRequest) message).code;
            app.model.InstallRequest answer = new app.model.InstallRequest();
            answer.result = app.protocol.ResultCode.NOT_FOUND;
            String phone = codes.entrySet().stream().filter(sent -> sent.getValue().equals(code)).map(Map.Entry::getKey)
                    .findFirst().orElse(null);
            if (code != null && codes.values().remove(code)) {
                answer.result = app.protocol.ResultCode.OK;
                answer.installation = new Card("installation-" + nextId.incrementAndGet());
                // a new passenger: the profile has the number the code went to and waits for the registration form
                app.protocol.SessionData registering = new app.protocol.SessionData();
                registering.phone = phone;
                registering.registering = true;
                details.put(register(answer.installation.toString()), registering);
            }
            return answer;
        }
        if (message instanceof SessionRequest) {
            SessionRequest request = (SessionRequest) message;
            ConnectionEvent event = new ConnectionEvent();
            event.result = appStatus;
            event.appVersion = APP_VERSION;
            event.initialized = true;
            String profile = request.installationId == null ? null : profiles.get(request.installationId.toString());
            event.accountId = Card.of(profile);
            event.userSettings = new app.model.UserSettings();
            event.userSettings.emergencyNumber = emergencyNumber;
            event.userSettings.paymentGateway = paymentGateway;
            event.userSettings.defaultTip = defaultTip;
            event.userSettings.driverSignUpPage = driverSignUpPage;
            event.userSettings.supportPhone = supportPhone;
            event.userSettings.supportEmail = supportEmail;
            event.userSettings.supportWebsite = supportWebsite;
            event.userSettings.themeSwitcher = themeSwitcher;
            event.userSettings.costVisible = costVisible;
            event.userSettings.walletOffered = walletOffered;
            event.userSettings.maxWaypoints = maxWaypoints;
            return event;
        }
        if (message instanceof SignInRequest) {
            SignInRequest request = (SignInRequest) message;
            String profile = request.installation == null ? null : profiles.get(request.installation.toString());
            if (profile == null || otherApp.contains(request.installation.toString())) {
                AuthErrorMessage error = new AuthErrorMessage();
                error.reason = profile == null ? AuthErrorReason.NO_REGISTRATION : AuthErrorReason.REDIRECT_TO_ANOTHER_APP;
                return error;
            }
            AuthResponseMessage response = new AuthResponseMessage();
            response.flag = ResponseFlag.NEW;
            response.authPermitId = request.installation;
            response.profileId = new Card(profile);
            response.sessionId = new Card("session-" + nextId.incrementAndGet());
            response.sessionData = details.get(profile);
            response.sessionInfo = sessionInfos.get(profile);
            return response;
        }
        if (message instanceof app.messages.CompaniesRequest) {
            // the companies the installation's account may ride with
            app.messages.CompaniesResponse answer = new app.messages.CompaniesResponse();
            String installation = ((app.messages.CompaniesRequest) message).installation;
            answer.companies.addAll(companies.getOrDefault(String.valueOf(installation), List.of()));
            return answer;
        }
        if (message instanceof app.messages.CompanyChoiceRequest choice
                && companies.getOrDefault(String.valueOf(choice.installation), List.of()).contains(choice.company)) {
            // one of its account's companies chosen: the installation rides with it here and signs in again
            chosenCompanies.put(choice.installation, choice.company);
            otherApp.remove(choice.installation);
        }
        if (message instanceof app.messages.AcceptTermsRequest accept && sessionInfos.containsKey(accept.profileId)) {
            // the passenger accepted the terms: the session needs them no more; the answer is the session as kept
            app.protocol.SessionInfo kept = sessionInfos.get(accept.profileId);
            kept.termsPending = false;
            return kept;
        }
        if (message instanceof app.messages.ContactCodeCheckRequest) {
            // a code sent to a new contact is good for one check: the contact may then be the passenger's
            app.messages.ContactCodeCheckRequest check = (app.messages.ContactCodeCheckRequest) message;
            app.messages.ContactCodeCheckResponse answer = new app.messages.ContactCodeCheckResponse();
            boolean right = check.code != null && check.contact != null && codes.remove(check.contact, check.code);
            answer.result = right && checkedContacts.add(check.contact) ? 0 : 1;
            return answer;
        }
        if (message instanceof app.messages.ChangeContactRequest) {
            // the passenger's profile takes a contact whose code was checked; the answer is the profile as kept
            app.messages.ChangeContactRequest change = (app.messages.ChangeContactRequest) message;
            String profile = change.installation == null ? null : profiles.get(change.installation);
            if (profile == null) {
                return null;
            }
            app.protocol.SessionData kept = details.computeIfAbsent(profile, p -> new app.protocol.SessionData());
            if (change.value != null && checkedContacts.remove(change.value)) {
                if (change.email) {
                    kept.email = change.value;
                } else {
                    kept.phone = change.value;
                }
            }
            return kept;
        }
        if (message instanceof app.messages.ReferralsRequest) {
            // the passenger's referral code (one a profile, given on the first ask and kept) and the app's download link
            String installation = ((app.messages.ReferralsRequest) message).installation;
            String profile = installation == null ? null : profiles.get(installation);
            if (profile == null) {
                return null;
            }
            app.messages.ReferralsResponse answer = new app.messages.ReferralsResponse();
            answer.link = referralLink;
            app.messages.ReferralRecord record = new app.messages.ReferralRecord();
            record.code = referralCodes.computeIfAbsent(profile, p -> "INVITE" + nextId.incrementAndGet());
            record.shareText = record.code;
            record.status = app.messages.ReferralStatusType.ACTIVE;
            answer.records.add(record);
            return answer;
        }
        if (message instanceof app.messages.DocumentsRequest) {
            // the documents the server keeps of the signed-in passenger's profile
            String installation = ((app.messages.DocumentsRequest) message).installation;
            String profile = installation == null ? null : profiles.get(installation);
            if (profile == null) {
                return null;
            }
            app.messages.DocumentsResponse answer = new app.messages.DocumentsResponse();
            answer.documents.addAll(documents.getOrDefault(profile, List.of()));
            return answer;
        }
        if (message instanceof app.messages.SaveDocumentRequest save && save.installation != null
                && profiles.containsKey(save.installation)) {
            // the document form's save: the passenger's document of that key takes the number; the answer is the document as kept
            for (app.messages.DocumentRecord document : documents.getOrDefault(profiles.get(save.installation), List.of())) {
                if (document.key.equals(save.key)) {
                    document.number = save.number;
                    return document;
                }
            }
        }
        if (message instanceof app.messages.DocumentImageRequest photo && photo.installation != null && profiles.containsKey(photo.installation)) {
            // a document's photo: kept as the document's image (a data address of it), none when removed; the answer is the document
            for (app.messages.DocumentRecord document : documents.getOrDefault(profiles.get(photo.installation), List.of())) {
                if (document.key.equals(photo.key)) {
                    document.image = photo.image == null ? null : "data:image/png;base64," + photo.image;
                    return document;
                }
            }
        }
        if (message instanceof app.messages.DeleteProfileRequest && ((app.messages.DeleteProfileRequest) message).installation != null) {
            // the profile is deleted: its installation is known no more
            String profile = profiles.remove(((app.messages.DeleteProfileRequest) message).installation);
            if (profile != null) {
                details.remove(profile);
            }
        }
        if (message instanceof app.messages.RegisterProfileRequest form && form.profileId != null && details.containsKey(form.profileId)) {
            // the registration form: the passenger's name and e-mail are the profile's
            app.protocol.SessionData profile = details.get(form.profileId);
            profile.name = form.name;
            profile.email = form.email;
            profile.registering = false;
        }
        if (message instanceof LogoutRequest && ((LogoutRequest) message).permitId != null) {
            // the installation is logged out: it must register (sign in by code) again
            profiles.remove(((LogoutRequest) message).permitId.toString());
        }
        return null;
    }

    /** The orders the server made, by the id it assigned: true once confirmed. */
    public final java.util.Map<String, Boolean> orders = new java.util.concurrent.ConcurrentHashMap<>();
    /** Each order's pickup and destination points (its draft's first and last stops, where it has two or more). */
    public final Map<Card, CancelDetails[]> routes = new ConcurrentHashMap<>();
    /** Each order's pickup address, as its draft named where it starts (its origin). */
    public final Map<Card, String> pickupAddresses = new ConcurrentHashMap<>();
    /** Each order's destination address, as its draft named where it goes (its destination). */
    public final Map<Card, String> destinationAddresses = new ConcurrentHashMap<>();
    /** The pickup time of each order booked ahead, as the pickup's clock reads it: its draft's time in its draft's zone (ms). */
    public final Map<Card, Long> pickupTimes = new ConcurrentHashMap<>();
    /** The payment method each order was booked with (its draft's first). */
    public final Map<Card, model.PaymentType> orderMethods = new ConcurrentHashMap<>();
    /** The passenger's last draft: a newer one replaces it while it is neither confirmed nor given a status. */
    private volatile Card openDraft;
    private final java.util.concurrent.atomic.AtomicInteger lastOrder = new java.util.concurrent.atomic.AtomicInteger();

    /** Estimates, a tariff's payment details and orders: the answer to such a request, or null. */
    private Message2 answerOrder(Message2 message) {
        Message2 request = message;
        if (request instanceof ItineraryRequest) {
            // An order draft: the server opens the order under a new id, in the tariff of its pickup's region of the draft's class
            // (its vehicle class and tariff type), else the region's first; the booking's earlier draft (the route changed since)
            // is dropped, so the booking keeps one order.
            Card earlier = openDraft;
            if (earlier != null && !statuses.containsKey(earlier)) {
                orders.remove(earlier.value, Boolean.FALSE);
            }
            Card order = newOrder();
            openDraft = order;
            Itinerary draft = ((ItineraryRequest) request).itinerary;
            CancelDetails pickup = draft.waypoints == null || draft.waypoints.isEmpty() ? null : ((AddressBuilder) draft.waypoints.get(0)).location;
            List<String> offered = tariffs.getOrDefault(pickup == null ? "" : region(pickup.lat, pickup.lng), List.of());
            offered.stream().filter(tariff -> tariffClasses.containsKey(tariff) && tariffClasses.get(tariff)[0].equals(draft.airline)
                    && tariffClasses.get(tariff)[1].equals(draft.cabin)).findFirst().or(() -> offered.stream().findFirst())
                    .ifPresent(tariff -> orderTariffs.put(order, tariff));
            if (draft.waypoints != null && draft.waypoints.size() > 1) {   // a route: from the pickup to the last stop
                routes.put(order, new CancelDetails[] {pickup,
                        ((AddressBuilder) draft.waypoints.get(draft.waypoints.size() - 1)).location});
            }
            if (draft.origin != null) {
                pickupAddresses.put(order, draft.origin);
            }
            if (draft.destination != null) {
                destinationAddresses.put(order, draft.destination);
            }
            if (draft.scheduledTime != 0L) {   // booked ahead: the time in the pickup's zone (the draft's, as "+01:00")
                pickupTimes.put(order, draft.scheduledTime + java.time.ZoneOffset.of(draft.tripCode).getTotalSeconds() * 1000L);
            }
            if (draft.paymentMethods != null && !draft.paymentMethods.isEmpty()) {   // the method the order is to be paid with
                orderMethods.put(order, ((app.messages.PaymentMethodKind) draft.paymentMethods.get(0)).type);
            }
            return order;
        } else if (request instanceof CreateOrderPassengerRequest) {
            // An order from a search the server knows, in the search's tariff; nothing for an unknown search.
            Card search = ((CreateOrderPassengerRequest) request).searchId;
            if (!orders.containsKey(search.value)) {
                return null;
            }
            Card order = newOrder();
            if (orderTariffs.containsKey(search)) {
                orderTariffs.put(order, orderTariffs.get(search));
            }
            return order;
        } else if (request instanceof EstimateTripRequest) {
            return estimate(((EstimateTripRequest) request).orderDetails);
        } else if (request instanceof app.booking2.PaymentDetailsRequest asked) {
            // A tariff's payment details at a place: its price a kilometre, where the place's region offers it and it has one.
            app.booking2.PaymentDetailsResponse details = new app.booking2.PaymentDetailsResponse();
            String region = asked.location == null ? null : region(asked.location.latitude, asked.location.longitude);
            if (region != null && asked.card != null && tariffs.getOrDefault(region, List.of()).contains(asked.card.value)
                    && tariffPricesPerKm.containsKey(asked.card.value)) {
                details.pricePerKilometer = new model.Money(tariffPricesPerKm.get(asked.card.value), regionCurrencies.get(region));
            }
            return details;
        } else if (request instanceof ConfirmOrderCustomerRequest) {
            ConfirmOrderOperatorResponse confirmed = new ConfirmOrderOperatorResponse();
            confirmed.orderId = ((ConfirmOrderCustomerRequest) request).orderId;
            confirmed.success = orders.replace(confirmed.orderId.value, Boolean.TRUE) != null;
            return confirmed;
        } else if (request instanceof CancellationInfoRequest) {
            // The terms of cancelling a known order; an unknown order gets an empty answer.
            if (orders.containsKey(((CancellationInfoRequest) request).orderId.value)) {
                CancellationFeePolicy policy = new CancellationFeePolicy();
                policy.noTaxiMinDelayTime = 300_000L;
                policy.noTaxiMinDistance = 500L;
                policy.noPassengerMinWaitingTime = 300_000L;
                policy.freeOfChargePeriodAfterOrderStarted = 120_000L;
                policy.preOrderChargeablePeriodBeforeEta = -1L;
                return policy;
            }
        }
        return null;
    }

    /**
     * A cancel request: an order the server made is cancelled: its status becomes the one the request asks
     * for, its record goes out with it, and the answer names the order; an unknown order gets an empty answer.
     */
    private Message2 answerCancel(Message2 message) {
        if (!(message instanceof app.cancel.CancellationRequest)) {
            return null;
        }
        app.cancel.CancellationRequest request = (app.cancel.CancellationRequest) message;
        if (!orders.containsKey(request.orderId.value)) {
            return null;
        }
        try {
            pushOrder(request.orderId, request.status);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return request.orderId;
    }

    /** Each tariff's class: its vehicle type and tariff type, as an order's draft names them (airline, cabin). */
    public final Map<String, String[]> tariffClasses = new ConcurrentHashMap<>();
    /** The tariff each order was booked in, by order. */
    public final Map<Card, String> orderTariffs = new ConcurrentHashMap<>();

    /** Each tariff's price per kilometre, in minor units; a tariff without one is not estimated. */
    public final Map<String, Long> tariffPricesPerKm = new ConcurrentHashMap<>();

    /**
     * The estimate of an order: its route as one leg made of a segment per stretch between the
     * order's located points (straight-line metres, driven at 30 km/h), and each tariff of the pickup's
     * region that has a price per kilometre priced over that route, with the route's time.
     */
    private EstimateTripResponse estimate(Itinerary order) {
        RouteLeg route = new RouteLeg();
        route.segments = new java.util.ArrayList<>();
        CancelDetails from = null;
        for (Object point : order.waypoints == null ? List.of() : order.waypoints) {
            CancelDetails to = ((AddressBuilder) point).location;
            if (from != null) {
                double dLat = Math.toRadians(to.lat - from.lat), dLng = Math.toRadians(to.lng - from.lng);
                double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.lat))
                        * Math.cos(Math.toRadians(to.lat)) * Math.pow(Math.sin(dLng / 2), 2);
                RouteLeg segment = new RouteLeg();
                segment.distance = Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h)));
                segment.duration = segment.distance * 120; // ms: 3 600 000 ms per 30 000 m
                route.segments.add(segment);
                route.distance += segment.distance;
                route.duration += segment.duration;
            }
            from = to;
        }
        EstimateTripResponse estimate = new EstimateTripResponse();
        estimate.estimationRoutes = new java.util.ArrayList<>(List.of(route));
        estimate.allTariffsTripEstimations = new java.util.ArrayList<>();
        CancelDetails pickup = order.waypoints == null || order.waypoints.isEmpty() ? null : ((AddressBuilder) order.waypoints.get(0)).location;
        for (String tariff : pickup == null ? List.<String>of() : tariffs.getOrDefault(region(pickup.lat, pickup.lng), List.of())) {
            if (tariffPricesPerKm.containsKey(tariff)) {
                app.messages.EstimateRecord record = new app.messages.EstimateRecord();
                record.tariff = tariff;
                record.price = tariffPricesPerKm.get(tariff) * route.distance / 1000;
                record.eta = route.duration;
                record.currency = regionCurrencies.get(region(pickup.lat, pickup.lng));
                estimate.allTariffsTripEstimations.add(record);
            }
        }
        return estimate;
    }

    /** Opens an order under a new id: an app's draft or a search's order, or one the server opens for the passenger itself (as one they booked on an earlier run). */
    public Card newOrder() {
        String id = "order-" + lastOrder.incrementAndGet();
        orders.put(id, Boolean.FALSE);
        orderTimes.put(id, System.currentTimeMillis()); // HP: for the trips history
        return new Card(id);
    }

    /** Each order's chat, in the order the messages came (the app's and the server's own). */
    public final Map<Card, List<OrderChatMessage>> chats = new ConcurrentHashMap<>();
    /** Each order's status, as last pushed. */
    public final Map<Card, OrderStatus> statuses = new ConcurrentHashMap<>();

    /** Trips: the answer to a trip's share link or chat request, or null. */
    private Message2 answerTrip(Message2 message) {
        if (message instanceof savedcards.CardRequest share) {   // an order's status shared: its link, the same on each ask
            savedcards.CardResponse answer = new savedcards.CardResponse();
            answer.link = shareLinks.computeIfAbsent(share.orderId, order -> "https://share.invalid/orders/" + java.util.UUID.randomUUID());
            return answer;
        }
        if (!(message instanceof OrderChatMessage)) {
            return null;
        }
        OrderChatMessage chat = (OrderChatMessage) message;
        chats.computeIfAbsent(chat.orderId, order -> new CopyOnWriteArrayList<>()).add(chat);
        return null; // stored: the answer carries nothing
    }

    /** The links that share each order's status, made on the first ask. */
    public final Map<Card, String> shareLinks = new ConcurrentHashMap<>();

    /** The ratings the passenger gave, by the rated order's id: the stars and the comment. */
    public final Map<Card, app.messages.RideRating> ratings = new ConcurrentHashMap<>();

    /** A ride's rating: kept for an order the server made, refused (not kept) for any other; the answer carries nothing. */
    private Message2 answerRating(Message2 message) {
        if (message instanceof app.connection.RideDetails) {
            app.messages.RideRating rating = ((app.connection.RideDetails) message).rating;
            if (rating.card != null && orders.containsKey(rating.card.value)) {
                ratings.put(rating.card, rating);
            }
        }
        return null;
    }

    /** Each order's fare as the server priced it (minor units of its currency); its pushed record's price. */
    public final Map<Card, model.Money> fares = new ConcurrentHashMap<>();

    /** Each order's tip, as the passenger last set it. */
    public final Map<Card, Double> tips = new ConcurrentHashMap<>();

    /**
     * A trip's actions: a tip change is stored on the order and the record of an order it gave a status is pushed with it; a
     * coupon is answered with whether the order took it; the passenger's default tip replaces the one kept.
     */
    private Message2 answerTripActions(Message2 message) {
        if (message instanceof app.messages.SetDefaultTipRequest) {
            defaultTip = ((app.messages.SetDefaultTipRequest) message).tip;
        }
        if (message instanceof app.messages.UpdateOrderPassengerRequest) {
            app.messages.UpdateOrderPassengerRequest update = (app.messages.UpdateOrderPassengerRequest) message;
            if (update.tips != 0.0) { // a message without a tip (a coupon's: 0.0 is not written) leaves the order's tip as it was
                tips.put(update.orderId, update.tips);
            }
            app.messages.UpdateOrderPassengerResponse applied = null;
            if (update.couponId != null) {
                // A coupon the server issued goes to the order, once; the order's own coupon stays; any other code is refused.
                applied = new app.messages.UpdateOrderPassengerResponse();
                applied.success = update.couponId.equals(orderCoupons.get(update.orderId)) || coupons.remove(update.couponId.value) != null;
                if (applied.success) {
                    orderCoupons.put(update.orderId, update.couponId);
                }
            }
            try {
                if (statuses.containsKey(update.orderId)) {
                    pushOrder(update.orderId, statuses.get(update.orderId));
                }
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return applied;
        }
        return null;
    }

    /** The coupon applied to each order, by order. */
    public final Map<Card, Card> orderCoupons = new ConcurrentHashMap<>();

    /** Sets the order's status and pushes it (OrderEvent, stamped now) to the open links. */
    public void pushStatus(Card order, OrderStatus status) throws IOException {
        statuses.put(order, status);
        OrderEvent event = new OrderEvent();
        event.status = status;
        event.timestamp = System.currentTimeMillis();
        push(event);
    }

    /** The emergency number of the passenger's region, sent with the app's status (its user settings). */
    public String emergencyNumber = "112";
    /** The payment gateway the passenger's cards are added through, sent with the app's status (its user settings). */
    public String paymentGateway = "gateway-1";
    /** The app version's standing it reports on each session request: ACTUAL unless a test tells it. */
    public volatile AppStatus appStatus = AppStatus.ACTUAL;
    /** The passenger's default tip as last set (SetDefaultTipRequest), or null: sent with the app's status (its user settings). */
    public volatile Double defaultTip;
    /** The driver sign-up page, sent with the app's status (its user settings). */
    public String driverSignUpPage = "https://drivers.example.com/sign-up";
    /** The operator's support contacts the user settings give (get in touch), each or null. */
    public String supportPhone;
    public String supportEmail;
    public String supportWebsite;
    /** Whether passengers may switch the app's appearance (the user settings' theme switcher). */
    public boolean themeSwitcher;
    /** Whether the confirm page shows the order's cost, sent with the app's status (its user settings). */
    public volatile Boolean costVisible = Boolean.TRUE;
    /** The most points an order's route may have, sent with the app's status (its user settings); 0 for none set. */
    public volatile int maxWaypoints;
    /** The bonuses (amounts) the passenger may add for the driver, which the region's tariffs take; none unless set. */
    public final List<Long> bonusLevels = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Whether the wallet is offered to a passenger with none (the user settings' wallet flag). */
    public boolean walletOffered;

    /** The drivers the server assigned, by order: each goes out with its order's records. */
    public final Map<Card, app.messages.Driver> drivers = new ConcurrentHashMap<>();

    /** Assigns the order a driver reached at the phone, taking the trip's chat or not; the order's next records carry it. */
    public void assignDriver(Card order, String phone, boolean chat) {
        app.messages.Driver driver = new app.messages.Driver();
        driver.phones.add(phone);
        driver.chatEnabled = chat;
        drivers.put(order, driver);
    }

    /** Whether the passenger may tip on its orders, sent with their records. */
    public volatile boolean tipsAllowed;

    /** The payment types the server takes for its orders, sent with their records. */
    public final List<Object> paymentTypes = new CopyOnWriteArrayList<>(List.of(model.PaymentType.CASH, model.PaymentType.CREDIT_CARD));

    /**
     * Sets the order's status and pushes the order's record (Booking: its id, that status, its price, driver, tip, coupon, payment types, whether it takes tips,
     * tariff class and what it was made with) to the open links.
     */
    public void pushOrder(Card order, OrderStatus status) throws IOException {
        statuses.put(order, status);
        app.messages.Booking record = new app.messages.Booking();
        record.card = order;
        record.status = status;
        record.price = fares.get(order);
        record.driver = drivers.get(order);
        record.tip = tips.containsKey(order) ? new model.Money(Math.round(tips.get(order) * 100), (String) null) : null;
        record.paymentTypes = paymentTypes;
        record.tipsAllowed = tipsAllowed;
        made(record);
        record.promo = orderCoupons.containsKey(order) ? orderCoupons.get(order).value : null;
        String[] tariffClass = orderTariffs.containsKey(order) ? tariffClasses.get(orderTariffs.get(order)) : null;
        if (tariffClass != null) {
            record.airline = tariffClass[0];
            record.cabin = tariffClass[1];
        }
        push(record);
    }

    /** The other side of the order's chat answers its last message: stored and pushed. */
    public void pushChatReply(Card order, String text) throws IOException {
        List<OrderChatMessage> chat = chats.get(order);
        OrderChatMessage last = chat.get(chat.size() - 1);
        OrderChatMessage reply = new OrderChatMessage();
        reply.orderChatMessageId = new MessageId();
        reply.orderId = order;
        reply.senderId = last.recipientId;
        reply.recipientId = last.senderId;
        reply.text = text;
        chat.add(reply);
        push(reply);
    }

    private static ByteString encode(Message2 message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new MultiRoleWrapper(out, 15), true, null);
        return ByteString.of(out.toByteArray());
    }

    private final class Link extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            try {
                Message2 message = new MessageReader(bytes.toByteArray()).decode(registry);
                received.add(message);
                if (message instanceof EnvelopeBatch e && e.request && held.contains(e.messages.get(0).getClass())) return;
                // a slow server answers once the delay has passed, or at once when the delay is cut short (set to 0)
                for (long start = System.currentTimeMillis(); System.currentTimeMillis() - start < answerDelayMillis; ) {
                    Thread.sleep(5);
                }
                Message2 reply = answer(message);
                if (reply != null) {
                    webSocket.send(encode(reply));
                }
            } catch (IOException | RuntimeException | InterruptedException e) {
                webSocket.close(1011, "undecodable frame");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            if (silent) return; // unanswered: the link stays until the server closes it
            sockets.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }
}
