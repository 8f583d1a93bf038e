package app.experiments;

/** The A/B experiment groups the session is in. */
public final class ExperimentsProvider {
}
