// Stand-in for Firebase datatransport's provider of its WorkInitializer (datatransport is not on the class path).
package P2;

import javax.inject.Provider;

/** Provides the work initializer (a Q2.m_2). */
public interface c_2 extends Provider {
}
