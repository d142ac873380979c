/*
 * Orders Files by name using case-sensitive String comparison; any element that is not a File
 * throws ClassCastException.
 */
package zenvetec.mirror.utils.file;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((File) t).getName(), ((File) t2).getName());
    }
}
