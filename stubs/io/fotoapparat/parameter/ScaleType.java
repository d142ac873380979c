// Stands in for Fotoapparat's io.fotoapparat.parameter.ScaleType (library not served).
package io.fotoapparat.parameter;

/**
 * How the preview fills its view: CenterCrop covers the view and crops the overflow, CenterInside
 * shows the whole frame.
 */
public enum ScaleType {
    CenterCrop,
    CenterInside
}
