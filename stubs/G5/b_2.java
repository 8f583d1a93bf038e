// Stand-in for Firebase's com.google.firebase.inject.Provider (Firebase components are not on the class path).
package G5;

/** Provides a component. */
public interface b_2 {
    Object get();
}
