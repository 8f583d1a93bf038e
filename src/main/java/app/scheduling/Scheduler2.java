package app.scheduling;

/** Runs a screen launcher's work on the main thread; the launcher's activity router is one. */
public interface Scheduler2 {
}
