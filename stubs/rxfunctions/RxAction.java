// Stand-in for Firebase In-App Messaging: the RxJava 2 Action it bundles.
package rxfunctions;

/** Work with no input and no result. */
public interface RxAction {
    void run() throws Exception;
}
