/*
 * Bundles a coroutine scope, a consumer, a channel and a queue, and ties cleanup to the scope's
 * Job through a ProducerCompletion built from both callbacks and this holder.
 */
package unnamed;

public final class ProducerChannelHolder {
    public final Function2 consumer;
    public final ProducerQueue queue;
    public final ProducerChannel channel;
    public final CoroutineScope scope;

    public ProducerChannelHolder(CoroutineScope scope, Function1 errorCallback, Function2 failureCallback, Function2 consumer) {
        this.scope = scope;
        this.consumer = consumer;
        ProducerChannel channel = CoroutineUtils2.createChannel(Integer.MAX_VALUE, 6, null);
        this.channel = channel;
        this.queue = new ProducerQueue(0);
        Job job = (Job) scope.getCoroutineContext().get(CoroutineKeys.JOB);
        // Scopes without a Job register no completion handler.
        if(job != null) {
            job.invokeOnCompletion(new ProducerCompletion(errorCallback, this, failureCallback));
        }
    }
}
