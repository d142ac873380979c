/*
 * Gallery entry that wraps a native ad. Its equality, hash and text form all come from the wrapped
 * ad info. Two models holding equal infos are therefore interchangeable in sets, maps and list
 * diffing.
 */
package unnamed;

import com.zenrolio.foundation.advertising.provider.content.NativeAdInfo;

public final class NativeAdModel implements GalleryEntry {

    public final NativeAdInfo nativeAdInfo;

    public NativeAdModel(NativeAdInfo nativeAdInfo) {
        this.nativeAdInfo = nativeAdInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identity match returns true early. Otherwise the other object must be a NativeAdModel
        // whose info is equal; null fails the instanceof test.
        if (this != obj) {
            return (obj instanceof NativeAdModel) && this.nativeAdInfo.equals(((NativeAdModel) obj).nativeAdInfo);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.nativeAdInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "NativeAd(nativeAdInfo=" + this.nativeAdInfo + ")";
    }
}
