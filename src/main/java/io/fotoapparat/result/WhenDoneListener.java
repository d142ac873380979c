/*
 * Callback with one method receiving a value of type T.
 */
package io.fotoapparat.result;

public interface WhenDoneListener<T> {

    public void whenDone(T value);
}
