package app.progress;

/** A screen view that can show progress. */
public interface ProgressView {
}
