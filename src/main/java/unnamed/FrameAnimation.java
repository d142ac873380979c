/*
 * Base class for frame-by-frame animations; a subclass advances one frame per nextFrame call.
 */
package unnamed;

/**
 * An animation shown frame by frame at frameRate frames per second, sped up by speedFactor.
 */
public abstract class FrameAnimation {
    public float frameRate;
    /**
     * A factor of 1 means normal speed.
     */
    public float speedFactor = 1.0f;

    /**
     * Shows the next frame; false once the animation has ended.
     */
    public abstract boolean nextFrame();
}
