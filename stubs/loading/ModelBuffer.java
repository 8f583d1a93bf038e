// Stand-in for the card scanner's loaded model: the model's bytes and how to run it.
package loading;

import java.nio.ByteBuffer;

import inference.InterpreterOptions;

/** A model read into memory, with the options to run it with. */
public final class ModelBuffer {
    public final ByteBuffer buffer;
    public final InterpreterOptions options;

    public ModelBuffer(ByteBuffer buffer, InterpreterOptions options) {
        this.buffer = buffer;
        this.options = options;
    }
}
