// Stand-in for Firebase datatransport's WorkInitializer (datatransport is not on the class path).
package Q2;

/** Schedules the upload work that was pending when the app started. */
public interface m_2 {
}
