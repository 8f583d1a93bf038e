// Stand-in for Firebase datatransport's provider of its Uploader (datatransport is not on the class path).
package Q2;

import javax.inject.Provider;

/** Provides the uploader (a k_2). */
public interface l_2 extends Provider {
}
