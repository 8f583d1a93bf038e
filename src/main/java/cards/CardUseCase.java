package cards;

import app.context.ScreenContext;
import app.signup.ScreenController;

import factory.Dependencies;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The checkout's opener for its card and onboarding screens: Dependencies, with the names checkout
 * calls it by. request opens a screen for its result, run and complete open one and wait only for
 * it to end, and resolveWith (Dependencies') opens the add-card page for the given items.
 */
public class CardUseCase extends Dependencies {
    public final CardUseCase permissionFlow;

    public CardUseCase(ScreenContext context) {
        super(context);
        this.permissionFlow = this;
    }

    /** The same as open. */
    public Maybe request(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler);
    }

    /** Opens the screen and completes when it ends; its result is dropped. */
    public Completable run(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return open(parent, screenSupplier, handler).ignoreElement();
    }

    /** The same as run. */
    public Completable complete(ScreenController parent, Supplier screenSupplier, Consumer handler) {
        return run(parent, screenSupplier, handler);
    }
}
