/*
 * Result of a focus attempt, modelled as two singleton subclasses, Focused and UnableToFocus, each
 * creating its INSTANCE in a static initializer so callers can compare results by identity.
 */
package io.fotoapparat.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FocusResult {

    public static final class UnableToFocus extends FocusResult {

        public static final UnableToFocus INSTANCE;

        private UnableToFocus() {
            super((DefaultConstructorMarker) null);
        }

        static {
            UnableToFocus instance = new UnableToFocus();
            INSTANCE = instance;
        }
    }

    public static final class Focused extends FocusResult {

        public static final Focused INSTANCE;

        private Focused() {
            super((DefaultConstructorMarker) null);
        }

        static {
            Focused instance = new Focused();
            INSTANCE = instance;
        }
    }

    /**
     * Subclasses reach this private constructor through the marker overload.
     */
    private FocusResult() {
    }

    public FocusResult(DefaultConstructorMarker marker) {
        this();
    }
}
