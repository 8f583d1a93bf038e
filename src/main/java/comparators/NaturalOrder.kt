package comparators

/**
 * A [Comparator] that sorts in natural order.
 */
object NaturalOrder : Comparator<Comparable<Any>> {
    /**
     * Delegates to the receiver's own compareTo, so ties return 0.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns the shared ReverseOrder singleton instead of a new wrapper comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
