package produce;

/** Makes the values of a state. */
public interface Producer {
    Object produce();
}
