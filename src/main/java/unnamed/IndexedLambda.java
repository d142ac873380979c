/*
 * Dispatches on kind. For kind 6, "  bug " gives "bug". Any other kind throws
 * IllegalStateException, and kind 6 with a non-String argument throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument functions chosen by kind. Kind 6 formats a feedback report tag: the tag without
 * surrounding whitespace.
 */
public final class IndexedLambda implements Function1<Object, Object> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 6:
                return ((String) value).trim();
            default:
                throw new IllegalStateException("Unknown function kind " + this.kind);
        }
    }
}
