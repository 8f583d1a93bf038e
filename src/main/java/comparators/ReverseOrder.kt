package comparators

/**
 * A [Comparator] that sorts in reverse natural order.
 */
object ReverseOrder : Comparator<Comparable<Any>> {
    /**
     * Swaps the operands, so no negation of compareTo is needed.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    /**
     * Reversing twice returns the NaturalOrder singleton.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
