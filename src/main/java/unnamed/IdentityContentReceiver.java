package unnamed;

public final class IdentityContentReceiver implements ContentReceiver {
    @Override // unnamed.ContentReceiver
    public final ContentPayload onReceiveContent(ContentPayload contentInfo) {
        // Returns the payload unchanged, without handling any of it.
        return contentInfo;
    }
}
