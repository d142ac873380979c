/*
 * Binds BaseImageViewerActivity's pager, seek bar, seek bar group and rotate button, and wires
 * click handlers for rotate, share and delete. The rotate button is a required lookup, so its
 * listener is always attached and unbind clears it without a null check. Share and delete are
 * found with findViewById and wired only when present, which matches the activity's @Optional
 * handlers. Unlike the camera binding, it has no parent binding to call.
 */
package zenvetec.mirror;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenvetec.mirror.free.R;

public class BaseImageViewerActivity_ViewBinding implements Unbinder {

    private BaseImageViewerActivity target;

    private View rotateButtonView;
    private View shareButtonView;
    private View deleteButtonView;

    public BaseImageViewerActivity_ViewBinding(final BaseImageViewerActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.full_image_viewer, "field 'viewPager'", ViewPager.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.seekBarGroup= Utils.findRequiredView(source, R.id.seek_bar_group, "field 'seekBarGroup'");
        // rotateButtonView is assigned inside the cast call, so the same view then receives the
        // listener.
        target.rotateButton = Utils.castView((rotateButtonView = Utils.findRequiredView(source, R.id.rotate_btn, "field 'rotateButton'")), R.id.rotate_btn, "field 'rotateButton'", ImageButton.class);
        rotateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onRotateClick();
            }
        });

        View view;

        if ((view = source.findViewById(R.id.share_btn)) != null) {
            shareButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onShareClick();
                }
            });
        }

        if ((view = source.findViewById(R.id.delete_btn)) != null) {
            deleteButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onDeleteClick();
                }
            });
        }
    }

    @Override public void unbind() {
        BaseImageViewerActivity t = this.target;
        // The target is cleared first, so a second unbind throws instead of running again.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.viewPager = null;
        t.seekBar = null;
        t.seekBarGroup = null;
        t.rotateButton = null;

        // No null check is needed here, since the constructor's required lookup always set this
        // view.
        rotateButtonView.setOnClickListener(null);
        rotateButtonView = null;

        if(shareButtonView != null) {
            shareButtonView.setOnClickListener(null);
            shareButtonView = null;
        }
        if(deleteButtonView != null) {
            deleteButtonView.setOnClickListener(null);
            deleteButtonView = null;
        }
    }
}
