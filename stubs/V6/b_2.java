// Stand-in for Firebase (Firebase is not on the class path): its component container.
package V6;

/** Gives the components a component is built from. */
public interface b_2 {
    <T> T get(Class<T> type);
}
