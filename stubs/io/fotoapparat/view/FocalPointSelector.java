// Stands in for Fotoapparat's io.fotoapparat.view.FocalPointSelector (library not served): a view that picks where to focus.
package io.fotoapparat.view;

public interface FocalPointSelector {

    void setFocalPointListener(FocalPointListener listener);

    interface FocalPointListener {
        /**
         * x and y are fractions of the view's width and height, 0 to 1 from the top left.
         */
        void onFocalPoint(float x, float y);
    }
}
