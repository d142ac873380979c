/*
 * Base ViewModel that exposes two separate event streams, each a channel with a flow reading from
 * it, and passes its closeables to the ViewModel constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.io.Closeable;
import java.util.Arrays;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class ClosableChannelPair extends ViewModel {
    /**
     * Capacity -2 is the library's default buffered size; with SUSPEND a sender waits rather than
     * dropping values when the buffer is full, and receiveAsFlow gives each value to only one
     * collector.
     */
    public final Channel leftChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    public final Flow leftFlow = FlowKt.receiveAsFlow(leftChannel);
    public final Channel rightChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    public final Flow rightFlow = FlowKt.receiveAsFlow(rightChannel);

    public ClosableChannelPair(Closeable... closeables) {
        super(Arrays.copyOf(closeables, closeables.length));
        closeables.getClass();
    }
}
