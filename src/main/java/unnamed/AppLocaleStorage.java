/*
 * Reads the file AppCompat wrote, one XML document whose locales element carries the tags in its
 * application_locales attribute. An absent file gives "" and is left alone; a file that fails to
 * parse, lacks the element or holds empty tags is deleted and also gives "".
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The app locales AppCompat stored in the app's files before API 33 took them over.
 */
public final class AppLocaleStorage {
    public static final String FILE_NAME = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private AppLocaleStorage() {
    }

    /**
     * The stored language tags, e.g. "en-US,fr"; "" when none are stored or the file can't be
     * read (an unreadable file is deleted).
     */
    public static String readLanguageTags(Context context) {
        String tags = "";
        FileInputStream in;
        // A missing file throws FileNotFoundException, an IOException, and ends here without any
        // delete.
        try {
            in = context.openFileInput(FILE_NAME);
        } catch (IOException e) {
            return tags;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int depth = parser.getDepth();
            int type;
            // Scans events until the first locales start tag or the end of the document; a closing
            // tag at or above the starting depth also ends the scan.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                    && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    tags = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (Exception e) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + FILE_NAME);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        if (tags == null || tags.isEmpty()) {
            context.deleteFile(FILE_NAME);
            return "";
        }
        return tags;
    }
}
