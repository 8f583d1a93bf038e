// Stand-in for Firebase's deferred component provider (com.google.firebase.inject.Provider, not on
// the class path): gives the component once it is available, else null.
package app.callback;

public interface DeferredProvider<T> {
    T get();
}
