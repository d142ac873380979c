package zenvetec.mirror.utils.jpeg.model

/**
 * Class [FramePointer] contains information about specific jpeg-frame
 * inside frames file.
 *
 * @property size size of the frame.
 */
data class FramePointer(
    val size: Int
)
