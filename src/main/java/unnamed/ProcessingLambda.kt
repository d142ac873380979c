/*
 * Suspend lambda that reads the current values of three shared references when it first runs. It
 * passes them, with the fixed config, input and options, to processor.process and returns whatever
 * that call produces. create copies every captured field into a fresh instance per invocation, so
 * the references are read at run time rather than at construction.
 */
package unnamed

class ProcessingLambda(
    @JvmField val processor: FrameProcessor,
    @JvmField val sourceRef: ValueRef,
    @JvmField val targetRef: ValueRef,
    @JvmField val config: ProcessingConfig,
    @JvmField val input: Any?,
    @JvmField val stateRef: ValueRef,
    @JvmField val options: ProcessingOptions,
    continuation: Continuation2?,
) : ArityLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(`obj`: Any?, continuation: Continuation2): Continuation2 =
        ProcessingLambda(
            processor, sourceRef, targetRef, config, input, stateRef, options, continuation,
        )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as ProcessingLambda).invokeSuspend(UnitObject.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = SuspensionState.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // Each cast throws a ClassCastException if its reference holds a value of another
                // type.
                val bitmap = sourceRef.value as ProcessingSource
                val configTexture = targetRef.value as ProcessingTarget
                val mergeBuffer = stateRef.value as ProcessingState
                // Set before the call, so that resuming after a suspension takes the label-1
                // branch, which then returns the resumed value.
                this.label = 1
                val processResult = processor.process(
                    bitmap, configTexture, config, input, mergeBuffer,
                    options, this,
                )
                if (processResult === coroutineSingletons) {
                    return coroutineSingletons
                }
                return processResult
            }

            1 -> CoroutineUtils.throwOnFailure(result)
            else -> {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return result
    }
}
