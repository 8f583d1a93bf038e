package descriptors;

/** Describes a serializable type; descriptors are compared by identity as cache keys. */
public interface TypeDescriptor {
}
