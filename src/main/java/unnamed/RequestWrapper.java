package unnamed;

/**
 * A wrapper around {@link RequestSpec}
 */
public final class RequestWrapper extends RequestHolder {
    /**
     * Leaves the request to whatever RequestHolder's no-arg form sets.
     */
    public RequestWrapper() {}

    public RequestWrapper(RequestSpec request) {
        // The request is passed straight to RequestHolder.
        super(request);
    }
}
