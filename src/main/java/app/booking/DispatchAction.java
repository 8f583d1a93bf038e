/*
 * An RxJava Action that performs one of many unrelated finishing steps, chosen by kind. These
 * steps include signalling subjects, clearing caches and stores, resetting presenter and startup
 * flags, rescheduling a remote config fetch with backoff, and flushing a chat send queue. The
 * target must have the type the kind expects; otherwise the cast throws ClassCastException. Kinds
 * above 28 and negative kinds all fall to the default, which closes a chat session.
 */
package app.booking;

import analytics.Analytics;
import app.cache.AddressCache;
import app.cache.CompanyCache;
import app.cache.MessageStore;
import app.cache.StateCache;
import app.chat.ChatMessageQueue;
import app.chat.ChatSession;
import app.checkout.CheckoutFlag;
import app.checkout.CheckoutState;
import app.common.CompletionSignal;
import app.delivery.DeliveryFormPresenter;
import app.delivery.DeliveryPresenter;
import app.core.ApplicationComponent;
import app.di.ComponentErrorHandler;
import app.events.SignupEvent;
import app.events.SignupState;
import events.HostErrorEvent;
import app.messages.OrderChatMessage;
import app.connectivity.RemoteConfigScheduler;
import app.requests.RequestState;
import app.route.RouteItem;
import app.signup.ScreenController;
import app.signup.SignupFormPresenter;
import app.signup.SignupPresenter;
import app.signup.UpdateDialogPresenter;
import app.startup.StartupController;
import app.startup.StartupCoordinator;
import app.startup.StartupFlow;
import app.startup.StartupLoader;
import app.startup.StartupScreen;
import app.startup.StartupStep;
import app.startup.StartupTask;
import app.tracking.CompletableTracker;
import app.tracking.SingletonHolder;
import app.tracking.TrackedCompletableObserver;
import app.wrapper.OutgoingMessage;

import backoff.Backoff;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import settings.ConfigHolder;

public final class DispatchAction implements Action {

    public final Object target;
    public final int kind;

