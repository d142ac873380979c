package unnamed;

import androidx.lifecycle.ViewModel;

import java.io.Closeable;
import java.util.Arrays;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A view model with two event channels, each exposed as a flow. The channels are buffered
 * (capacity -2 is Channel.BUFFERED); the closeables are closed when the view model is cleared.
 */
public abstract class ClosableChannelPair extends ViewModel {
    public final Channel leftChannel = ChannelKt.Channel$default(-2, null, null, 6, null);
    public final Flow leftFlow = FlowKt.receiveAsFlow(leftChannel);
    public final Channel rightChannel = ChannelKt.Channel$default(-2, null, null, 6, null);
    public final Flow rightFlow = FlowKt.receiveAsFlow(rightChannel);

    public ClosableChannelPair(Closeable... closeables) {
        // The view model gets its own copy of the array, so later writes to the caller's array do
        // not reach it.
        super(Arrays.copyOf(closeables, closeables.length));
        closeables.getClass();
    }
}
