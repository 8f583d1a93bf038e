// Stand-in for a fragment-library callback type the shrinker merged into app holders; it has no members
// callers use.
package W1;

public interface i {
}
