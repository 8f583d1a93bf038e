package logmessage;

import printer.LogPrinter;

/**
 * A log entry that builds its text only when a printer asks for it.
 */
public interface LogEvent {
  void accept(LogPrinter printer);
}
