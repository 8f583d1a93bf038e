/*
 * Runs the create-or-refuse step behind ControllerCache.getOrCreate each time its deferred Maybe
 * is subscribed. When the key is creatable, it builds the child from the factory and attaches two
 * cache callbacks. It then registers the child under the key, reports the child's screen id to
 * onCreated, and returns the child's result subject wrapped together with a release action. A
 * refusal is reported to the log and yields an empty Maybe.
 */
package app.presentation3;

import app.flow.DispatchAction;
import app.rx.CancellableMaybe;
import app.signup.ScreenController;

import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.HashMap;
import java.util.function.Consumer;

public final class ControllerProvider implements Supplier {
    public final ControllerCache cache;
    public final ScreenController controller;
    public final java.util.function.Supplier controllerFactory;
    public final Consumer onCreated;

    public ControllerProvider(ControllerCache cache, ScreenController controller, java.util.function.Supplier controllerFactory, Consumer onCreated) {
        this.cache = cache;
        this.controller = controller;
        this.controllerFactory = controllerFactory;
        this.onCreated = onCreated;
    }

    @Override
    public final Object get() {
        ControllerCache controllerCache = this.cache;
        ScreenController controller = this.controller;
        boolean isCreatable = controllerCache.isCreatable(controller);
        HashMap hashMap = controllerCache.controllers;
        if (isCreatable) {
            // A null from the factory skips all registration and falls through to the empty result
            // without logging.
            ScreenController screenController = (ScreenController) this.controllerFactory.get();
            if (screenController != null) {
                CacheCallback startCallback = new CacheCallback(controllerCache, 0);
                CacheCallback finishCallback = new CacheCallback(controllerCache, 1);
                screenController.startCallback = startCallback;
                screenController.finishCallback = finishCallback;
                // Brackets the registration and onCreated call. For example, a count of 0 becomes
                // 1 here and returns to 0 below. The scheduler is touched only on those zero
                // edges, and only for a null check.
                int previous = controllerCache.pendingCount;
                controllerCache.pendingCount = previous + 1;
                if (previous == 0) {
                    controllerCache.scheduler.getClass();
                }
                // The child is stored before onCreated runs. A nested getOrCreate for the same key
                // during that call therefore sees the key as taken and is refused.
                hashMap.put(controller, screenController);
                this.onCreated.accept(screenController.getScreenId());

                int remaining = controllerCache.pendingCount - 1;
                controllerCache.pendingCount = remaining;
                if (remaining == 0) {
                    controllerCache.scheduler.getClass();
                }

                // Release action built from the cache and key, handed to CancellableMaybe together
                // with the result subject.
                DispatchAction releaseAction = new DispatchAction(9, controllerCache, controller);
                MaybeSubject maybeSubject = screenController.resultSubject;
                maybeSubject.getClass();

                return new CancellableMaybe(maybeSubject, releaseAction);
            }
        } else {
            // The message carries the finished flag and whatever child is currently mapped, which
            // shows which of the two conditions refused creation.
            RuntimeException runtimeException = new RuntimeException("Can't create controller: isFinished() = " + controller.finished + " child = " + ((ScreenController) hashMap.get(controller)));
            controllerCache.log.report(runtimeException);
        }
        // Reached both on refusal and when the factory returned null.
        return MaybeEmpty.INSTANCE;
    }
}
