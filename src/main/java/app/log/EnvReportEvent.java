/*
 * A log event that formats as name, detail, name again, then "env#<timestamp>-<label>:" and the
 * payload. Both kinds produce identical output. accept builds the message and hands it to the
 * printer.
 */
package app.log;

import app.messages.MessageArg;

import java.util.Objects;

import logmessage.FormattedEvent;
import logmessage.LogEvent;

import app.protocol.Message2;

import printer.LogPrinter;

public final class EnvReportEvent implements LogEvent {
  public final String name;
  public final String detail;
  public final long timestamp;
  public final String label;
  public final Message2 payload;
  public final int kind;

  public EnvReportEvent(String name, String detail, long timestamp, String label, Message2 payload,
      int kind) {
    this.kind = kind;
    this.name = name;
    this.detail = detail;
    this.timestamp = timestamp;
    this.label = label;
    this.payload = payload;
  }

  @Override public void accept(LogPrinter printer) {
    switch(kind) {
      case 0: {
        FormattedEvent message = toMessage();
        message.accept(printer);
        return;
      }
      default: {
        FormattedEvent message = toMessage();
        message.accept(printer);
        return;
      }
    }
  }

  public FormattedEvent toMessage() {
    switch (kind) {
      default: {
        Long boxedTimestamp = timestamp;

        String currentLabel = label;

        // requireNonNull makes a null payload throw NullPointerException here, when the message is
        // built. For example, name "ws", detail "open", timestamp 12 and label "a" give the prefix
        // "ws open ws env#12-a:".
        return new FormattedEvent("{} {} {} env#{}-{}: {*}", new Object[] { name, detail, name, boxedTimestamp, currentLabel, new MessageArg(1, Objects.requireNonNull(payload)) });
      }
      case 0: {
        Long boxedTimestamp = timestamp;

        String currentLabel = label;

        return new FormattedEvent("{} {} {} env#{}-{}: {*}", new Object[] { name, detail, name, boxedTimestamp, currentLabel, new MessageArg(1, Objects.requireNonNull(payload)) });
      }
    }
  }
}
