/*
 * Turns one ad-metadata callback into events named onAdMetadataChanged, one per map entry, each
 * carrying the entry's key, its Cancelable value and the bundle. Entries of the first map become
 * m4 events passed to trySend_JP2dKIU. Entries of the second map become n4 events, each launched
 * in its own ws3 coroutine on AdDispatchers.dispatcher. The method then returns
 * UnitObject.INSTANCE.
 */
package unnamed;

import ads_mobile_sdk.kq0;
import ads_mobile_sdk.m4;
import ads_mobile_sdk.n4;
import ads_mobile_sdk.ub3;
import ads_mobile_sdk.ws3;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class MetadataChangedHandler extends kq0 implements AdMetadataListener {
    public MetadataChangedHandler(AdCoroutineScope coroutineScope, Map<String, Cancelable> map, ub3 options) {
        super(coroutineScope, map, options);
    }

    @Override
    public final Object handleMetadata(Bundle bundle, CoroutineContinuation continuation) {
        ValuePair pair = new ValuePair(EmptyMaps.EMPTY, this.b);
        Map first = (Map) pair.first;
        Map second = (Map) pair.second;
        // The first map's loop runs only when that map is not empty.
        if (!first.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) first.entrySet()) {
                String key = (String) entry.getKey();
                Cancelable value = (Cancelable) entry.getValue();
                m4 event = new m4("onAdMetadataChanged", key, value, null, bundle);
                c.b.trySend_JP2dKIU(event);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) second.entrySet()) {
            String key = (String) entry.getKey();
            Cancelable value = (Cancelable) entry.getValue();
            n4 event = new n4("onAdMetadataChanged", key, value, null, bundle);
            ws3 task = new ws3(event, null);
            CoroutineUtils2.launch(this.a, AdDispatchers.dispatcher, task, 2);
        }
        return UnitObject.INSTANCE;
    }
}
