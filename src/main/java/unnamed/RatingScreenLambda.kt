package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import io.fotoapparat.parameter.Resolution
import java.io.File

/**
 * switchId picks one of four bodies. 0 loads a ContentLoader, 1 animates an EmpowerRatingScreen, 2
 * drains a FlowSource, and any other id runs the SequenceFragment share. label is the resume point
 * inside the chosen body.
 */
class RatingScreenLambda : ArityLambda, Function2<Any?, Any?, Any?> {
    /**
     * The label is used to manage the state of the coroutine.
     * It represents the current state of the coroutine.
     */
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = SuspensionState.COROUTINE_SUSPENDED

        return when (this.switchId) {
            0 -> {
                when (this.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        this.label = 1
                        // A suspended load resumes at label 1, which only rethrows a failure.
                        if ((target as ContentLoader).load(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitObject.INSTANCE
            }
            1 -> {
                val rootView = target as EmpowerRatingScreen
                // step mirrors label so one pass can fall through the stages: a 600 ms wait, the
                // CoroutineBlock scope, a 300 ms wait, then the star fade. Resuming at label 2 or
                // 3 continues after the stage that suspended.
                var step = this.label
                when (step) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        this.label = 1
                        if (Coroutines.delay(600L, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        step = 1
                    }
                    1, 2, 3 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    this.label = 2
                    // The following 300 ms delay starts only after this call has completed.
                    if (Coroutines.coroutineScope(CoroutineBlock(rootView, null, 3), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 2
                }
                if (step == 2) {
                    this.label = 3
                    if (Coroutines.delay(300L, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Each star's b view fades to fully transparent over 300 ms. p() must return a
                // List of StarView or the cast fails.
                val iterator = (rootView.p() as List<StarView>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().b.animate().setDuration(300L).alpha(0f)
                }
                UnitObject.INSTANCE
            }
            2 -> {
                when (this.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        this.label = 1
                        // Collects the flow, discarding every value.
                        if ((target as FlowSource).collect(NoOpCollector.INSTANCE, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                UnitObject.INSTANCE
            }
            else -> {
                val fragment = target as SequenceFragment
                val atomicProperty = fragment.bindingLazy
                // The progress bar is reset to 0 only after the job completes, with or without
                // suspending. A failure rethrown at label 1 skips the reset.
                when (this.label) {
                    0 -> {
                        // Unwrap the result.
                        CoroutineUtils.throwOnFailure(result)
                        val filesToShare = fragment.files
                        // files must be non-empty and its first element a File, or the index or
                        // cast throws. That file's bounds set the resolution for the whole job.
                        val imagePath = (filesToShare[0] as File).absolutePath
                        val atomicProperty2 = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        // Reads only the image dimensions, without decoding the pixels.
                        BitmapFactory.decodeFile(imagePath, atomicProperty2)
                        // If the file cannot be decoded, BitmapFactory leaves outWidth and
                        // outHeight at -1.
                        val resolution = Resolution(atomicProperty2.outWidth, atomicProperty2.outHeight)
                        val sequenceJob = ImageSequenceJob(resolution, filesToShare)
                        val context: Context = fragment.requireContext()
                        // The progress binding is attached before execute, so progress can show
                        // while the job runs.
                        ShareHelper.attach(sequenceJob, atomicProperty.value as ProgressBinding, context)
                        this.label = 1
                        if (sequenceJob.execute("", this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (atomicProperty.value as ProgressBinding).getProgressBar().progress = 0
                UnitObject.INSTANCE
            }
        }
    }

    // The target object of the suspend function.
    @JvmField
    val target: Any

    // The ID of the suspend function (0-3).
    @JvmField
    val switchId: Int

    /**
     * Constructor that initializes the suspend function with a target object and a Continuation2.
     *
     * @param target The target object of the suspend function.
     * @param c The Continuation2 to be passed to the suspend function.
     * @param switchId The ID of the suspend function (0-3).
     */
    constructor(target: Any, c: Continuation2?, switchId: Int) : super(2, c) {
        // Every branch stores target unchanged. Only switchId decides how invokeSuspend casts it.
        this.switchId = switchId

        when (switchId) {
            0 -> {
                // The target object is a ContentLoader.
                this.target = target
            }
            1 -> {
                // The target object is an EmpowerRatingScreen.
                this.target = target
            }
            2 -> {
                // The target object is a FlowSource.
                this.target = target
            }
            else -> {
                // The target object is a SequenceFragment.
                this.target = target
            }
        }
    }

    // This function is called to create a new suspend function with the given value and Continuation2.
    override fun create(value: Any?, continuation: Continuation2): Continuation2 {
        // The new instance keeps target and switchId. Any id above 2 is stored as 3, which runs
        // the same else branch.
        return when ( this.switchId) {
            0 -> {
                // Create a new suspend function for the ContentLoader.
                RatingScreenLambda(target, continuation, 0)
            }
            1 -> {
                // Create a new suspend function for EmpowerRatingScreen.
                RatingScreenLambda(target, continuation, 1)
            }
            2 -> {
                // Create a new suspend function for the FlowSource.
                RatingScreenLambda(target, continuation, 2)
            }
            else -> {
                // Create a new suspend function for the SequenceFragment.
                RatingScreenLambda(target, continuation, 3)
            }
        }
    }

    // This function is called to invoke the suspend function.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke runs a fresh instance whose label is 0, never this one.
        return (create(p1, p2 as Continuation2) as RatingScreenLambda).invokeSuspend(UnitObject.INSTANCE)
    }
}
