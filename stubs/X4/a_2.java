// Stand-in for Crashlytics' report-with-session-id (Firebase is not on the class path).
package X4;

import java.io.File;

/** A crash report handed to the transport: its session id and its file. */
public final class a_2 {
    public final String b;
    public final File c;

    public a_2(String sessionId, File reportFile) {
        this.b = sessionId;
        this.c = reportFile;
    }
}
