package app.dispatch5;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import app.registry.OperationResult;

/**
 * Folds results, by kind. Kind 9 (and any other): the results of deleting each card of a group (a
 * list of OperationResult) become the group's result, the first that is not OK, or OK when all
 * are.
 */
public final class DispatchFunctions implements Function {
    public final int kind;

    public DispatchFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        for (Object result : (List) value) {
            if (result != OperationResult.OK) {
                return result;
            }
        }
        return OperationResult.OK;
    }
}
