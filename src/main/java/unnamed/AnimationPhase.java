/*
 * Enumerates three animation phases: NONE, START and END.
 */
package unnamed;

public enum AnimationPhase {
    NONE,
    START,
    END
}