    public DispatchAction(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    // Each kind runs a different completion step on its target.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BehaviorSubject) ((DeliveryOrderLoader) this.target).source).onNext(SingletonHolder.INSTANCE);
                return;

            case 1:
                ((MaybeSubject) this.target).onComplete();
                return;

            case 2:
                CompletionSignal signal = (CompletionSignal) this.target;
                synchronized (signal) {
                    try {
                        // The loop rechecks done after every wake, so a spurious wakeup goes back
                        // to waiting. The thread leaves only when done is true or on interrupt.
                        while (!signal.done) {
                            signal.wait();
                        }
                    } catch (InterruptedException ignored) {
                        // On interrupt the flag is restored and the action returns without done
                        // being set.
                        Thread.currentThread().interrupt();
                    }
                }
                return;

            case 3:
                RemoteConfigScheduler scheduler = (RemoteConfigScheduler) this.target;
                ConfigHolder state = scheduler.settings;
                // With no settings (stopped) nothing is scheduled and the backoff is left unchanged.
                if (state != null) {
                    long delay = RemoteConfigScheduler.nextDelayMs(state);
                    Backoff backoff = scheduler.backoff;
                    // Without a computed delay the next backoff step is used, otherwise at least a minute.
                    if (delay == 0L) {
                        // Uses the delay at the current index, then advances the index, capped at
                        // lastIndex. For example, with lastIndex 3, index 2 uses delays[2] and moves
                        // to 3; every later call reuses delays[3].
                        int index = backoff.index;
                        long nextDelay = backoff.delays[index];
                        backoff.index = Math.min(backoff.index = index + 1, backoff.lastIndex);
                        scheduler.postFetch(nextDelay);
                    } else {
                        // A computed delay resets the backoff, so the next zero-delay run starts
                        // again from delays[0].
                        backoff.index = 0;
                        // For example, a delay of 30000 posts a fetch in 60000 ms, and a delay of
                        // 90000 posts it in 90000 ms.
                        scheduler.postFetch(Math.max(60000L, delay));
                    }
                }
                return;

            case 4:
                ((SignupFormPresenter) this.target).setState(SignupState.SHOW_PROGRESS, Boolean.FALSE);
                return;

            case 5:
                SignupPresenter signupPresenter = (SignupPresenter) this.target;
                // loading is cleared before the hide event and update, so both run with the
                // presenter no longer marked as loading.
                signupPresenter.loading = false;
                signupPresenter.dispatch(SignupEvent.HIDE_PROGRESS);
                signupPresenter.update();
                return;

            case 6:
                ((UpdateDialogPresenter) this.target).logoutInProgress = false;
                return;

            case 7:
                ((StartupTask) this.target).refresh();
                return;

            case 8:
                ((StartupTask) this.target).release();
                return;

            case 9:
                ApplicationComponent applicationComponent = ((StartupController) this.target).activity.component;
                // The sync result is ignored on success. Errors go to ComponentErrorHandler, and
                // the subscription is not kept.
                applicationComponent.sync()
                        .subscribe(Functions.EMPTY_ACTION,
                                new ComponentErrorHandler(applicationComponent, 1));
                return;

            case 10:
                StartupStep startupStep = (StartupStep) this.target;
                startupStep.running = false;
                startupStep.proceed();
                return;

            case 11:
                ((StartupLoader) this.target).pending = null;
                return;

            case 12:
                ((StartupScreen) this.target).view.setLoading(false);
                return;

            case 13:
                ((StartupFlow) this.target).finish(false);
                return;

            case 14:
                StartupCoordinator coordinator = (StartupCoordinator) this.target;
                ScreenController screenController = coordinator.screenController;
                // A coordinator without a screen controller skips the destroy step but still
                // completes.
                if (screenController != null) {
                    screenController.destroy();
                }
                coordinator.completed = true;
                // The completed flag is set before navigation and complete() run.
                coordinator.getNavigator().openNext();
                coordinator.complete();
                return;

            case 15:
                // The target must be a String; it is passed with code 6 into the tracked event.
                Analytics.track("Trip_AppReviewRequest", new HostErrorEvent((String) this.target, 6));
                return;

            case 16:
                ((RouteItem) this.target).subject = null;
                return;

            case 17:
                ((Map) this.target).clear();
                return;

            case 18:
                CompanyCache companyCache = (CompanyCache) this.target;
                // Both collections are emptied before the emit, so subscribers receive the values
                // view of an empty entries map.
                companyCache.entries.clear();
                companyCache.index.clear();
                Collection collection = companyCache.entries.values();
                companyCache.updates.onNext(collection);
                return;

            case 19:
                StateCache stateCache = (StateCache) this.target;
                // All six collections are emptied. Unlike kinds 18 and 21, nothing is emitted to
                // observers.
                stateCache.index.clear();
                stateCache.entries.clear();
                stateCache.pending.clear();
                stateCache.active.clear();
                stateCache.expired.clear();
                stateCache.observers.clear();
                return;

            case 20:
                MessageStore messageStore = (MessageStore) this.target;
                messageStore.messages.clear();
                messageStore.drafts.clear();
                return;

            case 21:
                AddressCache addressCache = (AddressCache) this.target;
                HashMap entries = addressCache.entries;
                entries.clear();
                // For a HashMap, values() is a live view. The emitted collection is empty now but
                // reflects later additions to entries.
                addressCache.changes.onNext(entries.values());
                return;

            case 22:
                ((DeliveryPresenter) this.target).setState(CheckoutState.SHOW_PROGRESS, Boolean.FALSE);
                return;

            case 23:
                ((DeliveryFormPresenter) this.target).setState(CheckoutFlag.ENABLE_ACTION, Boolean.TRUE);
                return;

            case 24:
                ((RequestState) this.target).inFlight = false;
                return;

            case 25:
                ((CompletableSubject) this.target).onComplete();
                return;

            case 26:
                TrackedCompletableObserver trackedCompletableObserver = (TrackedCompletableObserver) this.target;
                CompletableTracker completableTracker = trackedCompletableObserver.owner;
                // The observer is detached from its tracker's bookkeeping, both the disposables
                // and the pending entry, before its upstream is disposed.
                completableTracker.disposables.delete(trackedCompletableObserver.upstream);
                completableTracker.pending.remove(trackedCompletableObserver.done);
                trackedCompletableObserver.upstream.dispose();
                return;

            case 27:
                ((HttpURLConnection) this.target).disconnect();
                return;

            case 28:
                ChatMessageQueue queue = (ChatMessageQueue) this.target;
                // sending is cleared before the flush starts.
                queue.sending = false;
                CopyOnWriteArrayList<OrderChatMessage> messages = (CopyOnWriteArrayList<OrderChatMessage>) queue.queue;
                // A CopyOnWriteArrayList iterator walks a snapshot, so removing each message while
                // iterating does not throw. Messages added during the loop are not in the snapshot
                // and stay queued. For example, with [a, b] queued and c added mid-loop, only c
                // remains afterwards.
                Iterator<OrderChatMessage> it = messages.iterator();
                while (it.hasNext()) {
                    OrderChatMessage next = it.next();
                    ((MessageStore) queue.store.get()).add(new OutgoingMessage(next, queue.channel));
                    messages.remove(next);
                }
                return;

            default:
                ((ChatSession) this.target).closed = true;
                return;
        }
    }
}
