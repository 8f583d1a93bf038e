package repository;

/** A store of data fetched from the server. */
public interface Repository {
}
