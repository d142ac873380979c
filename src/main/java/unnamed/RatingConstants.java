/*
 * Each answer carries the int it is stored as; the values equal the ordinals, but since storage
 * goes through value, reordering the constants would not change what is saved.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The user's answer to the rating prompt, stored as value under RATING_USER_CHOICE; 0 (NONE) until
 * an answer is given.
 */
public enum RatingConstants {
    NONE(0),
    /** Sent to the store to rate. */
    RATED(1),
    /** Sent to the feedback screen. */
    FEEDBACK(2),
    /** Closed before choosing. */
    PRE_CANCEL(3),
    /** Declined to rate. */
    NO_THANKS(4);

    public static final List<RatingConstants> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int value;

    RatingConstants(int value) {
        this.value = value;
    }
}
