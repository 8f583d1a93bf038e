package app.repository;

/** The session's cache holder: what the payment methods holder keeps its cached methods in. */
public final class RepositoryHolder {
}
