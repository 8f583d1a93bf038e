package printer;

/**
 * Writes one log line from a pattern whose "{}" placeholders take the arguments in order ("{*}"
 * takes a message argument written out in full).
 */
public interface LogPrinter {
  void print(String pattern, Object[] args);
}
