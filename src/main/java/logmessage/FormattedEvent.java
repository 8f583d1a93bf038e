package logmessage;

import printer.LogPrinter;

/**
 * A log entry made of a placeholder pattern and its arguments, handed to the printer as is.
 */
public final class FormattedEvent implements LogEvent {
  public final String pattern;
  public final Object[] args;

  public FormattedEvent(String pattern, Object[] args) {
    this.pattern = pattern;
    this.args = args;
  }

  @Override
  public void accept(LogPrinter printer) {
    printer.print(pattern, args);
  }
}
