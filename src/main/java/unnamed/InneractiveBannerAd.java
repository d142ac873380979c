/*
 * Ad source wrapper that reports the name, description and active state of the wrapped source
 * unchanged. The second constructor argument goes only to the superclass.
 */
package unnamed;

public final class InneractiveBannerAd extends AdSourceWrapper {
    
    public InneractiveBannerAd(AdSource adSource, com.fyber.inneractive.sdk.ignite.h hVar) {
        super(adSource, hVar);
    }

    @Override
    public final String getName() {
        return source.getName();
    }

    @Override
    public final String getDescription() {
        return source.getDescription();
    }

    @Override
    public final boolean isActive() {
        return source.isActive();
    }
}
