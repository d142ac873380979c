/*
 * Forwards a video mute change to keyed targets. onVideoMute pairs an empty map with the inherited
 * map b. For each key and Cancelable in b, it builds an mq3 event named onVideoMute that carries
 * the muted flag, wraps it in ws3 and passes it to CoroutineUtils2.launch on a with an empty
 * context.
 */
package unnamed;

import ads_mobile_sdk.kq0;

import java.util.Map;
import java.util.Set;

public final class VideoAdListener extends kq0 {
    /**
     * The scope, session map and reporter go straight to the kq0 constructor.
     */
    public VideoAdListener(final CoroutineScope scope, final Map adSessions, final ads_mobile_sdk.ub3 reporter) {
        super(scope, adSessions, reporter);
    }

    public final void onVideoMute(boolean muted) {
        final ValuePair sessions = new ValuePair(EmptyMap.INSTANCE, this.b);
        final Map channelTargets = (Map) sessions.first;
        final Map launchTargets = (Map) sessions.second;
        if (!channelTargets.isEmpty()) {
            for (final Map.Entry entry : (Set<Map.Entry>) channelTargets.entrySet()) {
                final String key = (String) entry.getKey();
                final Cancelable cancelable = (Cancelable) entry.getValue();
                final ads_mobile_sdk.lq3 event = new ads_mobile_sdk.lq3("onVideoMute", key, cancelable, null, muted);
                c.b.trySend_JP2dKIU(event);
            }
        }
        // Each entry gets its own launch call, so three entries in b give three launches.
        for (final Map.Entry entry : (Set<Map.Entry>) launchTargets.entrySet()) {
            final String key = (String) entry.getKey();
            final Cancelable cancelable = (Cancelable) entry.getValue();
            final ads_mobile_sdk.mq3 event = new ads_mobile_sdk.mq3("onVideoMute", key, cancelable, null, muted);
            final ads_mobile_sdk.ws3 adSessionCoroutine = new ads_mobile_sdk.ws3(event, null);
            CoroutineUtils2.launch(this.a, EmptyContext.INSTANCE, adSessionCoroutine, 2);
        }
    }
}
