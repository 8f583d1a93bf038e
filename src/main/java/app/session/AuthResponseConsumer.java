/*
 * Applies RxJava emissions to a shared GrowthSession, with one handler chosen by a kind fixed at
 * construction, so one class serves many subscriptions. Kinds 0, 3 and 4 log errors, and kind 2
 * reports a lost connection. Kind 1 takes an auth reply: a failure becomes an AuthState, and a
 * success persists profile and session ids, copies the reply into the session's SessionState,
 * notifies SignedIn and wires a fresh BaseConnection. Kind 5 authenticates again after an OK
 * AuthResult, kind 6 applies a ConnectionEvent's settings, theme and token, kind 7 maps AppStatus
 * to AuthState events, and any other kind may schedule a reconnect.
 */
package app.session;

import app.callbacks.StateCallback;
import app.connection.SocketConnection;
import app.connection.CommunicationClient;
import app.connection.ConnectionManager;
import app.core.CoreEvent;
import app.core.CoreState;
import app.executor.TaskExecutor;
import app.json.JsonArrayWriter;
import app.json.JsonException;
import app.json.JsonObjectWriter;
import app.protocol.Message2;
import app.passenger.events.ProfileStore;
import app.protocol.AccountData;
import app.protocol.AppStatus;
import app.protocol.AuthErrorMessage;
import app.protocol.AuthResponseMessage;
import app.protocol.AuthResult;
import app.model.Card;
import app.protocol.ConnectionEvent;
import app.protocol.ProfileSettings;
import app.protocol.ResetSessionEvent;
import app.protocol.ResponseFlag;
import app.protocol.ResultCode;
import app.protocol.SessionData;
import app.protocol.SessionExtras;
import app.protocol.SessionInfo;
import app.protocol.SessionMessage;
import app.protocol.ThemeConfig;
import app.state.SessionState;
import app.text.MessageFormatter;
import app.theme.ThemeConverter;
import app.transport.BaseConnection;
import app.util.CollectionUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.Objects;
import java.util.Optional;

import java.util.Collections;
import java.util.List;

public final class AuthResponseConsumer implements Consumer {

    /**
     * Selects the branch in accept. Values 0 to 7 have their own cases, and every other value
     * falls to the reconnect check in default.
     */
    public final int kind;
    public final GrowthSession actor;

    public AuthResponseConsumer(GrowthSession growthSession, int i) {
        this.kind = i;
        this.actor = growthSession;
    }

