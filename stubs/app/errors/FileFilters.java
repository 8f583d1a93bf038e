// Stand-in for the Facebook SDK's report file filters: kind 0 matches error reports, kind 8 crash-shield reports.
package app.errors;

import java.io.File;
import java.io.FileFilter;

/** Picks report files by name: kind 0 error logs, kind 8 crash-shield logs. */
public final class FileFilters implements FileFilter {
    public final int kind;

    public FileFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        switch (kind) {
            case 0:
                return name.matches("^error_log_[0-9]+\\.json$");
            case 8:
                return name.matches("^shield_log_[0-9]+\\.json$");
            default:
                throw new IllegalStateException("Unknown FileFilters kind " + kind);
        }
    }
}
