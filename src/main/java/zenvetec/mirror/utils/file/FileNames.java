/*
 * Builds photo file names as "mir_", then a yyyyMMdd_HHmmss timestamp in the default time zone,
 * then ".jpg"; two calls within the same second give equal names.
 */
package zenvetec.mirror.utils.file;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileNames {
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    public static String newFileName() {
        return "mir_" + dateFormat.format(new Date()) + ".jpg";
    }
}
