package lists;

/** Hears the messages logged while a list's work runs, with the time they were logged at (ms). */
public interface ListHook {
    void onMessage(long time, String message);
}
