// Stand-in for the card scanner's model error; kind 0: the model to read is not a fetched model.
package common;

/** A model could not be read; kind tells why (0: not a fetched model). */
public final class ModelException extends Exception {
    public final int kind;

    public ModelException(int kind) {
        super(kind == 0 ? "Model is not a fetched model" : "Model error " + kind);
        this.kind = kind;
    }
}
