// Stand-in for a kotlinx Flow of stored values, as the data store hands it out.
package streams;

/** A stream of the stored value: collectors get the current value and each later one. */
public interface ValueStream {
}
