package app.options;

import io.reactivex.rxjava3.functions.Function;
import java.util.Set;

/** A read-only set of options, each value kept under the priority it was set with. */
public interface Options {
    /** An integer option; absent means -1 to its readers. */
    OptionKey INT_VALUE = new OptionKey("app.options.intValue");
    /** A count option; absent means 0 to its readers. */
    OptionKey COUNT = new OptionKey("app.options.count");

    boolean contains(OptionKey key);

    /** The value with the highest priority; throws IllegalArgumentException when absent. */
    Object get(OptionKey key);

    /** The value with the highest priority, or fallback when absent. */
    Object getOrDefault(OptionKey key, Object fallback);

    /** The value set under exactly this priority; throws IllegalArgumentException when absent. */
    Object getWithPriority(OptionKey key, ResultSource priority);

    /** The highest priority the key is set with; throws IllegalArgumentException when absent. */
    ResultSource priorityOf(OptionKey key);

    /** Every priority the key is set with (empty when absent). */
    Set<ResultSource> prioritiesOf(OptionKey key);

    Set<OptionKey> keys();

    /** Hands each key to visitor, in key order. */
    void visit(Function<? super OptionKey, ?> visitor);
}
