/*
 * Abstract source of encoded image bytes: subclasses supply a stream to read and optional origin
 * data; Metadata is an empty marker interface.
 */
package unnamed;

/**
 * The encoded bytes of an image to decode, and where they come from.
 */
public abstract class ImageSourceData {

    /**
     * Opens the bytes for reading; the caller closes what it gets.
     */
    public abstract BufferedInput openSource();

    /**
     * What is known about the origin, e.g. a resource and its density; null when nothing is.
     */
    public abstract Metadata metadata();

    public interface Metadata {
    }
}
