/*
 * Forwards each provider request to TopUpProcessor.send and returns the resulting Single as the
 * source of the chain's next step.
 */
package topupflow;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import topup.TopUpProcessor;

/** Kind 1: sends a provider's request through the processor. */
public final class ProcessorStep implements Function<Object, SingleSource<Object>> {
    public final TopUpProcessor processor;
    public final int kind;

    public ProcessorStep(TopUpProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> apply(Object request) {
        // Only kind 1 is defined; other kinds throw on each call instead of at construction.
        if (kind != 1) {
            throw new IllegalArgumentException("ProcessorStep: unknown kind " + kind);
        }
        return processor.send(request);
    }
}
