/*
 * Horizontal, center-snapping picker that lists one entry per PickerMode, each titled from its
 * string resource. The constructor inflates the layout, fills the adapter, attaches the snap
 * helper and the scroll and touch listeners, and posts a deferred task. Two indices are kept:
 * centeredPosition, the item under the horizontal screen center during a drag, and
 * selectedPosition, the last choice reported. selectItem updates both and calls the onItemSelected
 * listener with the chosen mode.
 */
package zenvetec.mirror.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.adapter.mode.CenterSnapHelper;

import unnamed.CenterSmoothScroller;
import unnamed.DispatchRunnable;
import unnamed.FeedbackUtils;
import unnamed.ItemClickCallback;
import unnamed.PickerMode;
import unnamed.PickerScrollListener;
import unnamed.PickerTouchListener;
import unnamed.ShareHelper;
import unnamed.ViewModePickerAdapter;

public final class HorizontalModePicker extends FrameLayout {
    public static final int INITIAL_POSITION;
    /**
     * Compared with each newly found position to decide whether to call performTick. It starts at
     * 1.
     */
    public int centeredPosition;
    public final LinearLayoutManager layoutManager;
    public final PickerMode[] modes;
    public Function2 onItemSelectedListener;
    public final Lazy recyclerViewLazy;
    /**
     * Starts at -1 so that the first selectItem call with any valid position counts as a change.
     */
    public int selectedPosition;

    static {
        INITIAL_POSITION = 0;
    }

