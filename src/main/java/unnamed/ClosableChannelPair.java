package unnamed;

import java.io.Closeable;
import java.util.Arrays;

/**
 * Two event channels, each exposed as a flow, plus a cache of closeables.
 */
public abstract class ClosableChannelPair extends CloseableCache {
    public final EventChannel leftChannel = ChannelFactory.create(-2, 6, null);
    public final EventFlow leftFlow = CommonUtils.asFlow(leftChannel);
    public final EventChannel rightChannel = ChannelFactory.create(-2, 6, null);
    public final EventFlow rightFlow = CommonUtils.asFlow(rightChannel);

    public ClosableChannelPair(Closeable... closeables) {
        // The cache gets its own copy of the array, so later writes to the caller's array do not
        // reach it.
        super(Arrays.copyOf(closeables, closeables.length));
        closeables.getClass();
    }
}
