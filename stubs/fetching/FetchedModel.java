// Stand-in for the card scanner's downloaded model description: the model files cannot be fetched here, so a model is
// only ever a local file.
package fetching;

import java.io.File;

/** A machine-learning model on disk: its name, version and file. */
public final class FetchedModel {
    public final String name;
    public final String version;
    public final File file;

    public FetchedModel(String name, String version, File file) {
        this.name = name;
        this.version = version;
        this.file = file;
    }
}
