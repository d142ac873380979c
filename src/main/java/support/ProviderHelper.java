/*
 * An immutable holder of one int, fixed at construction.
 */
package support;

/**
 * A value object that FirebaseWrappedInitProvider creates with 28 and keeps in its helper field;
 * nothing in the tree reads it.
 */
public final class ProviderHelper {
    public final int value;

    public ProviderHelper(int value) {
        this.value = value;
    }
}
