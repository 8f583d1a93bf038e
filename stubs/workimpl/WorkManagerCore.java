// Stand-in for androidx.work's WorkManagerImpl (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code): only the work database,
// the constraint trackers and the task executor that workers.TaskRunnable kind 0 reads.
package workimpl;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The work manager of the process: its work entries, constraint states and background dispatcher. */
public final class WorkManagerCore {
    /** A scheduled piece of work: its id and the constraints (such as "network") it needs. */
    public static final class WorkEntry {
        public final String id;
        public final Set<String> requiredConstraints;

        public WorkEntry(String id, Set<String> requiredConstraints) {
            this.id = id;
            this.requiredConstraints = requiredConstraints;
        }
    }

    /** Work entries by id. */
    public static final class WorkEntryDao {
        private final Map<String, WorkEntry> entries = new ConcurrentHashMap<>();

        public WorkEntry getWorkEntry(String id) {
            return entries.get(id);
        }

        public void insert(WorkEntry entry) {
            entries.put(entry.id, entry);
        }
    }

    /** The work database. */
    public static final class WorkDatabase {
        private final WorkEntryDao dao = new WorkEntryDao();

        public WorkEntryDao workEntryDao() {
            return dao;
        }
    }

    /** The constraints that are met now. */
    public static final class Trackers {
        public final Set<String> metConstraints = Collections.synchronizedSet(new HashSet<>());
    }

    /** Where work-library tasks run. */
    public static final class TaskExecutor {
        public final CoroutineDispatcher taskCoroutineDispatcher =
                ExecutorsKt.from(Executors.newSingleThreadExecutor());
    }

    private static WorkManagerCore instance;

    public final WorkDatabase database = new WorkDatabase();
    public final Trackers trackers = new Trackers();
    public final TaskExecutor workTaskExecutor = new TaskExecutor();

    private WorkManagerCore() {
    }

    public static synchronized WorkManagerCore getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerCore();
        }
        return instance;
    }
}
