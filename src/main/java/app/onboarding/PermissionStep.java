package app.onboarding;

import cards.CardUseCase;

import io.reactivex.rxjava3.functions.Function;

import java.util.function.Supplier;

/**
 * Builds the screen that asks for a permission before a preorder: check gives the screen for the
 * use case (its result is the permission answer). kind is the caller's step.
 */
public final class PermissionStep implements Supplier {
    public final int kind;
    public final CardUseCase useCase;
    public final Function check;

    public PermissionStep(int kind, CardUseCase useCase, Function check) {
        this.kind = kind;
        this.useCase = useCase;
        this.check = check;
    }

    @Override
    public Object get() {
        try {
            return check.apply(useCase);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
