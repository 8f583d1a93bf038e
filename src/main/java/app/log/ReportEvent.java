/*
 * A log event whose message repeats the name around the detail and then prints a payload. accept
 * always builds that message through toMessage and passes it to the printer, whatever the kind.
 * The kind changes only the text, as described on toMessage.
 */
package app.log;

import app.messages.MessageArg;

import java.util.Objects;

import logmessage.FormattedEvent;
import logmessage.LogEvent;

import app.protocol.Message2;

import app.protocol.ResponseMessage;

import printer.LogPrinter;

public final class ReportEvent implements LogEvent {
  public final String name;
  public final String detail;
  public final Message2 payload;
  public final int kind;

  public ReportEvent(String name, String detail, Message2 payload, int kind) {
    this.kind = kind;
    this.name = name;
    this.detail = detail;
    this.payload = payload;
  }

  @Override public void accept(LogPrinter printer) {
    switch(kind) {
      case 0: {
        FormattedEvent message = toMessage();
        message.accept(printer);
        return;
      }
      case 1: {
        FormattedEvent message = toMessage();
        message.accept(printer);
        return;
      }
      case 2: {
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

  /**
   * Kinds 0, 1 and 2 print the payload directly. Any other kind needs the payload to be a
   * ResponseMessage and adds its request id as "res#<id>".
   */
  public FormattedEvent toMessage() {
    switch (kind) {
      default: {
        // The cast throws ClassCastException when the payload is not a ResponseMessage. For
        // example, kind 3 with name "ws", detail "recv" and request id 7 gives the prefix "ws recv
        // ws res#7:".
        ResponseMessage entry = (ResponseMessage) payload;
        Long id = entry.requestId;
        Message2 entryMessage = entry.payload;
        // A null inner payload throws NullPointerException when the message is built, not when it
        // is printed.
        return new FormattedEvent("{} {} {} res#{}: {*}", new Object[] { name, detail, name, id, new MessageArg(1, Objects.requireNonNull(entryMessage)) });
      }
      case 2:
        return new FormattedEvent("{} {} {} {*}", new Object[] { name, detail, name, new MessageArg(1, Objects.requireNonNull(payload)) });
      case 1:
        return new FormattedEvent("{} {} {} {*}", new Object[] { name, detail, name, new MessageArg(1, Objects.requireNonNull(payload)) });
      case 0:
        return new FormattedEvent("{} {} {} {*}", new Object[] { name, detail, name, new MessageArg(1, Objects.requireNonNull(payload)) });
    }
  }
}
