package listing;

/**
 * Orders services in the service list by three keys: key 0 first (higher first), then keys 1 and 2
 * (lower first).
 */
public interface ServiceSorter {
    long sortKey(Object service, int index);
}
