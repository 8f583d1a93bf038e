/*
 * Keeps the passenger's session with the server on top of ApiService. Once the socket reports
 * connected, connect() sends a SessionRequest built from device, time-zone, A/B and stored
 * installation data. signIn() sends the stored installation id and keys. Trip requests made before
 * sign-in wait in the pendingConnect subject until subscribeSession sends them. Progress is
 * announced through notifyEvent to the StartupListeners and kept in state, while other events go
 * out on the events subject. setMode with MODE_STOPPED clears the connected and signed-in flags,
 * cancelPending drops queued requests, and clearSession drops the credentials.
 */
package app.session;

import app.rx.RxMapper;

import app.storage.PreferenceHolder;
import app.storage.ProfileCache;

import app.connection.CommunicationClient;

import app.actions.ClientAction;

import app.passenger.events.ProfileStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoOnEvent;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;


import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.diagnostics.DeviceInfoProvider;
import app.diagnostics.RemoteConfigSource;
import app.diagnostics.RequestFactory;
import app.storage.SessionStore;

import app.recycler.RecyclerViewAdapterHelper;

import app.startup.StartupListener;

import app.flow.SwitchSupplier;

import app.booking.DispatchAction;

import app.connection3.LoopTask;

import app.ui.panel.ExpandablePanel;

import app.util.CollectionUtils;

import app.dispatch.ActionDispatcher;

import app.rx.CancellableMaybe;

import app.push.PushClient;

import settings.ConfigHolder;
import app.socket.SocketConfig;

import app.config.RemoteConfigHolder;

import app.protocol.Message2;
import app.logging.EventTracker;

import app.state.SessionState;
import app.transport.BaseConnection;

import app.interpreter.InterpreterOptions;

import app.connection.ApiService;
import app.connection.ConnectionState;
import app.connection.SocketConnection;
import app.api.ErrorCodes;

import app.model.Card;
import app.model.CancelDetails;
import app.model.GrowthKey;
import app.protocol.SessionInfo;
import app.model.SessionRequest;
import app.model.SignInRequest;
import app.model.TripRequest;
import app.model.TripRoute;
import app.model.UserSettings;
import app.model.AuthRequest;
import app.model.InstallRequest;
import app.model.MigrationStatus;

public final class GrowthSession extends ApiService {

    /**
     * Static, so every instance shares these values. connect() refreshes both before each session
     * request: the A/B map from remote config when the key is present, and the build number from
     * the socket configuration's root.
     */
    public static final GrowthKey growthAbMap = new GrowthKey("GROWTH_SERVER_AB_MAP", "");
    public static final GrowthKey growthBuildNumber = new GrowthKey("GROWTH_BUILD_NUMBER", "");

    public RemoteConfigHolder remoteConfig;
    public SessionStore sessionStore;

    public DeviceInfoProvider listener;
    public PushClient pushClient;

    public RecyclerViewAdapterHelper authClient;
    public ProfileStore connectionManager;

    public CommunicationClient tracker;

    public RequestFactory requestFactory;

    public final SessionState clock;
    /** The signed-in session's message channel, set on sign-in; pushed messages are delivered to it. */
    public final AtomicReference<BaseConnection> sessionRef = new AtomicReference<>();
    public final String host;

    /**
     * Copy-on-write lets notifyEvent iterate while listeners are added or removed on other
     * threads. Each event goes to the listeners present when the loop began.
     */
    public final CopyOnWriteArrayList<StartupListener> listeners = new CopyOnWriteArrayList<>();
    public final CompletableSubject disconnectSubject = CompletableSubject.create();

    public AuthState state;

