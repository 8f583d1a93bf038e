package state;

/** The producer and consumer a state is built from. */
public final class StateParts {
    public final Object producer;
    public final Object consumer;

    public StateParts(Object producer, Object consumer) {
        this.producer = producer;
        this.consumer = consumer;
    }
}
