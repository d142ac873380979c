/*
 * message is passed as Object, so the writer receives it untyped.
 */
package unnamed;

/**
 * Writes one kind of protobuf message: the message's fields, in order, to output.
 */
public interface MessageWriter {
    void writeTo(Object message, InstallCallbackAdapter output);
}
