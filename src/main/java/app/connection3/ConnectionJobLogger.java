/*
 * Builds the trace message that JobPublisher logs for a connection job. The kind picks the verb: 0
 * gives queueing, 1 gives forwarding and any other value gives handling. The message names the
 * publisher by its hashCode and the job by describe(). Because accept() formats the message only
 * when it is called, describe() runs only when the log event is consumed.
 */
package app.connection3;

import logmessage.FormattedEvent;
import logmessage.LogEvent;
import printer.LogPrinter;

public final class ConnectionJobLogger implements LogEvent
{
    public final int kind;
    public final JobPublisher publisher;
    public final ConnectionJob job;

    public ConnectionJobLogger(JobPublisher publisher, ConnectionJob job, int kind) {
        this.kind = kind;
        this.publisher = publisher;
        this.job = job;
    }

    @Override
    public final void accept(LogPrinter event) {
        // All three branches do the same thing; kind matters only inside createLogMessage().
        switch (this.kind) {
            case 0:
                this.createLogMessage().accept(event);
                return;
            case 1:
                this.createLogMessage().accept(event);
                return;
            default:
                this.createLogMessage().accept(event);
        }
    }

    public final FormattedEvent createLogMessage() {
        final JobPublisher currentPublisher = this.publisher;
        final ConnectionJob currentJob = this.job;
        switch (this.kind) {
            case 0:
                return new FormattedEvent("Connection loop {} queueing job: {}",
                        new Object[]{currentPublisher.hashCode(), currentJob.describe()});
            case 1:
                return new FormattedEvent("Connection loop {} forwarding job: {}",
                        new Object[]{currentPublisher.hashCode(), currentJob.describe()});
            default:
                return new FormattedEvent("Connection loop {} handling job: {}",
                        new Object[]{currentPublisher.hashCode(), currentJob.describe()});
        }
    }
}
