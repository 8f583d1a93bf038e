package responses;

/** Where a repository's server responses come from. */
public interface ResponseSource {
}
