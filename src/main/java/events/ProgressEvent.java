package events;

/** Keys of a screen's progress indicator: its payload says whether it shows. */
public enum ProgressEvent {
    SHOW_PROGRESS,
}
