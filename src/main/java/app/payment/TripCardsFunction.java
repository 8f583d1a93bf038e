/*
 * Turns a list into a Maybe through the owner's card use case, by kind. Kind 0 launches through
 * the use case's launcher with a list supplier and a result handler and reshapes the outcome with
 * mapOptional. Every other kind hands the list straight to resolveWith. WalletCardActions builds
 * it with kinds 0 and 1 as callbacks for the favorites store.
 */
package app.payment;

import cards.CardUseCase;
import factory.IndexedListSupplier;
import factory.ResultHandler;
import java.util.List;
import java.util.function.Function;
import results.ResultFunctions;

public final class TripCardsFunction implements Function {

    public final int kind;
    public final CheckoutViewModel owner;
    public TripCardsFunction(CheckoutViewModel owner, int kind){
        this.kind=kind;
        this.owner = owner;
    }

    /**
     * This override and compose only forward to the interface defaults and add no behavior.
     */
    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object o) {
        List items = (List)o;
        switch (kind){
            default:
                return owner.onboardingUseCase.resolveWith(owner, items);
            case 0: {
                CardUseCase useCase = owner.onboardingUseCase;
                IndexedListSupplier task = new IndexedListSupplier(useCase, items, 3);
                ResultHandler fallback = new ResultHandler(useCase, 24);
                return useCase.launcher.launch(owner, task, fallback).mapOptional(new ResultFunctions(13));
            }
        }
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
