// Stand-in for Firebase Installations: the installation store lives in memory and the server
// cannot be reached, so registering an id or fetching a token always fails.
package installations;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The app's Firebase installation: its stored entry and the calls that would refresh it. */
public class InstallationsClient {
    /** Guards reads of the stored entry within this process. */
    public static final Object fidLock = new Object();

    public final App app;
    public final Store store = new Store();
    public final TokenUtils tokenUtils = new TokenUtils();
    public String cachedFid;
    public Exception lastError;
    public Entry lastEntry;

    public InstallationsClient(Context applicationContext) {
        this.app = new App(applicationContext);
    }

    /** Would register the id with the server; the server is not reachable here. */
    public Entry registerFid(Entry entry) throws InstallationsException {
        throw new InstallationsException();
    }

    /** Would fetch a fresh auth token from the server; the server is not reachable here. */
    public Entry fetchAuthToken(Entry entry) throws InstallationsException {
        throw new InstallationsException();
    }

    /** The stored installation id; fails when none was generated, as none can be registered here. */
    public Task<String> fetchId() {
        Entry entry = store.readEntry();
        if (entry.fid == null) {
            return Tasks.forException(new InstallationsException());
        }
        return Tasks.forResult(entry.fid);
    }

    public void saveEntry(Entry entry) {
        synchronized (fidLock) {
            store.entry = entry;
        }
    }

    public void updateFidListener(Entry previous, Entry updated) {
        lastEntry = updated;
    }

    public void updateCachedFid(String fid) {
        cachedFid = fid;
    }

    public void triggerOnException(Exception error) {
        lastError = error;
    }

    public void triggerOnStateReached(Entry entry) {
        lastEntry = entry;
        lastError = null;
    }

    /** The Firebase app this installation belongs to. */
    public static final class App {
        public final Context applicationContext;
        public boolean deleted;

        App(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public void checkNotDeleted() {
            if (deleted) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
        }
    }

    /** Stored installation: id and registration status (1 migrating, 2 not generated, 3 unregistered, 4 registered, 5 error). */
    public static final class Entry {
        public final String fid;
        public final int status;

        public Entry(String fid, int status) {
            this.fid = fid;
            this.status = status;
        }
    }

    /** Holds the stored entry. */
    public static final class Store {
        Entry entry = new Entry(null, 2);

        public Entry readEntry() {
            return entry;
        }
    }

    /** Token checks; no token is ever issued here, so every token counts as expired. */
    public static final class TokenUtils {
        public boolean isAuthTokenExpired(Entry entry) {
            return true;
        }
    }
}