    /**
     * Copied into every SignInRequest. disconnect() resets it to true whatever it held before.
     */
    public boolean autoReconnect = true;
    public InstallRequest pendingInstall;
    public String sessionToken;
    public Card installationId;
    public Card clientKey;
    public Card signingKey;
    public CancelDetails accountId;
    public Card clientSecret;
    public boolean connected;
    public Disposable connectSubscription;
    public TripRequest lastRequest;
    /**
     * Handed to the caller of sendRequest while the link is up but not signed in. subscribeSession
     * later sends lastRequest and feeds the reply into this subject.
     */
    public MaybeSubject pendingConnect;
    public AuthRequest signInRequest;
    public MaybeSubject pendingSignIn;
    public boolean signedIn;
    public Disposable signInSubscription;
    public Disposable signInDisposable;
    public SessionInfo abTestConfig;
    public List tags;
    public String deviceId;

    public String appVersion;

    /** Where the profile's move to the new account system stands, as the server last told it. */
    public MigrationStatus migrationStatus = MigrationStatus.UNKNOWN;

    public UserSettings userSettings;

    public final EventTracker log = EventTracker.forClass(GrowthSession.class);

    /** Set from an AuthErrorMessage before its state is announced; cleared on the next SignedIn. */
    public String authErrorData;
    public boolean authFailed;

    /** True when an installation id is known, so connect() can sign in again. */
    public final boolean hasSession() {
        return installationId != null;
    }

    /** Drops the pending connect and sign-in requests and their subscriptions. */
    public final void cancelPending() {
        // Disposes the subscriptions before clearing the fields, so replies to requests still in
        // flight no longer reach their callbacks.
        if (connectSubscription != null) connectSubscription.dispose();
        if (signInDisposable != null) signInDisposable.dispose();
        connectSubscription = null;
        signInDisposable = null;
        pendingConnect = null;
        lastRequest = null;
        pendingSignIn = null;
        signInRequest = null;
    }

    /** Sends a request whose answer is not needed; completes when the server has answered. */
    public final Completable sendRequest(Message2 request) {
        return send(request).ignoreElement();
    }

    /** Events the session posts for the rest of the app (e.g. ResetSessionEvent). */
    public final PublishSubject<Object> events = PublishSubject.create();

    /** The link's mode as the session last set it; MODE_STOPPED once the link went down. */
    public static final int MODE_STOPPED = 3;
    public int mode;

    /** True while a link is attached but not yet down (requests can wait for sign-in). */
    public final boolean isActive() {
        return super.state.get() != ConnectionState.DISCONNECTED;
    }

    public final boolean isConnected() {
        return connected;
    }

    /** Records the link's mode; MODE_STOPPED drops the connected and signed-in flags. */
    public final void setMode(int mode) {
        this.mode = mode;
        // onStop passes the literal 3, which lands in this same branch.
        if (mode == MODE_STOPPED) {
            connected = false;
            signedIn = false;
        }
    }

    public final void setState(int mode) {
        setMode(mode);
    }

    public final void post(Object event) {
        events.onNext(event);
    }

    /** Starts the sign-in with the installation id just obtained. */
    public final void authenticate() {
        signIn();
    }

    @Override
    public void onConnected(SocketConnection connection) {
        // The flag is set before the base class runs, so anything it triggers already sees
        // connected as true. connect() needs that flag to proceed.
        connected = true;
        super.onConnected(connection);
    }

    public GrowthSession(Scheduler scheduler, SessionState clock, String host) {
        super(scheduler, 1024);
        this.clock = clock;
        this.host = host;
    }

    public final void resetTracking() {
        // Runs at the start of every signIn() call, even when the guard then sends nothing.
        tracker.start(new ClientAction(ConfigHolder.getInstance(), 22));
    }

    /**
     * Once the installation id is gone, hasSession() is false and signIn() sends nothing until a
     * new id is set. The cached profile data is cleared as well.
     */
    public final void clearSession() {
        installationId = null;
        abTestConfig = null;
        clientKey = null;
        clientSecret = null;
        signingKey = null;
        ProfileCache cache = connectionManager.cache;
        cache.holder.clear();
        // Runs ActionDispatcher(1) (an empty value) on every cached item after the holder is cleared.
        cache.items.values().forEach(new ActionDispatcher(1));
    }

