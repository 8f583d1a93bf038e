package holders;

import consume.Consumer;
import produce.Producer;

/** A state with who makes its values and who takes them. */
public final class StateHolder {
    public final Producer producer;
    public final Consumer consumer;

    public StateHolder(Producer producer, Consumer consumer) {
        this.producer = producer;
        this.consumer = consumer;
    }
}
