// Stand-in for the provider factories of the app's bundled dependency wiring, as the code names their type.
package E6;

import javax.inject.Provider;

/** A provider made once and shared by the components that need what it gives. */
public interface e_2 extends Provider {
}
