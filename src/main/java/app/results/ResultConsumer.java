package app.results;

import app.inappmessaging.CombinedSource;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 7: the destination's region info arrived, so the source's state becomes STATE_REGION_INFO_OK. */
public final class ResultConsumer implements Consumer {
    public final CombinedSource source;
    public final int kind;

    public ResultConsumer(CombinedSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        source.setState("STATE_REGION_INFO_OK");
    }
}
