/*
 * Static bridge with no instances. It returns the variable's own goal strength array rather than a
 * copy, so writes through the returned array change the variable.
 */
package androidx.constraintlayout.core;

/**
 * Gives code outside the solver package the goal strengths of a solver variable, which the
 * library keeps package-private; hence this class in the library's package.
 */
public final class SolverAccess {

    private SolverAccess() {
    }

    /**
     * The variable's strength per priority level, SolverVariable.MAX_STRENGTH entries.
     */
    public static float[] goalStrengthVector(SolverVariable variable) {
        return variable.goalStrengthVector;
    }
}
