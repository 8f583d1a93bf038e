// Stand-in for Firebase (Firebase is not on the class path): its component factory.
package R4;

import V6.b_2;

/** Builds a component from the container. */
public interface d_2 {
    Object b(b_2 container);
}
