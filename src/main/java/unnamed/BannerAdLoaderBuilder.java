/*
 * Builder contract that takes a banner ad request through either of two setters and returns
 * itself, then builds a banner loader component.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;

public interface BannerAdLoaderBuilder extends BaseBuilder {

    BannerAdLoaderBuilder withRequest(BannerAdRequest request);
    
    BannerAdLoaderBuilder withBannerRequest(BannerAdRequest request);
    
    BannerLoaderComponent build();
}
