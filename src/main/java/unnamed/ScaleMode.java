package unnamed;

/**
 * How an image is fitted to a target size: FILL covers it (one side may exceed it), FIT stays
 * within it.
 */
public enum ScaleMode {
    FILL,
    FIT
}
