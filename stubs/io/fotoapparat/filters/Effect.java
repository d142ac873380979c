// Stands in for Fotoapparat's preview effect (library not served): how the camera texture is coloured when drawn.
package io.fotoapparat.filters;

public enum Effect {
    /**
     * The camera's colours unchanged.
     */
    NORMAL
}
