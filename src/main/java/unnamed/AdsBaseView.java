/*
 * Abstract base whose two constructors forward a source, possibly null, and false to the
 * superclass.
 */
package unnamed;

public abstract class AdsBaseView extends ads_mobile_sdk.nc1 {

    public AdsBaseView() {
        this(null);
    }

    public AdsBaseView(ads_mobile_sdk.s11 source) {
        super(source, false);
    }
}
