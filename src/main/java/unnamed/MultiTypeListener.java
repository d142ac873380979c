/*
 * Bundles five unrelated callbacks into one class, each instance taking a single role chosen by
 * its constructor and recorded in kind. The roles round a seek bar's progress drawables, schedule
 * a delayed interstitial action once an ad is ready, forward fragment-manager events up to parent
 * managers, finish a Play Billing connection by resuming a coroutine, and describe a
 * constraint-solver row as text. The two shared fields source and host carry each role's objects.
 * Every role method casts them to its own types, so it must only run on an instance of the
 * matching kind or the cast throws ClassCastException. Only toString reads kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.constraintlayout.core.PriorityGoalRow;
import androidx.constraintlayout.core.SolverAccess;
import androidx.constraintlayout.core.SolverVariable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentAccess;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CancellableContinuation;

public class MultiTypeListener implements AdReadyListener, BillingClientStateListener {

    // Role of this instance, set by the constructor used:
    // 0 seek bar, 1 ad, 2 fragment callbacks, 3 billing, 4 row.
    public final int kind;
    /**
     * Kind 0 keeps the seek bar in source and the first bitmap met by toRoundedDrawable in host.
     * Kind 1 keeps the ad config and the ad host, kind 2 a callback list and the FragmentManager,
     * and kind 3 the billing store and a continuation. Kind 4 keeps the row in host and leaves
     * source null.
     */
    public Object source, host;

    @Override
    public String toString() {
        String text;
        switch (kind) {
            default:
                return super.toString();
            // Kind 4 builds "[ v0 v1 … v8 ] " from nine goal-strength entries that SolverAccess
            // reads off the SolverVariable in source, then appends that variable. The vector
            // therefore needs at least nine entries. With source null the loop is skipped and the
            // text is "[ ] null". Other kinds fall back to Object.toString.
            case 4:
                text = "[ ";
                if (source != null) {
                    for (int index = 0; index < 9; index++) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(text);
                        builder.append(SolverAccess.goalStrengthVector((SolverVariable) source)[index]);
                        builder.append(" ");
                        text = builder.toString();
                    }
                }
                StringBuilder result = new StringBuilder();
                result.append(text);
                result.append("] ");
                result.append((SolverVariable) source);
                return result.toString();
        }
    }

    /**
     * Kind 2 only, since host must be a FragmentManager. The parent fragment's manager is notified
     * first and always with recursive true, so the event climbs through every enclosing manager
     * before this manager's own callbacks. The onAd methods below keep the same order. The
     * library's FragmentManager keeps its own dispatcher to itself, so the parent manager is
     * reached through a dispatcher of this kind built over it.
     */
    public void onAdShown(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) this.host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdShown(true);
        }
        // With no registered callbacks the method returns once the parent chain has been notified.
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdHidden(boolean recursive) {
        Context context = FragmentAccess.getContext((FragmentManager) host);
        // The climb ends at a manager whose parent fragment is null, so each level of fragment
        // nesting adds one call before this manager's own list is walked.
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdHidden(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdClicked(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdClicked(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdFailed(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdFailed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdExpanded(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdExpanded(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdCollapsed(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdCollapsed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdRefreshed(boolean recursive) {
        Context context = FragmentAccess.getContext((FragmentManager) host);
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdRefreshed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdClosed(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdClosed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdStarted(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdStarted(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdCompleted(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdCompleted(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdPaused(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdPaused(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdResumed(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdResumed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdTapped(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdTapped(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    public void onAdSkipped(boolean recursive) {
        Fragment parent = FragmentAccess.getParent((FragmentManager) host);
        if (parent != null) {
            new MultiTypeListener(parent.getParentFragmentManager()).onAdSkipped(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) source).iterator();
        if (iterator.hasNext()) {
            CallbackHolders.requireHolder(iterator.next());
            if (recursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Required by AdReadyListener and left empty; kind 1 acts only through onAdReady.
     */
    @Override
    public void onAdLoaded() { }

    /**
     * Array positions fix the read indices: 0 gives indeterminateDrawable and 1 gives
     * progressDrawable, matching the two getDrawable calls below.
     */
    public static final int[] drawableAttrs = new int[] {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    /**
     * Kind 0 only. Reads both drawables from the seek bar's XML attributes and style, rounds the
     * bitmaps inside them through toRoundedDrawable and installs them on the bar. An attribute
     * that resolves to null leaves the bar's current drawable in place.
     */
    public void setDrawablesFromAttributes(AttributeSet attrs, int defStyleAttr) {
        AnimationDrawable animation;
        AbsSeekBar seekBar = ((AbsSeekBar) this.source);
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrs, drawableAttrs, defStyleAttr, 0);
        Drawable indeterminate = attributes.getDrawable(0);
        if (indeterminate != null) {
            boolean isInstance = indeterminate instanceof AnimationDrawable;
            if (isInstance) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int frameCount = animationDrawable.getNumberOfFrames();
                // An animated indeterminate drawable is rebuilt frame by frame. Each frame is
                // rounded and clipped and keeps its duration, and the one-shot flag is copied.
                animation = new AnimationDrawable();
                animation.setOneShot(animationDrawable.isOneShot());
                for (int j = 0; frameCount > j; j++) {
                    Drawable frame = toRoundedDrawable(animationDrawable.getFrame(j), true);
                    // 10000 is the top of the drawable level range, so each clipped frame shows in
                    // full instead of drawing nothing at the default level 0.
                    frame.setLevel(10000);
                    animation.addFrame(frame, animationDrawable.getDuration(j));
                }
                animation.setLevel(10000);
                indeterminate = animation;
            }
            // A non-animated indeterminate drawable is installed as it is, without rounding.
            seekBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = attributes.getDrawable(1);
        if (progress != null) {
            // Passed with isClip false so the outer drawable isn't clipped; inside a
            // LayerDrawable, the progress and secondaryProgress layers are still clipped by
            // toRoundedDrawable.
            seekBar.setProgressDrawable(toRoundedDrawable(progress, false));
        }
        // Recycled only after both reads, since a TintTypedArray must not be read after recycle.
        attributes.recycle();
    }

    public MultiTypeListener(AbsSeekBar seekBar) {
        super();
        kind = 0;
        this.source = seekBar;
    }

    /**
     * Walks a drawable tree and returns a rebuilt one: a LayerDrawable recurses into each layer, a
     * BitmapDrawable becomes a rounded ShapeDrawable, and anything else comes back unchanged.
     * isClip wraps the rounded shape in a ClipDrawable, so the fill can be drawn to a fraction set
     * by level.
     */
    public Drawable toRoundedDrawable(Drawable drawable, boolean isClip) {
        float[] outerRadii;
        int id;
        RoundRectShape shape;
        int i = 0;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable arr = (LayerDrawable) drawable;
            int count = arr.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[count];
            for (int j = i; j < count; j++) {
                id = arr.getId(j);
                // Only layers tagged progress or secondaryProgress are clipped, so a bar with
                // background, secondaryProgress and progress layers gets clipping on the last two
                // while its background stays whole.
                boolean val = (id != android.R.id.progress && id != android.R.id.secondaryProgress) ? false : true;
                drawableArr[j] = toRoundedDrawable(arr.getDrawable(j), val);
            }
            // The new LayerDrawable starts with default ids and layer settings, so the ids and
            // per-layer properties are copied over one layer at a time; the platform finds the
            // progress layers by id when it sets their levels.
            LayerDrawable arr2 = new LayerDrawable(drawableArr);
            while (i < count) {
                arr2.setId(i, arr.getId(i));
                LayerProperties.copyLayerProperties(arr, arr2, i);
                i++;
            }
            return arr2;
        } else if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        } else {
            BitmapDrawable v = (BitmapDrawable) drawable;
            Bitmap bit = v.getBitmap();
            // Only the first bitmap met is kept in host; later bitmaps don't overwrite it.
            if (this.host == null) {
                this.host = bit;
            }
            // Eight radii, an x and y pair for each of the four corners, all 5 pixels. With no
            // inner rectangle the shape is filled solid.
            outerRadii = new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
            shape = new RoundRectShape(outerRadii, null, null);
            ShapeDrawable roundedDrawable = new ShapeDrawable(shape);
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // REPEAT tiles the bitmap along x so a narrow image spans the whole bar, while CLAMP
            // extends its edge pixels along y.
            BitmapShader bitmapShader = new BitmapShader(bit, mode, tileMode);
            roundedDrawable.getPaint().setShader(bitmapShader);
            // The bitmap's color filter is carried over, so any tint on the original drawable
            // still shows.
            roundedDrawable.getPaint().setColorFilter(v.getPaint().getColorFilter());
            if (isClip) {
                // The ClipDrawable shows a part of the shape that follows the drawable level; at
                // level 5000 of 10000, half of it is drawn.
                return new ClipDrawable(roundedDrawable, 3, 1);
            }
            return roundedDrawable;
        }
    }

    /**
     * Each kind-2 instance starts with an empty CopyOnWriteArrayList. Its iterators walk a
     * snapshot, so the onAd methods can traverse it while entries are added or removed.
     */
    public MultiTypeListener(FragmentManager fragmentManager) {
        super();
        kind = 2;
        this.source = new CopyOnWriteArrayList();
        this.host = fragmentManager;
    }

    /**
     * Kind 1 only. When ready, asks the host for the config's delay in seconds and, if that is
     * positive, posts a DelayedAdAction to the host's handler; a 3-second delay posts at 3000 ms.
     * A false ready, or a delay of zero or less, schedules nothing.
     */
    @Override
    public void onAdReady(boolean ready) {
        InterstitialAdConfig config = (InterstitialAdConfig) source;
        InterstitialAdHost adHost = (InterstitialAdHost) host;
        if (ready) {
            long delaySeconds = adHost.getDelaySeconds(config);
            if (delaySeconds > 0L) {
                // Multiplying by the long 1000L keeps the conversion to milliseconds in long
                // arithmetic.
                adHost.handler.postDelayed(new DelayedAdAction(this, config), delaySeconds * 1000L);
            }
        }
    }

    public MultiTypeListener(InterstitialAdHost host, InterstitialAdConfig config) {
        super();
        kind = 1;
        this.source = config;
        this.host = host;
    }

    /**
     * Kind 3 pairs the billing store with the continuation that onBillingSetupFinished resumes.
     */
    public MultiTypeListener(PlayBillingStore store, CancellableContinuation continuationHandler) {
        super();
        this.kind = 3;
        this.source = store;
        this.host = continuationHandler;
    }

    public MultiTypeListener(PriorityGoalRow row) {
        super();
        this.kind = 4;
        this.host = row;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs; the continuation is not resumed here, so a caller waiting on it keeps waiting
        // for onBillingSetupFinished.
        PlayBillingStore.logDebug("Disconnected from service");
    }

    /**
     * Kind 3 only. A non-zero response code is reported to the store's listener as a connection
     * failure and then logged. If the continuation is still active it resumes with true when the
     * code is 0, which is OK in Play Billing, and with false otherwise.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        CancellableContinuation continuationHandler = (CancellableContinuation) this.host;
        PlayBillingStore playBillingStore = (PlayBillingStore) this.source;
        // getClass() makes a null result fail with NullPointerException before any field is read.
        result.getClass();
        if (result.getResponseCode() != 0) {
            // The store's listener must be set before setup can end with an error; a null listener
            // goes to CoroutineUtils2.throwUninitializedProperty.
            InstallCallbackAdapter inAppPurchaseClientListener = playBillingStore.listener;
            if (inAppPurchaseClientListener == null) {
                CoroutineUtils2.throwUninitializedProperty("inAppPurchaseClientListener");
                throw null;
            }
            inAppPurchaseClientListener.dispatchEvent("Failed to connect", 1, false);
            PlayBillingStore.logMessage("onBillingSetupFinished() got unknown resultCode: " + result.getResponseCode());
        }
        // isActive is false once the continuation has been cancelled or resumed, which skips a
        // second resume that a CancellableContinuation would reject.
        if (continuationHandler.isActive()) {
            boolean isOk;
            if (result.getResponseCode() == 0) {
                isOk = true;
            } else {
                isOk = false;
            }
            continuationHandler.resumeWith(isOk);
        }
    }
}
