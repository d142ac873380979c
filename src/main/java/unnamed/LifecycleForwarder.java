/*
 * Passes each of eight activity callbacks to listeners, and every callback follows the same
 * pattern. A new SplitResult splits field b through ListenerSplitter.DEFAULT into channelMap and
 * scopedMap. Each channelMap entry is wrapped together with the callback's name and its key, then
 * offered to the static EventRouter.events with trySend. Each scopedMap entry is wrapped, placed
 * in ws3 and launched in scope a on DispatcherProvider.MAIN. Within one callback, all channel
 * sends are made before any launch.
 */
package unnamed;

import ads_mobile_sdk.a1;
import ads_mobile_sdk.b1;
import ads_mobile_sdk.kq0;
import ads_mobile_sdk.m0;
import ads_mobile_sdk.n0;
import ads_mobile_sdk.o0;
import ads_mobile_sdk.p0;
import ads_mobile_sdk.q0;
import ads_mobile_sdk.r0;
import ads_mobile_sdk.s0;
import ads_mobile_sdk.t0;
import ads_mobile_sdk.u0;
import ads_mobile_sdk.ub3;
import ads_mobile_sdk.v0;
import ads_mobile_sdk.w0;
import ads_mobile_sdk.ws3;
import ads_mobile_sdk.x0;
import ads_mobile_sdk.y0;
import ads_mobile_sdk.z0;

import java.util.Iterator;
import java.util.Map;

public final class LifecycleForwarder extends kq0 implements LifecycleCallbacks {
  /**
   * Casts assume String keys and LifecycleListener values; any other type throws
   * ClassCastException, and the remaining entries of this callback are skipped.
   */
  @Override
  public final void onStart() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        // Example: with two channel entries and one scoped entry, onStart makes two trySend calls
        // and then one launch.
        w0 event = new w0("onStart", key, listener, null);
        // trySend returns at once without suspending, and its returned result is not read here.
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      x0 info = new x0("onStart", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      // Starts one coroutine per scoped entry; the loop does not wait for it before moving to the
      // next entry.
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  @Override
  public final void onUserLeaveHint() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        a1 event = new a1("onUserLeaveHint", key, listener, null);
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      b1 info = new b1("onUserLeaveHint", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  @Override
  public final void onRestart() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        s0 event = new s0("onRestart", key, listener, null);
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      t0 info = new t0("onRestart", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  @Override
  public final void onCreate() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        m0 event = new m0("onCreate", key, listener, null);
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      n0 info = new n0("onCreate", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  @Override
  public final void onDestroy() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        o0 event = new o0("onDestroy", key, listener, null);
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      p0 info = new p0("onDestroy", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  @Override
  public final void onPause() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        q0 event = new q0("onPause", key, listener, null);
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      r0 info = new r0("onPause", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  @Override
  public final void onResume() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        u0 event = new u0("onResume", key, listener, null);
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      v0 info = new v0("onResume", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  @Override
  public final void onStop() {
    ListenerSplitter splitter = ListenerSplitter.DEFAULT;
    SplitResult split = new SplitResult(splitter, this.b);
    Map channelMap = (Map) split.channelMap;
    Map scopedMap = (Map) split.scopedMap;
    if (!channelMap.isEmpty()) {
      Iterator iterator = channelMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        LifecycleListener listener = (LifecycleListener) entry.getValue();
        y0 event = new y0("onStop", key, listener, null);
        EventRouter.events.trySend_JP2dKIU(event);
      }
    }
    Iterator scopedIterator = scopedMap.entrySet().iterator();
    while (scopedIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) scopedIterator.next();
      String key = (String) entry.getKey();
      LifecycleListener listener = (LifecycleListener) entry.getValue();
      z0 info = new z0("onStop", key, listener, null);
      ws3 coroutine = new ws3(info, null);
      CoroutineUtils2.launch(this.a, DispatcherProvider.MAIN, coroutine, 2);
    }
  }

  /**
   * All three arguments go to kq0's constructor; the methods above read a and b from there.
   */
  public LifecycleForwarder(CoroutineScope a, Map b, ub3 c) {
    super(a, b, c);
  }
}
