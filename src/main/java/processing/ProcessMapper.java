package processing;

import java.util.function.Function;

/**
 * Maps one element of a stream being processed, by kind. Kind 9 passes on the fare looked up for
 * a wallet card as the entry of the wallet cards list; a card with no fare gives null.
 */
public final class ProcessMapper implements Function<Object, Object> {
    public final int kind;

    public ProcessMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return (app.fares.Fare) value;
    }
}
