package comparison;

/** One step of a chained comparison: given the result so far, gives the result with this step. */
public interface ValueComparator {
    Object compare(Object first, Object second, Object result);
}
