/*
 * Background task whose only work is clearing the shared AdCacheHolder.cache field; it returns
 * null.
 */
package unnamed;

public final class AdCacheLoadTask extends ads_mobile_sdk.nd2 {
    public AdCacheLoadTask(ads_mobile_sdk.gl3 source) {
        super(source);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AdCacheHolder.cache = null;
        return null;
    }
}
