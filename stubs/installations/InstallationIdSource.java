// Stand-in for Firebase Installations' API interface as Firebase Performance's module provides it
// (Firebase Installations is not on the class path).
package installations;

public interface InstallationIdSource {
}
