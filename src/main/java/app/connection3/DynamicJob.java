/*
 * Wraps one of two kinds of connection job. In kind 0, payload is a JobStep that does the work and
 * source is an optional Supplier of its description. Any other kind treats payload as an
 * EnvelopeBatch, describes it by message count and id, and runs it through a deferred
 * SwitchSupplier built from this job and the client. Both kinds report themselves as blocking.
 */
package app.connection3;

import app.connection.ApiService;
import app.flow.SwitchSupplier;
import app.protocol.EnvelopeBatch;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;
import java.util.function.Supplier;

public final class DynamicJob implements ConnectionJob {
    public final int kind;
    public final Object payload, source;

    public DynamicJob(final int kind, final Object payload, final Object source) {
        this.kind = kind;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public final boolean isBlocking() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                final Supplier descriptionSupplier = (Supplier) this.source;
                // With no supplier, the description is null.
                return (descriptionSupplier != null) ? (String) descriptionSupplier.get() : null;
            default:
                final EnvelopeBatch envelope = (EnvelopeBatch) this.payload;
                final List messages = envelope.messages;
                // A null message list counts as zero: a batch with no list and id 7 is described
                // as "Envelope: envelopMessageCount=0 envelopeId=7".
                return "Envelope: envelopMessageCount=" + ((messages == null) ? 0 : messages.size()) + " envelopeId=" + envelope.id;
        }
    }

    @Override
    public final Completable execute(final ApiService client) {
        switch (this.kind) {
            case 0:
                return ((JobStep) this.payload).execute(client);
            default:
                // defer postpones building the inner Completable until subscription, so calling
                // execute() alone runs nothing.
                return Completable.defer(new SwitchSupplier(14, this, client));
        }
    }
}
