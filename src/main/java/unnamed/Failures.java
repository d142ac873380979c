/*
 * A helper that always throws; because its return type is void, Java callers still need their own
 * return or throw after the call.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for states the code treats as impossible.
 */
public final class Failures {
    private Failures() {
    }

    /**
     * A value matched none of the cases of an exhaustive choice.
     */
    public static void unmatchedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
