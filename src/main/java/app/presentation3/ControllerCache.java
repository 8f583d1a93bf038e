/*
 * Hands out screen controllers keyed by a ScreenController, and nothing is created until a caller
 * subscribes. getOrCreate packs the cache, key, factory and callback into a ControllerProvider and
 * wraps it in MaybeDefer. isCreatable gates creation on the map and on the key's finished flag,
 * and canRequest and request only forward to these two.
 */
package app.presentation3;

import app.signup.ScreenController;

import app.logging.EventTracker;

import app.scheduling.Scheduler2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class ControllerCache {
    public final EventTracker log = EventTracker.forClass(ControllerCache.class);
    /**
     * Raw map keyed by ScreenController; any value present for a key makes isCreatable return
     * false for it.
     */
    public final HashMap controllers = new HashMap();
    public final Scheduler2 scheduler;
    public int pendingCount = 0;

    public ControllerCache(Scheduler2 scheduler2) {
        this.scheduler = scheduler2;
    }

    public final boolean isCreatable(ScreenController screenController) {
        // A key with no mapped value and finished false gives true; a mapped value or finished
        // true gives false.
        return ((ScreenController) this.controllers.get(screenController)) == null && !screenController.finished;
    }

    public final Maybe getOrCreate(ScreenController key, Supplier controllerFactory, Consumer onCreated) {
        ControllerProvider controllerProvider = new ControllerProvider(this, key, controllerFactory, onCreated);
        return new MaybeDefer(controllerProvider);
    }

    /** Whether the screen may open a child now (see isCreatable). */
    public final boolean canRequest(ScreenController screenController) {
        return isCreatable(screenController);
    }

    /** Opens a child of the screen (see getOrCreate); emits the child's result. */
    public final Maybe request(ScreenController key, Supplier controllerFactory, Consumer onCreated) {
        return getOrCreate(key, controllerFactory, onCreated);
    }
}