    public final void notifyEvent(AuthState event) {
        // The listeners run synchronously on the caller's thread, in registration order, after
        // state has already changed.
        log.debug("Event " + event);
        state = event;
        for (StartupListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public final Completable observeDisconnect() {
        return super.shutdown().doOnComplete(new AuthCompletionAction(this, 14));
    }

    public final void disconnect(String reason, boolean remote) {
        // A warning with a Throwable for the stack trace is logged only when the reason has text.
        // The event is sent in either case.
        if (CollectionUtils.hasText(reason)) {
            Throwable cause = new Throwable(reason);
            log.warn(remote ? "Remote disconnect." : "Internal disconnect", cause);
        }
        autoReconnect = true;
        tracker.stop();
        AuthState event = remote ? AuthState.RemoteDisconnect : AuthState.InternalDisconnect;
        // The message is written onto the shared constant's object, so it stays there until the
        // next disconnect of the same kind overwrites it.
        event.message = reason;
        notifyEvent(event);
    }

    public final Maybe sendRequest(String tripKey, model.VerificationChannel route, String orderToken) {
        // Each call replaces lastRequest, and in the waiting case also pendingConnect. Two calls
        // before sign-in leave only the second request to be sent, and the first caller's subject
        // is no longer the one that subscribeSession completes.
        lastRequest = new TripRequest(tripKey);
        lastRequest.installation = installationId;
        lastRequest.route = route;
        lastRequest.token = orderToken;
        Maybe request;
        if (signedIn) {
            request = send(lastRequest).map(new RxMapper(2));
        } else if (isActive()) {
            request = pendingConnect = MaybeSubject.create();
        } else {
            // With neither sign-in nor a live link, this fails at once with ErrorCodes(2). This
            // path skips the finally action the other two branches get.
            return Maybe.error(new ErrorCodes(2));
        }
        return new MaybeDoFinally(request, new AuthCompletionAction(this, 3));
    }

    @Override
    public final Completable onStart() {
        // When subscribed, runs LoopTask(this, 1) first and AuthCompletionAction(this, 4) after
        // it, in that order.
        return Completable.fromAction(new LoopTask(this, 1)).andThen(new CompletableFromAction(new AuthCompletionAction(this, 4)));
    }

    @Override
    public final void onStop() {
        setMode(3);
    }

    @Override
    public final Completable shutdown() {
        // Action 14 from observeDisconnect and then action 5 run only once the base shutdown
        // completes. If it errors, neither runs.
        return observeDisconnect().doOnComplete(new AuthCompletionAction(this, 5));
    }

    @Override
    public final Completable onFailure(Throwable error) {
        // Any error yields an already completed Completable, so nothing downstream sees the
        // failure.
        return CompletableEmpty.INSTANCE;
    }

    @Override
    public final Completable handleMessage(Message2 message) {
        // defer creates the handler per subscription, so nothing runs for the message until the
        // returned Completable is subscribed.
        return Completable.defer(new SwitchSupplier(2, this, message));
    }

    @Override
    public final Maybe send(Message2 message) {
        // Every request sent through this class, including the session and sign-in requests,
        // passes its error to AuthResponseConsumer(this, 8) before the subscriber sees it.
        return super.send(message).doOnError(new AuthResponseConsumer(this, 8));
    }

    public final void subscribeSession() {
        Maybe request;
        SubjectConsumer success, error;
        DispatchAction complete;
        // Serves at most one waiting request per call: a queued trip request first, then a waiting
        // sign-in. Only when neither exists does it start a new sign-in.
        if (pendingConnect != null) {
            request = send(lastRequest).map(new RxMapper(2));
            success = new SubjectConsumer(pendingConnect, 0);
            error = new SubjectConsumer(pendingConnect, 1);
            complete = new DispatchAction(pendingConnect, 1);
        } else if (pendingSignIn != null) {
            request = send(signInRequest).map(new RxMapper(3));
            success = new SubjectConsumer(pendingSignIn, 2);
            error = new SubjectConsumer(pendingSignIn, 1);
            complete = new DispatchAction(pendingSignIn, 1);
        } else {
            signIn();
            return;
        }
        request.subscribe(success, error, complete);
    }

    public final void connect() {
        // Proceeds only when the socket is connected, no session request subscription is live and
        // the session isn't signed in. In any other case the call does nothing.
        if (connected && (connectSubscription == null || connectSubscription.isDisposed())) {
            if (!signedIn) {
                ExpandablePanel config = SocketConfig.current;
                String appName = (String) config.holder;
                String clientInfo = listener.getInfo().getId();
                String displayName = TimeZone.getDefault().getID();
                SessionRequest request = new SessionRequest();
                request.host = host;
                request.appName = appName;
                request.clientInfo = clientInfo;
                request.timeZone = displayName;
                RemoteConfigHolder remoteConfig = this.remoteConfig;
                if (remoteConfig != null) {
                    // A missing remote key leaves the previous static value in place rather than
                    // clearing it.
                    String value = ((RemoteConfigSource) remoteConfig.config.source).getString("growth_server_ab_map");
                    if (value != null) {
                        growthAbMap.value = value;
                    }
                }
                growthBuildNumber.value = (String) config.root;
                List tags = this.tags;
                request.tags = tags;
                // Reads the installation id saved in preferences under INSTALLATION_ID_TAG. When
                // none is stored, null goes into Card.of.
                String id = ((PreferenceHolder) ((InterpreterOptions) authClient.layoutManager).preferences).store.getString("INSTALLATION_ID_TAG", null);
                request.installationId = Card.of(id);
                request.fresh = false;
                // Listeners hear InitializingApp before the request is subscribed.
                notifyEvent(AuthState.InitializingApp);
                CancellableMaybe request1 = new CancellableMaybe(send(request), new AuthCompletionAction(this, 8));
                Maybe response = new MaybeDoOnEvent<>(request1, new AuthFlowFunction(this))
                        .doOnDispose(new AuthCompletionAction(this, 9))
                        .doOnSuccess(new AuthResponseConsumer(this, 6));
                // The reply is flattened through AuthFlowFunction into a follow-up Maybe. Keeping
                // the subscription lets later connect() calls skip while it is live and lets
                // cancelPending dispose it.
                connectSubscription = new MaybeFlatten<>(response, new AuthFlowFunction(this))
                        .subscribe(new AuthResponseConsumer(this, 7), new AuthResponseConsumer(this, 0), new AuthCompletionAction(this, 0));
            }
        }
    }

    public final void signIn() {
        resetTracking();
        // Sends only when no sign-in is in flight, an installation id is known, and signedIn is
        // already true. Otherwise only the tracking restart above takes effect.
        if ((signInDisposable == null || signInDisposable.isDisposed()) && installationId != null && signedIn) {
            Card id = installationId;
            Boolean reconnect = autoReconnect;
            Card token = clientKey;
            Card signKey = signingKey;
            CancelDetails accountId = this.accountId;
            Card secret = clientSecret;
            SignInRequest request = new SignInRequest();
            request.installation = id;
            request.autoReconnect = reconnect;
            request.clientKey = token;
            request.signingKey = signKey;
            request.accountId = accountId;
            request.clientSecret = secret;
            // AuthCompletionAction(this, 1) runs however the request ends: success, error or
            // disposal. SigningIn is announced after the subscription starts.
            MaybeDoFinally response = new MaybeDoFinally(send(request), new AuthCompletionAction(this, 1));
            signInDisposable = response.subscribe(new AuthResponseConsumer(this, 1), new AuthResponseConsumer(this, 2), new AuthCompletionAction(this, 2));
            notifyEvent(AuthState.SigningIn);
        }
    }

}
