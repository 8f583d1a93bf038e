package app.work;

/** Marks one run of a work item. */
public final class RunToken {
    public final String workId;

    public RunToken(String workId) {
        this.workId = workId;
    }
}
