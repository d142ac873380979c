/*
 * Binds the shared ImageController behaviour to the frozen frame's ImageView, adding nothing of
 * its own.
 */
package unnamed;

import android.widget.ImageView;

/**
 * The zoom controller of the main screen's frozen frame.
 */
public final class PreviewImageController extends ImageController {
    public PreviewImageController(ImageView imageView) {
        super(imageView);
    }
}
