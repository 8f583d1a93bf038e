/*
 * Starts child screens through the shared ControllerCache. launch turns the cached child's result
 * into a Completable. openScreen builds the child with a DeferredCreator and reports its screen id
 * to a NavigationConsumer of kind 2, which starts the region picker, before mapping the result.
 */
package app.presentation3;

import app.context.ScreenContext;

import app.signup.DeferredCreator;
import app.signup.RequestScreen;
import app.signup.ScreenController;

import factory.ResultMapper;

import app.scheduling.Scheduler2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class ControllerLauncher {
    public final ControllerCache cache;
    public final ScreenContext context;
    public final Scheduler2 scheduler;

    public ControllerLauncher(ControllerCache controllerCache, ScreenContext resourceHolder, Scheduler2 scheduler2) {
        this.context = resourceHolder;
        this.scheduler = scheduler2;
        this.cache = controllerCache;
    }

    public final Completable launch(ScreenController screenController, Supplier supplier, Consumer consumer) {
        // Nothing runs until subscription. If the cache yields an empty Maybe because creation was
        // refused, the flat-mapped Completable simply completes.
        return new MaybeFlatMapCompletable(this.cache.getOrCreate(screenController, supplier, consumer), new ResultMapper(19));
    }

    public final Maybe openScreen(RequestScreen requestScreen, String str, String str2) {
        return this.cache.getOrCreate(requestScreen, new DeferredCreator(this, str, str2, 6), new NavigationConsumer(this, 2)).map(new ResultMapper(22));
    }
}
