/*
 * Converts the inherited field d to a string in the background. On completion it passes that
 * string, under the name setNativeViewHierarchy and via qd2.a.a, to each entry of q9.c's
 * collection a whose g is contained in c, and then runs the superclass completion.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class NativeViewHierarchyTask extends ads_mobile_sdk.g {
   public NativeViewHierarchyTask(ads_mobile_sdk.gl3 listener, HashSet adSessionIds, JSONObject json, long timestamp) {
      super(listener, adSessionIds, json, timestamp);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      return this.d.toString();
   }

   @Override
   public final void onPostExecute(Object result) {
      this.onPostExecute((String)result);
   }

   @Override
   public final void onPostExecute(String hierarchy) {
      ads_mobile_sdk.q9 registry = ads_mobile_sdk.q9.c;
      // With no q9.c instance nothing is sent, but the superclass completion still runs.
      if (registry != null) {
         Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator();

         while(iterator.hasNext()) {
            ads_mobile_sdk.p9 adSession = (ads_mobile_sdk.p9)iterator.next();
            if (this.c.contains(adSession.g)) {
               ads_mobile_sdk.r9 bridge = adSession.d;
               // An entry is skipped when this task's e is below its bridge's d or its c is
               // already 3. Setting c to 3 before the call keeps later tasks from sending to the
               // same bridge while it stays 3.
               if (this.e >= bridge.d && bridge.c != 3) {
                  bridge.c = 3;
                  ads_mobile_sdk.qd2.a.a((WebView)bridge.b.get(), "setNativeViewHierarchy", hierarchy, bridge.a);
               }
            }
         }
      }

      super.onPostExecute(hierarchy);
   }
}
