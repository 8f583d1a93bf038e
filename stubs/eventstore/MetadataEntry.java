// Stand-in for Firebase transport (Firebase is not on the class path).
package eventstore;

/** One metadata name and value of a stored event. */
public final class MetadataEntry {
    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
