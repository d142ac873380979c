package app.crashlytics.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * A raw comparator over File. Any other element type fails the casts with ClassCastException.
 */
public final class CrashReportFileComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The order is whatever CrashlyticsReportPersistence defines for the two files.
        return CrashlyticsReportPersistence.d((File) first, (File) second);
    }
}
