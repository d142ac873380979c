package unnamed;

/**
 * An image source that is an Android resource, with the density it was chosen for.
 */
public final class ResourceMeta implements ImageSourceData.Metadata {
    public final String packageName;
    public final int resId;
    public final int density;

    public ResourceMeta(String packageName, int resId, int density) {
        this.packageName = packageName;
        this.resId = resId;
        this.density = density;
    }
}
