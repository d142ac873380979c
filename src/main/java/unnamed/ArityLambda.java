/*
 * Base for suspend lambdas that carry a fixed arity, reported through getArity. toString uses the
 * continuation's own text when a completion is attached, and otherwise renders the lambda through
 * DebugStringFormatter.
 */
package unnamed;

public abstract class ArityLambda extends SuspendContinuation implements ArityFunction {
    private final int arity;

    public ArityLambda(int i) {
        this(i, null);
    }

    public ArityLambda(int i, CoroutineContinuation completion) {
        super(completion);
        this.arity = i;
    }

    @Override // unnamed.ArityFunction
    public int getArity() {
        return this.arity;
    }

    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        TypeReferences.factory.getClass();
        String a = DebugStringFormatter.renderLambda(this);
        return a;
    }
}
