/*
 * Implements a three-argument suspend lambda as a hand-built state machine. invoke makes a fresh
 * instance bound to the continuation passed as the third argument, then starts it through
 * invokeSuspend. label tells invokeSuspend whether it is starting (0) or resuming after a
 * suspension (1). With switchId 0, the target stored at construction is reused. Otherwise, the
 * first argument becomes the target, and the second argument must be a Boolean.
 */
package unnamed

/**
 * Switch id 0 refreshes a [MirrorStateManager]; any other id runs a [StateUpdater]
 * that is passed in when the lambda is invoked.
 */
class DelayedActionLambda : ArityLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 before the suspending call and 1 after it; any other value leads to an illegal-state
     * report and a null return.
     */
    @JvmField
    var label = 0

    /**
     * Fixed by the chosen constructor: 0 from the MirrorStateManager one, 1 from the arity one.
     */
    @JvmField
    val switchId: Int

    @JvmField
    var target: Any? = null

    constructor(arity: Int, c: Continuation2?) : super(arity, c) {
        switchId = 1
    }

    /**
     * Arity is fixed at 3, matching the three parameters of invoke.
     */
    constructor(mirrorManager: MirrorStateManager?, c: Continuation2?) : super(3, c) {
        switchId = 0
        target = mirrorManager
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val c = p3 as Continuation2
        return when (switchId) {
            // A new instance per call keeps each invocation's label apart from this instance's.
            0 -> DelayedActionLambda(target as MirrorStateManager?, c).invokeSuspend(UnitObject.INSTANCE)
            else -> {
                // Throws a ClassCastException when the second argument is not a Boolean; its value
                // is otherwise unused.
                p2 as Boolean
                val lambda = DelayedActionLambda(3, c)
                lambda.target = p1 as StateUpdater?
                lambda.invokeSuspend(UnitObject.INSTANCE)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = SuspensionState.COROUTINE_SUSPENDED
        when (switchId) {
            0 -> {
                when (this.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val mm = target as MirrorStateManager
                        // label is set before the call, so that resuming this continuation after
                        // refresh suspends takes the label-1 branch.
                        this.label = 1
                        val b = mm.refresh(this)
                        if (b == coroutineSingletons) return coroutineSingletons
                    }

                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitObject.INSTANCE
            }

            else -> {
                when (this.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val updater = target as StateUpdater
                        this.label = 1
                        // Returns the updater's result as is, which may be the suspension marker;
                        // on resume, the label-1 branch returns the resumed value.
                        return updater.update(this)
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return result
                    }

                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
