// Stand-in for the card scanner's interpreter options: there is no inference engine here; it only holds the thread count.
package inference;

/** Options for running a model. */
public final class InterpreterOptions {
    public int threads = 1;
}