    @Override
    public final void accept(Object item) {
        // The item's runtime type depends on kind: a Throwable for 0, 3 and 4, a Message2 for 1,
        // an AuthResult for 5, a ConnectionEvent for 6 and an AppStatus for 7. Kinds 2 and default
        // ignore the item. A mismatched type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                {
                    GrowthSession actor = this.actor;
                    actor.log.error("Error on connection.", (Throwable) item);
                    actor.notifyEvent(AuthState.NoConnection);
                    return;
                }
            case 1:
                {
                    GrowthSession actor = this.actor;
                    Message2 message = (Message2) item;
                    int id = message.getId();
                    // a session is started anew unless the server asks to continue the current one
                    boolean newSession = true;
                    // Only id 131, a successful AuthResponseMessage, and id 132, an
                    // AuthErrorMessage, are handled. Any other id throws a RuntimeException that
                    // names the message.
                    if (id != 131) {
                        if (id != 132) {
                            String error = "Unexpected auth response message received: ".concat(String.valueOf(message));
                            throw new RuntimeException(error);
                        }
                        AuthErrorMessage errorMessage = (AuthErrorMessage) message;
                        // The failure data and the authFailed flag are written to the session
                        // before notifyEvent is called.
                        actor.pendingInstall = errorMessage.pendingInstall;
                        actor.authErrorData = errorMessage.errorData;
                        actor.authFailed = true;
                        AuthState state;
                        // The reason's ordinal picks the state. For example, ordinal 5 also copies
                        // appVersion before RedirectToAnotherApp is sent. An ordinal above 6
                        // returns without any notification, leaving authFailed set.
                        switch (errorMessage.reason.ordinal()) {
                            case 0:
                                state = AuthState.NoRegistration;
                                break;
                            case 1:
                                state = AuthState.AlreadyRegistered;
                                break;
                            case 2:
                                state = AuthState.AuthAccessDenied;
                                break;
                            case 3:
                                state = AuthState.PublicRegistrationIsNotAllowed;
                                break;
                            case 4:
                                state = AuthState.ProfileAccessDenied;
                                break;
                            case 5:
                                actor.appVersion = errorMessage.appVersion;
                                state = AuthState.RedirectToAnotherApp;
                                break;
                            case 6:
                                state = AuthState.ServerError;
                                break;
                            default:
                                return;
                        }
                        actor.notifyEvent(state);
                    } else {
                        AuthResponseMessage response = (AuthResponseMessage) message;
                        if (response.flag == ResponseFlag.CONTINUE) {
                            newSession = false;
                        }
                        if (newSession) {
                            // A mismatch is only logged. The stored installationId, not the
                            // reply's authPermitId, is what gets persisted under authPermitId
                            // below.
                            if (!Objects.equals(actor.installationId, response.authPermitId)) {
                                actor.log.info("Current authPermitId does not match provided authPermitId");
                            }
                            actor.clientKey = response.profileId;
                            actor.signingKey = response.sessionId;
                            actor.clientSecret = null;
                            ProfileStore profileStore = actor.connectionManager;
                            Card installationId = actor.installationId;
                            // Each id is persisted as its string form under a fixed key, and a
                            // null id is stored as null. This persistence happens only for a new
                            // session.
                            profileStore.put("authPermitId", installationId != null ? installationId.toString() : null);
                            ProfileStore profileStore1 = actor.connectionManager;
                            Card clientKey = actor.clientKey;
                            profileStore1.put("profileId", clientKey != null ? clientKey.toString() : null);
                            ProfileStore profileStore2 = actor.connectionManager;
                            Card signingKey = actor.signingKey;
                            profileStore2.put("sessionId", signingKey != null ? signingKey.toString() : null);
                        }
                        // sessionId is taken from the reply for continued sessions as well, so
                        // signingKey follows the server even when nothing is persisted.
                        Card sessionId = actor.signingKey = response.sessionId;
                        SessionState sessionState = actor.clock;
                        // The user settings held by the session are copied into SessionState
                        // before any session data is applied.
                        sessionState.userSettings = actor.userSettings;
                        Card ownerId = response.ownerId;
                        Card profileId = response.profileId;
                        SessionInfo sessionInfo = response.sessionInfo;
                        SessionExtras extras = response.extras;
                        SessionData sessionData = response.sessionData;
                        ProfileSettings settings = response.settings;
                        Message2 primaryMessage = response.primaryMessage;
                        Message2 secondaryMessage = response.secondaryMessage;
                        List items = response.items;
                        AccountData account = response.account;
                        if (newSession) {
                            // For a new session, an open SessionState session is closed with code
                            // 4 before the new id is written at the next step.
                            if (sessionState.sessionId != null) {
                                sessionState.closeSession(4);
                            }
                            String pendingToken = sessionState.pendingToken;
                            // A pending token is sent on as a SessionMessage wrapped in a
                            // CoreEvent, only when a new session starts.
                            if (pendingToken != null) {
                                sessionState.pendingToken = pendingToken;
                                SessionMessage sessionMessage = new SessionMessage();
                                sessionMessage.value = pendingToken;
                                sessionState.emit(new CoreEvent(sessionMessage, null, null));
                            }
                        }
                        sessionState.sessionId = sessionId;
                        if (newSession) {
                            // A new session overwrites every field, nulls included, and emits
                            // profileId and settings wrapped in Optional so an absent value still
                            // reaches subscribers.
                            sessionState.ownerId = ownerId;
                            sessionState.profileId = profileId;
                            sessionState.profileIdSubject.onNext(Optional.ofNullable(profileId));
                            sessionState.sessionInfo = sessionInfo;
                            sessionState.primaryMessage = primaryMessage;
                            sessionState.sessionData = sessionData;
                            sessionState.setSecondaryMessage(secondaryMessage);
                            sessionState.account = account;
                            // A missing list becomes an empty one. For example, null items emit an
                            // empty list, which replaces the items held before.
                            List itemList = items == null ? Collections.emptyList() : items;
                            sessionState.itemsSubject.onNext(itemList);
                            sessionState.notifyChanged();
                            sessionState.settingsSubject.onNext(Optional.ofNullable(settings));
                        } else {
                            // A continued session changes only what the reply carries: null fields
                            // keep their old values. Items are emitted without notifyChanged, and
                            // settings are never emitted on this path.
                            if (items != null) {
                                sessionState.itemsSubject.onNext(items);
                            }
                            // notifyChanged fires only if at least one of these values arrived. A
                            // reply carrying nothing but items or settings triggers no change
                            // notification.
                            if (sessionInfo != null || primaryMessage != null || secondaryMessage != null
                                    || sessionData != null || extras != null || ownerId != null
                                    || profileId != null || account != null) {
                                if (ownerId != null) {
                                    sessionState.ownerId = ownerId;
                                }
                                if (profileId != null) {
                                    sessionState.profileId = profileId;
                                    sessionState.profileIdSubject.onNext(Optional.ofNullable(profileId));
                                }
                                if (sessionInfo != null) {
                                    sessionState.sessionInfo = sessionInfo;
                                }
                                if (primaryMessage != null) {
                                    sessionState.primaryMessage = primaryMessage;
                                }
                                if (secondaryMessage != null) {
                                    sessionState.setSecondaryMessage(secondaryMessage);
                                }
                                if (sessionData != null) {
                                    sessionState.sessionData = sessionData;
                                }
                                if (account != null) {
                                    sessionState.account = account;
                                }
                                sessionState.notifyChanged();
                            }
                        }
                        // The RESET flag posts a ResetSessionEvent after the state has been
                        // applied, for new and continued sessions alike.
                        if (response.flag == ResponseFlag.RESET) {
                            actor.post(new ResetSessionEvent());
                        }
                        // authFailed is cleared before SignedIn is sent, so an earlier failure
                        // does not linger after a successful reply.
                        actor.authFailed = false;
                        actor.notifyEvent(AuthState.SignedIn);
                        CoreState coreState = actor.clock;
                        // With a live connection, a new ReplaySubject is wired in, and late
                        // subscribers receive everything it has emitted. The new BaseConnection
                        // (the session's message channel) is attached to the live link before
                        // the channel's subject is set, and kept as the session's sessionRef, where
                        // pushed messages are delivered.
                        SocketConnection baseConnection = actor.attachedConnection.get();
                        // Without an attached connection, sessionRef is left as it was and no
                        // channel is created.
                        if (baseConnection != null) {
                            ReplaySubject subject = ReplaySubject.create();
                            StateCallback callback = new StateCallback(coreState, 22);
                            TaskExecutor executor = coreState.executor;
                            List listeners = coreState.listeners;
                            BaseConnection newConnection = new BaseConnection(listeners, subject, callback, executor);
                            SocketConnection connection = baseConnection;
                            if (connection != null) {
                                newConnection.attach(connection);
                            }
                            newConnection.channel.subject = subject;
                            actor.sessionRef.set(newConnection);
                        }
                    }
                    return;
                }
            case 2:
                // A connection loss of this kind only notifies NoConnection and logs nothing,
                // unlike kind 0.
                this.actor.notifyEvent(AuthState.NoConnection);
                return;
            case 3:
                // Used by AuthFlowFunction to log a failed analytics-ids update. The error is
                // already handled upstream, so only a warning is written.
                this.actor.log.warn("Error on update analytics ids info.", (Throwable) item);
                return;
            case 4:
                this.actor.log.warn("Error on authentication in AuthenticationActor.", (Throwable) item);
                return;
            case 5:
                {
                    AuthResult result = (AuthResult) item;
                    GrowthSession actor = this.actor;
                    // Only ResultCode.OK stores the card as installationId and calls authenticate
                    // again. Every other code is ignored.
                    if (result.code == ResultCode.OK) {
                        actor.installationId = result.card;
                        actor.authenticate();
                    }
                    return;
                }
            case 6:
                {
                    ConnectionEvent connectionEvent = (ConnectionEvent) item;
                    GrowthSession actor = this.actor;
                    // Version and user settings are copied first. Kind 1 later reads userSettings,
                    // and kind 7 reads appVersion.
                    actor.appVersion = connectionEvent.appVersion;
                    actor.userSettings = connectionEvent.userSettings;
                    boolean initialized = connectionEvent.initialized;
                    // The initialized flag is applied only when a connection is attached. Without
                    // one, the value is dropped.
                    SocketConnection baseConnection = actor.attachedConnection.get();
                    if (baseConnection != null) {
                        SocketConnection connection = baseConnection;
                        if (connection != null) {
                            connection.initialized = initialized;
                        }
                    }
                    ThemeConfig themeConfig = connectionEvent.themeConfig;
                    // The theme is applied only when it is present and differs from the theme
                    // parsed from the stored themeConfig string. A null theme leaves both the
                    // holder and the stored value untouched.
                    if (themeConfig != null
                            && !Objects.equals(ThemeConverter.parse(actor.connectionManager.get("themeConfig", null)), themeConfig)) {
                        actor.requestFactory.themeHolder.update(themeConfig);
                        ProfileStore profileStore = actor.connectionManager;
                        // Only an exact ThemeConfig instance is serialized. A subclass throws
                        // IllegalArgumentException, but themeHolder has already received the
                        // update by that point.
                        if (!themeConfig.getClass().equals(ThemeConfig.class)) {
                            throw new IllegalArgumentException(MessageFormatter.format("Object with class ", String.valueOf(themeConfig.getClass()), " does not supported"));
                        }
                        String json;
                        try {
                            // The JSON has four keys, and a null colour list becomes JSON null.
                            // For example, primaryColors [1, 2] with no secondaryColors gives
                            // themePrimaryColors [1,2] and themeSecondaryColors null, plus the two
                            // content colours.
                            JsonObjectWriter writer = new JsonObjectWriter();
                            List primaryColors = themeConfig.primaryColors;
                            Object primaryValue;
                            if (primaryColors != null) {
                                JsonArrayWriter array = new JsonArrayWriter();
                                primaryValue = array;
                                for (Integer color : (List<Integer>) primaryColors) {
                                    array.add(color);
                                }
                            } else {
                                primaryValue = JsonObjectWriter.NULL;
                            }
                            writer.put(primaryValue, "themePrimaryColors");
                            List secondaryColors = themeConfig.secondaryColors;
                            Object secondaryValue;
                            if (secondaryColors != null) {
                                JsonArrayWriter array = new JsonArrayWriter();
                                secondaryValue = array;
                                for (Integer color : (List<Integer>) secondaryColors) {
                                    array.add(color);
                                }
                            } else {
                                secondaryValue = JsonObjectWriter.NULL;
                            }
                            writer.put(secondaryValue, "themeSecondaryColors");
                            writer.put(themeConfig.contentOnPrimaryColor, "contentOnPrimaryColor");
                            writer.put(themeConfig.contentOnSecondaryColor, "contentOnSecondaryColor");
                            json = writer.toString();
                        } catch (JsonException e) {
                            // When serialization fails, the warning is logged and null is stored
                            // under themeConfig, replacing any earlier stored theme.
                            ThemeConverter.log.warning(e);
                            json = null;
                        }
                        profileStore.put("themeConfig", json);
                    }
                    String token = connectionEvent.token;
                    // The token is saved only when the event carries one. A null token keeps
                    // whatever the store held.
                    if (token != null) {
                        actor.sessionStore.save(token);
                    }
                    return;
                }
            case 7:
                {
                    AppStatus appStatus = (AppStatus) item;
                    GrowthSession actor = this.actor;
                    // The mapping is: ordinal 1 gives OutdatedApp, 3 JustUpdatedApp, 4
                    // InvalidBundle and 5 AppDisabled, and each of these returns without
                    // subscribing. Only ordinals 0 and 2 set signedIn and reach subscribeSession.
                    // Any other ordinal returns silently.
                    int ordinal = appStatus.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            actor.notifyEvent(AuthState.OutdatedApp);
                            return;
                        }
                        if (ordinal != 2) {
                            AuthState state;
                            if (ordinal == 3) {
                                state = AuthState.JustUpdatedApp;
                            } else if (ordinal == 4) {
                                state = AuthState.InvalidBundle;
                            } else if (ordinal == 5) {
                                state = AuthState.AppDisabled;
                            } else {
                                return;
                            }
                            actor.notifyEvent(state);
                            return;
                        }
                        actor.signedIn = true;
                        actor.notifyEvent(AuthState.NewVersionAvailable);
                        String version = actor.appVersion;
                        // The version stored from the last ConnectionEvent is pushed to
                        // versionSubject only if it has text.
                        if (CollectionUtils.hasText(version)) {
                            actor.clock.versionSubject.onSuccess(version);
                        }
                    } else {
                        actor.signedIn = true;
                        actor.notifyEvent(AuthState.AppVersionActual);
                    }
                    // Reached only for ordinals 0 and 2, after signedIn has been set.
                    actor.subscribeSession();
                    return;
                }
            default:
                {
                    GrowthSession actor = this.actor;
                    // A dial is scheduled only when the session is disconnected, the tracker has
                    // started and its manager holds no connections. scheduleDial is passed 0L.
                    if (!actor.isConnected()) {
                        CommunicationClient policy = actor.tracker;
                        if (policy.started) {
                            ConnectionManager timer = policy.manager;
                            if (timer.connections.isEmpty()) {
                                timer.scheduleDial(0L);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
