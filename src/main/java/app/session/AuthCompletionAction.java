/*
 * Completion callbacks for a GrowthSession, with the kind number given at construction choosing
 * what run does. Depending on the kind, run notifies the session of an AuthState, sets fields such
 * as signInDisposable or pendingConnect to null, resets signedIn, or wipes stored credentials.
 * Each instance is bound to one session and one kind, so the same class serves many stream
 * completions.
 */
package app.session;

import app.dispatch.ActionDispatcher;
import app.storage.ProfileCache;

import io.reactivex.rxjava3.functions.Action;

public final class AuthCompletionAction implements Action {

    /**
     * Selects the branch in run; values 0 to 13 have their own branches and any other value falls
     * through to setState(3).
     */
    public final int kind;
    public final GrowthSession actor;

    public AuthCompletionAction(GrowthSession growthSession, int i) {
        this.kind = i;
        this.actor = growthSession;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.actor.notifyEvent(AuthState.NoConnection);
                return;
            case 1:
                this.actor.signInDisposable = null;
                return;
            case 2:
                this.actor.notifyEvent(AuthState.NoConnection);
                return;
            case 3:
                GrowthSession growthSession = this.actor;
                growthSession.pendingConnect = null;
                growthSession.lastRequest = null;
                return;
            case 4:
                this.actor.notifyEvent(AuthState.Connected);
                // Listeners receive Connected before connect runs.
                this.actor.connect();
                return;
            case 5:
                this.actor.signedIn = false;
                return;
            case 6:
                GrowthSession growthSession2 = this.actor;
                growthSession2.pendingSignIn = null;
                growthSession2.signInRequest = null;
                return;
            case 7:
                this.actor.signInSubscription = null;
                return;
            case 8:
                this.actor.connectSubscription = null;
                return;
            case 9:
                this.actor.signedIn = false;
                return;
            case 10:
                this.actor.notifyEvent(AuthState.LogoutAccount);
                return;
            case 11:
                GrowthSession growthSession3 = this.actor;
                // The pending install and all three credentials are dropped but installationId is
                // kept, so the authPermitId written below still holds the current installation id,
                // or null when there is none.
                growthSession3.pendingInstall = null;
                growthSession3.clientKey = null;
                growthSession3.clientSecret = null;
                growthSession3.signingKey = null;
                ProfileCache profileCache = growthSession3.connectionManager.cache;
                // Empties the cache holder, then hands each cached item to an ActionDispatcher of
                // kind 1.
                profileCache.holder.clear();
                profileCache.items.values().forEach(new ActionDispatcher(1));
                growthSession3.connectionManager.put("authPermitId", growthSession3.installationId != null ? growthSession3.installationId.toString() : null);
                return;
            case 12:
                this.actor.notifyEvent(AuthState.SwitchProfile);
                return;
            case 13:
                this.actor.clearSession();
                return;
            default:
                this.actor.setState(3);
                return;
        }
    }
}
