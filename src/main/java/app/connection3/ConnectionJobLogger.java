package app.connection3;

import app.log.FormattedLogMessage;
import app.log.LogMessage;
import app.log.output.LogOutput;

/**
 * Log line for one job: kind 0 says queueing, 1 forwarding, any other handling; the loop is
 * identified by the publisher's hashCode.
 */
public final class ConnectionJobLogger implements LogMessage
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
    public final void appendTo(LogOutput event) {
        switch (this.kind) {
            case 0:
                this.createLogMessage().appendTo(event);
                return;
            case 1:
                this.createLogMessage().appendTo(event);
                return;
            default:
                this.createLogMessage().appendTo(event);
        }
    }

    /**
     * Nothing here runs at construction; describe() is called only when appendTo asks for the
     * message.
     */
    public final FormattedLogMessage createLogMessage() {
        final JobPublisher currentPublisher = this.publisher;
        final ConnectionJob currentJob = this.job;
        switch (this.kind) {
            case 0:
                return new FormattedLogMessage("Connection loop {} queueing job: {}",
                        new Object[]{currentPublisher.hashCode(), currentJob.describe()});
            case 1:
                return new FormattedLogMessage("Connection loop {} forwarding job: {}",
                        new Object[]{currentPublisher.hashCode(), currentJob.describe()});
            default:
                return new FormattedLogMessage("Connection loop {} handling job: {}",
                        new Object[]{currentPublisher.hashCode(), currentJob.describe()});
        }
    }
}
