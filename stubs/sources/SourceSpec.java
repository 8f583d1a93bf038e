// Stand-in for Play services' source description (the SDK part is not served).
package sources;

/** Describes where a value comes from. */
public interface SourceSpec {
}
