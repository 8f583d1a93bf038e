package mappers;

import app.model.CancelDetails;
import app.util.LoadResult;
import io.reactivex.rxjava3.functions.Function;

/** Pairs a lookup's answer with the location it was asked for (kind 2): LoadResult(details, answer). */
public final class CardMapper implements Function {
    public final CancelDetails details;
    public final int kind;

    public CardMapper(CancelDetails details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return new LoadResult(details, answer);
    }
}
