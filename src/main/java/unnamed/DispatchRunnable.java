/*
 * Runs one of ten unrelated jobs chosen by an integer kind fixed at construction, casting the
 * stored target to the type that kind expects. The jobs are: invalidating an activity menu,
 * peeking a drawer in from its edge, a main looper that survives classified crashes, fetching the
 * installation id, loading emoji font metadata, querying purchases, positioning a picker, creating
 * an interstitial ad dispatcher, sending delayed pause and stop lifecycle events, and scheduling
 * transport work. The kinds share no state; each touches only its own target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.ErrorClassifier;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.nio.MappedByteBuffer;
import java.util.Iterator;

import zenvetec.mirror.view.custom.HorizontalModePicker;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Any kind above 8, or a negative one, runs the default branch, so a mismatched kind ends
        // in ClassCastException rather than doing nothing.
        switch (kind) {
            // ComponentActivity.invalidateMenu(): the options menu is invalidated.
            case 0 -> ((android.app.Activity) target).invalidateOptionsMenu();
            case 1 -> {
                com.zenrolio.foundation.android.userinteraction.drawer.EdgePeek state =
                        (com.zenrolio.foundation.android.userinteraction.drawer.EdgePeek) target;
                CrossPromotionDrawerLayout drawer = state.drawer;
                // Edge size is how far the drawer slides into view during the peek.
                int offset = state.dragHelper.getEdgeSize();
                int gravity = state.gravity;
                // Any gravity other than LEFT is handled as the right edge.
                boolean startEdge = gravity == Gravity.LEFT;
                View edgeView;
                int targetX;
                if (startEdge) {
                    edgeView = drawer.findDrawerWithGravity(Gravity.LEFT);
                    // A left drawer's left edge moves from minus its width to minus its width plus
                    // the edge size. Example: a 300 px drawer with a 20 px edge gets targetX -280.
                    targetX = (edgeView != null ? -edgeView.getWidth() : 0) + offset;
                } else {
                    edgeView = drawer.findDrawerWithGravity(Gravity.RIGHT);
                    // A right drawer's left edge moves to the layout width minus the edge size,
                    // for example 1080 - 20 = 1060.
                    targetX = drawer.getWidth() - offset;
                }
                // Peek only while the drawer sits further off screen than the target, so a drawer
                // already peeking or open is not pulled back.
                if (edgeView != null && ((startEdge && edgeView.getLeft() < targetX) || (!startEdge && edgeView.getLeft() > targetX))) {
                    // Locked drawers are left where they are.
                    if (drawer.getDrawerLockMode(edgeView) == CrossPromotionDrawerLayout.LOCK_MODE_UNLOCKED) {
                        CrossPromotionDrawerLayout.PeekLayoutParams layoutParams = (CrossPromotionDrawerLayout.PeekLayoutParams) edgeView.getLayoutParams();
                        state.dragHelper.smoothSlideViewTo(edgeView, targetX, edgeView.getTop());
                        // Marks the drawer as peeking, and invalidate redraws it at the sliding
                        // offset.
                        layoutParams.isPeeking = true;
                        drawer.invalidate();
                        // The drawer on the opposite edge is closed so both are not out together.
                        View otherView = drawer.findDrawerWithGravity(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                        if (otherView != null) {
                            drawer.closeDrawer(otherView);
                        }
                        // A cancel event is sent to every child once. The flag childrenCanceled
                        // keeps it from being repeated on later peeks.
                        if (!drawer.childrenCanceled) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // A synthetic cancel stamped with the current time ends any touch
                            // stream the children were tracking.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            int childCount = drawer.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                drawer.getChildAt(i).dispatchTouchEvent(event);
                            }
                            event.recycle();
                            drawer.childrenCanceled = true;
                        }
                    }
                }
            }
            case 2 -> {
                ZenrolioExceptionHandler handler = (ZenrolioExceptionHandler) target;
                // Looper.loop is re-entered after each caught throwable, so the main thread keeps
                // handling messages; the loop is left only by a rethrow.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable en) {
                        String messageToShow = null;
                        // Classifiers are asked in list order, and the first non-null message
                        // stops the search.
                        Iterator it = handler.c.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ErrorClassifier interceptor = (ErrorClassifier) it.next();
                            messageToShow = interceptor.classify(en);
                            if (messageToShow != null) {
                                break;
                            }
                        }
                        // Runs for every caught throwable, whether it is then swallowed or
                        // rethrown.
                        ZenrolioExceptionHandler.a(en);
                        // When no classifier claimed the throwable, a crash flag is stored if
                        // settings exist and the throwable escapes, ending the loop; checked
                        // throwables are wrapped in RuntimeException first.
                        if (messageToShow == null) {
                            SettingsRepository settingsRepository = handler.b;
                            if (settingsRepository != null) {
                                settingsRepository.store.putBoolean(settingsRepository.crashFlag.getEventName(), true);
                            }
                            if (en instanceof RuntimeException) {
                                throw (RuntimeException) en;
                            }
                            throw new RuntimeException(en);
                        }
                        // A classified throwable is logged with its message and recorded when a
                        // reporter is set, then the loop restarts.
                        CrashReporter reporter = handler.a;
                        if (reporter != null) {
                            reporter.log(messageToShow);
                            handler.a.recordException(en);
                        }
                    }
                }
            }
            // The installation's background registration, which getId starts when no id is cached.
            case 3 -> ((FirebaseInstallations) target).getId();
            case 4 -> {
                FontLoader fetcher = (FontLoader) target;
                // With no callback registered, nobody receives the result, so the fetch is
                // skipped.
                synchronized (fetcher.lock) {
                    if (fetcher.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo result = fetcher.fetchFont();
                    int resultCode = result.getResultCode();
                    if (resultCode == 2) {
                        synchronized (fetcher.lock) {
                        }
                    }
                    // Any non-zero result code, 2 included, fails the load through the outer
                    // catch.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadataRepo;
                    try {
                        // Each beginSection is matched by one endSection on both the normal and
                        // the throwing path, which keeps the trace stack balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestConfig.DefaultFontHelper builder = fetcher.fontHelper;
                        Context context = fetcher.context;
                        builder.getClass();
                        FontInfo[] fonts = new FontInfo[]{result};
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        } catch (Throwable ex) {
                            Trace.endSection();
                            throw ex;
                        }
                        Trace.endSection();
                        // The font file is memory-mapped so the metadata can be read straight from
                        // the buffer; a failed map or a null typeface aborts the load.
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(fetcher.context, null, result.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new EmojiMetadata(typeface, EmojiMetadata.readMetadata(buffer));
                        } catch (Throwable ex) {
                            Trace.endSection();
                            throw ex;
                        }
                        Trace.endSection();
                    } catch (Throwable ex2) {
                        Trace.endSection();
                        throw ex2;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it is checked for null
                    // before use and may differ from the first check.
                    synchronized (fetcher.lock) {
                        ResultObserver observer = fetcher.callback;
                        if (observer != null) {
                            observer.onLoaded(metadataRepo);
                        }
                    }
                    fetcher.cleanUp();
                } catch (Throwable t) {
                    synchronized (fetcher.lock) {
                        ResultObserver observer2 = fetcher.callback;
                        if (observer2 != null) {
                            observer2.onFailed(t);
                        }
                    }
                    fetcher.cleanUp();
                }
            }
            case 5 -> {
                PlayBillingStore store = (PlayBillingStore) target;
                if (PlayBillingStore.debug) {
                }
                // Queries the current purchases from the billing store.
                store.queryPurchases();
            }
            case 6 -> HorizontalModePicker.initStartPosition((HorizontalModePicker) target);
            case 7 -> {
                AdHolder holder = (AdHolder) target;
                // Creates the interstitial dispatcher for the holder's ad units; its ready
                // listener and expiry time are set before any start.
                holder.dispatcher = new InterstitialAdsDispatcher(new ContentInfoWrapper(holder, 16), holder.adUnits, false, holder.logger);
                holder.dispatcher.setAdReadyListener(new InstallCallbackAdapter(holder));
                holder.dispatcher.setExpireSeconds(holder.adSettings.getExpireSeconds());
                // A paused holder still gets a dispatcher, but it is not started here.
                if (!holder.paused) {
                    holder.dispatcher.start();
                }
            }
            case 8 -> {
                AppLifecycleTracker tracker = (AppLifecycleTracker) target;
                LifecycleRegistry registry = tracker.registry;
                // If no activity has resumed by the time this runs, ON_PAUSE is sent.
                if (tracker.resumedCounter == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is sent only when nothing is started and a pause was already sent, so
                // stop never comes before pause.
                if (tracker.startedCounter == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                }
            }
            default -> ((WorkInitializer) target).ensureContextsScheduled();
        }
    }
}
