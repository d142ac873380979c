/*
 * A two-call contract: hide the keyboard, or focus the view and show it.
 */
package unnamed;

/**
 * Shows or hides the soft keyboard for a view.
 */
public interface SoftKeyboardController {
    void hideKeyboard();

    void requestFocusAndShow();
}
