/*
 * Saves and restores a list of arbitrary entries through Java externalization. writeExternal puts
 * the count first and then each entry in list order; readExternal reads the count back and then
 * that many objects.
 */
package app.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/** Externalized list of metadata entries: a count, then each entry as a serialized object. */
public final class MetadataCollection implements Externalizable {
    public List metadata = new ArrayList();

    /**
     * Externalization needs this public no-argument constructor to recreate the object before
     * readExternal fills it.
     */
    public MetadataCollection() {
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(metadata.size());
        for (Object entry : metadata) {
            out.writeObject(entry);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Entries are appended to whatever the list already holds, and a zero or negative count
        // adds nothing.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            try {
                metadata.add(in.readObject());
            } catch (ClassNotFoundException e) {
                throw new IOException("Unknown metadata entry class", e);
            }
        }
    }
}
