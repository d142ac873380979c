/*
 * Contract for telling whether a message class is handled and for supplying its schema info.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> messageType);

    MessageSchemaInfo messageInfoFor(Class<?> messageType);
}
