// Stand-in for the Facebook SDK (the SDK is not available here): the ANR reporter's callback.
package j2;

/** Called with each ANR found; without the SDK nothing is sent. */
public final class m_2 {
    public void a(Object anr) {
    }
}
