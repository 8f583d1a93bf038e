// Stand-in for the FirebaseApp that Firebase Performance's module provides (FirebaseApp is not on
// the class path).
package core;

public final class AppInstance {
}
