/*
 * Registering this shadow for Os replaces ShadowOs, so sysconf is forwarded to ShadowOs by
 * reflection. dup and lseek reach the real file through /proc/self/fd and a FileChannel.
 */
package zenvetec.mirror;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * File descriptors as Android handles them, where Robolectric on the JVM differs (ExifInterface
 * edits a picture in place through its descriptor): Os.dup and Os.lseek act on the real file
 * (Robolectric answers null and only records the offset), and a stream made from a descriptor
 * does not close it when it closes (unowned).
 */
@Implements(Os.class)
public class AndroidFds {

    @Implementation
    protected static FileDescriptor dup(FileDescriptor oldFd) throws ErrnoException {
        try {
            // Opens the file behind oldFd again through /proc/self/fd, which gives a new
            // read-write descriptor on the same file. Any failure becomes EBADF.
            return new RandomAccessFile("/proc/self/fd/" + number(oldFd), "rw").getFD();
        } catch (ReflectiveOperationException | IOException e) {
            throw new ErrnoException("dup", OsConstants.EBADF);
        }
    }

    @Implementation
    protected static long lseek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        try {
            FileChannel channel = new FileInputStream(fd).getChannel();
            // Any whence other than SEEK_SET and SEEK_CUR counts from the end. At position 10,
            // SEEK_CUR with offset 5 gives 15; in a 100-byte file, the end with offset -4 gives
            // 96.
            long base = whence == OsConstants.SEEK_SET ? 0 : whence == OsConstants.SEEK_CUR ? channel.position() : channel.size();
            channel.position(base + offset);
            return base + offset;
        } catch (IOException e) {
            throw new ErrnoException("lseek", OsConstants.ESPIPE);
        }
    }

    /** Robolectric's own answer (ShadowOs), which this shadow replaces. */
    @Implementation
    protected static long sysconf(int name) throws ReflectiveOperationException {
        // getDeclaredMethod finds the method whatever its access, and setAccessible allows the
        // static call.
        Method sysconf = org.robolectric.shadows.ShadowOs.class.getDeclaredMethod("sysconf", int.class);
        sysconf.setAccessible(true);
        return (long) sysconf.invoke(null, name);
    }

    /** As on Android, streams made from fd leave it open when they close. */
    static FileDescriptor unowned(FileDescriptor fd) {
        try {
            // Sets FileDescriptor's private closed flag. A later close of a stream built on fd
            // then finds it already closed and leaves the descriptor open.
            Field closed = FileDescriptor.class.getDeclaredField("closed");
            closed.setAccessible(true);
            closed.setBoolean(fd, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return fd;
    }

    private static int number(FileDescriptor fd) throws ReflectiveOperationException {
        Field field = FileDescriptor.class.getDeclaredField("fd");
        field.setAccessible(true);
        return field.getInt(fd);
    }
}
