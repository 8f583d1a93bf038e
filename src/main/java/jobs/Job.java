package jobs;

/** A job of a session; done is written under the session lock. */
public final class Job {
    public boolean done;
}
