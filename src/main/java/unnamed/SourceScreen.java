/*
 * Fixed set of screen values, each paired with a label string, such as GALLERY with "Gallery".
 */
package unnamed;

public enum SourceScreen {
    NON_SPECIFIED("NonSpecified"),
    SETTINGS("Settings"),
    GALLERY("Gallery"),
    ABOUT("About"),
    TEXT("Text");


    public final String label;

    SourceScreen(String label) {
        this.label = label;
    }
}
