package app.crashlytics.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        // Each directory entry is passed to CrashlyticsReportPersistence unchanged, with its
        // directory and bare name.
        return CrashlyticsReportPersistence.a(file, name);
    }
}