    public HorizontalModePicker(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        RecyclerViewFinder recyclerViewFinder;
        recyclerViewFinder = new RecyclerViewFinder(this, R.id.pickerRV);
        // NONE mode skips synchronization, so the view must be read on the UI thread. The lookup
        // is deferred until getRecyclerView runs below, after inflate has added the child.
        this.recyclerViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, recyclerViewFinder);
        // Orientation 0 is horizontal, and the layout is not reversed.
        this.layoutManager = new LinearLayoutManager(context, 0, false);
        this.selectedPosition = -1;
        this.modes = PickerMode.values();
        this.centeredPosition = 1;
        View.inflate(context, R.layout.view_mode_picker, this);
        RecyclerView pickerRecyclerView = getRecyclerView();
        pickerRecyclerView.setClipToPadding(false);
        // Titles are added in PickerMode.values() order, so an adapter position is also the index
        // of its mode in modes.
        ArrayList arrayList = new ArrayList(this.modes.length);
        int length = this.modes.length;
        int index = 0;
        while (index < length) {
            PickerMode mode = this.modes[index];
            arrayList.add(getResources().getString(mode.titleResId));
            index++;
        }
        ViewModePickerAdapter viewModePickerAdapter = new ViewModePickerAdapter(arrayList);
        viewModePickerAdapter.clickListener = new ItemClickCallback(this, 2);
        pickerRecyclerView.setAdapter(viewModePickerAdapter);
        getRecyclerView().post(new DispatchRunnable(this, 6));
        pickerRecyclerView.setLayoutManager(this.layoutManager);
        CenterSnapHelper snapHelper = new CenterSnapHelper(pickerRecyclerView);
        snapHelper.attachToRecyclerView(pickerRecyclerView);
        pickerRecyclerView.addOnScrollListener(new PickerScrollListener(snapHelper, this));
        getRecyclerView().setOnTouchListener(new PickerTouchListener(this, 1));
    }

    // Default-argument bridge: bit 2 drops the attribute set, bit 4 resets the style attribute
    public HorizontalModePicker(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker configSource) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    // Pads both ends so the first and last items can be scrolled to the center
    public static void initStartPosition(HorizontalModePicker horizontalModePicker) {
        // Returns without changes if either end item has no bound view holder yet, for example
        // before the first layout.
        RecyclerView.ViewHolder firstHolder = horizontalModePicker.getRecyclerView().findViewHolderForAdapterPosition(0);
        if (firstHolder != null) {
            RecyclerView.ViewHolder lastHolder = horizontalModePicker.getRecyclerView().findViewHolderForAdapterPosition(horizontalModePicker.modes.length - 1);
            if (lastHolder != null) {
                // Example: on a 1080 px wide display the half width is 540. A first item 200 px
                // wide gets 440 px of start padding, so its center sits at 540 px when scrolled to
                // position 0.
                int startPadding = horizontalModePicker.getPaddingForExtreme() - (firstHolder.itemView.getWidth() / 2);
                int endPadding = horizontalModePicker.getPaddingForExtreme() - (lastHolder.itemView.getWidth() / 2);
                RecyclerView recyclerView = horizontalModePicker.getRecyclerView();
                recyclerView.setPadding(startPadding, horizontalModePicker.getRecyclerView().getPaddingTop(), endPadding, horizontalModePicker.getRecyclerView().getPaddingBottom());
                horizontalModePicker.getRecyclerView().scrollToPosition(0);
                return;
            }
        }
    }

    public static final void onPickerTouch(HorizontalModePicker horizontalModePicker, MotionEvent motionEvent) {
        // The event first drives the RecyclerView's own scrolling, then the centered-item check
        // runs against the scrolled result.
        horizontalModePicker.getRecyclerView().onTouchEvent(motionEvent);
        horizontalModePicker.updateCenteredPosition(motionEvent);
    }

    private final int getPaddingForExtreme() {
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The center x is half the display width, not half this view's width.
        return displayMetrics.widthPixels / 2;
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewLazy.getValue();
    }

    public final void updateCenteredPosition(MotionEvent motionEvent) {
        View centeredView;
        int paddingForExtreme = getPaddingForExtreme();
        int top = getRecyclerView().getTop();
        int centerY = (getRecyclerView().getBottom() + top) / 2;
        // Only action 2 (ACTION_MOVE) is handled. Down, up and other actions, or a probe point
        // over no child, leave centeredPosition unchanged.
        if (motionEvent.getAction() != 2 || (centeredView = getRecyclerView().findChildViewUnder((float) paddingForExtreme, (float) centerY)) == null) {
            return;
        }
        int position = this.layoutManager.getPosition(centeredView);
        // Ticks once per change of centered item, not once per move event.
        if (this.centeredPosition != position) {
            this.centeredPosition = position;
            Context context = getContext();
            FeedbackUtils.performTick(context);
        }
    }

    public final void applyScrollFraction(float fraction) {
        ShareHelper.fadeView(fraction, getRecyclerView());
    }

    public final Function2 getOnItemSelected() {
        return this.onItemSelectedListener;
    }

    /**
     * Precondition: position is within 0..modes.length-1. Reselecting the current item does
     * nothing. A non-animated select skips the tick if that item is already centered.
     */
    public final void selectItem(int position, boolean animated) {
        if (this.selectedPosition != position) {
            if (animated) {
                RecyclerView recyclerView = getRecyclerView();
                // If no layout manager is set, no scroll starts, but the tick, listener call and
                // index updates below still happen.
                CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                }
                Context context = getContext();
                FeedbackUtils.performTick(context);
            } else if (position != this.centeredPosition) {
                Context context = getContext();
                FeedbackUtils.performTick(context);
            }
            // A position outside modes throws ArrayIndexOutOfBoundsException here, after any
            // scroll or tick has already run, and leaves both indices unchanged.
            PickerMode mode = this.modes[position];
            Function2 function2 = this.onItemSelectedListener;
            if (function2 != null) {
                // The second argument is true for a non-animated change. The listener runs before
                // the indices update, so during the call selectedPosition still holds the previous
                // value.
                function2.invoke(mode, Boolean.valueOf(!animated));
            }
            this.selectedPosition = position;
            // Both indices move together, so a later drag that stays over this item does not tick
            // again.
            this.centeredPosition = position;
        }
    }

    public final void setOnItemSelected(Function2 function2) {
        this.onItemSelectedListener = function2;
    }

    public HorizontalModePicker(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and forces the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public HorizontalModePicker(Context context) {
        // Mask 6 sets both bits: the attribute set becomes null and the style attribute becomes 0.
        this(context, null, 0, 6, null);
    }
}
