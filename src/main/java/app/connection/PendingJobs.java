package app.connection;

import app.connection3.ConnectionJob;

import java.util.ArrayList;

/** Jobs waiting for the connection loop, oldest first. */
public final class PendingJobs extends ArrayList<ConnectionJob> {
}
