/*
 * Sets one image resource on each view, makes the view visible and clears any view animation on
 * it.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;
import android.widget.ImageView;

public class ImageResourceSetter extends ViewsAction {

    private int imageRes;

    public ImageResourceSetter(int imageRes, View... views) {
        super(views);
        this.imageRes = imageRes;
    }

    /**
     * Each view must be a non-null ImageView, because it is cast without a check.
     */
    @Override
    protected void applyTo(View view) {
        ((ImageView) view).setImageResource(imageRes);
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
    }
}
