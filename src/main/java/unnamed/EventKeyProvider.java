/*
 * A one-method interface; getEventName takes no input, so the name cannot depend on the exception.
 */
package unnamed;

/**
 * Names the event (and flag key) recorded when an exception is thrown.
 */
public interface EventKeyProvider {
    String getEventName();
}
