/*
 * Builds a table that maps Proxy.Type ordinals to small case numbers: 1 for DIRECT, 2 for HTTP and
 * 0 for every other type. It lets a switch over Proxy.Type jump on fixed numbers. Each
 * NoSuchFieldError is caught, so a missing constant leaves 0 in its slot.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] switchMap = new int[Proxy.Type.values().length];
        try {
            switchMap[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$java$net$Proxy$Type = switchMap;
    }
}
