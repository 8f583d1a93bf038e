// Stand-in for the card scanner's model file reader: maps a model file on disk into memory.
package reader;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import fetching.FetchedModel;

/** Reads model files into memory. */
public final class ModelReader {
    public final Context context;

    public ModelReader(Context context) {
        this.context = context;
    }

    /** The model file's bytes, mapped read-only; null when the model has no file. */
    public ByteBuffer read(FetchedModel model) throws IOException {
        if (model.file == null || !model.file.isFile()) {
            return null;
        }
        try (FileInputStream input = new FileInputStream(model.file); FileChannel channel = input.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        }
    }
}
