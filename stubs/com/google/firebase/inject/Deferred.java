// Stand-in for Firebase components' Deferred (com.google.firebase:firebase-components, not served): here only the callback run when the deferred component arrives.
package com.google.firebase.inject;

public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
