/*
 * Suspend lambda that awaits NavigationState.check. When the check yields true, it marks the menu
 * state inactive and logs an analytics event. It then enables the save button and fades it in over
 * 150 ms, and disables the gallery button container and fades it out over 150 ms. create copies
 * both captured fields into a new instance, which invoke then starts.
 */
package unnamed

import android.view.View
import zenvetec.mirror.view.activity.MainActivity

class MenuAnimationLambda(
    @JvmField val menuState: MainMenuHelper.MenuState,
    @JvmField val menuActivity: MainMenuHelper,
    continuation: Continuation2?,
) : ArityLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, continuation: Continuation2): Continuation2 =
        MenuAnimationLambda(menuState, menuActivity, continuation)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2) as MenuAnimationLambda).invokeSuspend(UnitObject.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        // Holds the check's answer on both paths: the direct return value on the first pass, or
        // the resumed result after a suspension.
        var isPrivacyPageVisible = result
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // Set before the call, so that resuming after a suspension enters the label-1
                // branch.
                label = 1
                isPrivacyPageVisible = NavigationState.check(this)

                if (isPrivacyPageVisible == SuspensionState.COROUTINE_SUSPENDED) return SuspensionState.COROUTINE_SUSPENDED
            }
            1 -> CoroutineUtils.throwOnFailure(result)
            else -> {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // The cast throws if the check produced anything other than a Boolean.
        if (isPrivacyPageVisible as Boolean) {
            menuState.active = false

            Analytics2.logEvent("Dots3dMenuDeleteClick")

            val activity: MainActivity = menuActivity.activity

            // FadeListener gets the target state: true for the button fading in, false for the
            // container fading out.
            arrayListOf<View>(activity.getSaveButton()).forEach { button ->
                button.isEnabled = true
                button.animate()
                    .alpha(1f)
                    .setDuration(150L)
                    .setListener(FadeListener(button, true))
            }

            arrayListOf<View>(activity.getGalleryButtonContainer()).forEach { container ->
                container.isEnabled = false
                container.animate()
                    .alpha(0f)
                    .setDuration(150L)
                    .setListener(FadeListener(container, false))
            }
        }

        return UnitObject.INSTANCE
    }
}
