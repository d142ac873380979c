/*
 * Acts as one Function1 whose behaviour is picked by kind, with 26 numbered cases and a fallback.
 * Each case casts the stored target and the call's argument to the types it needs, then runs one
 * callback, such as a camera freeze handler, a consent error report, a serializer descriptor
 * builder, an ad revenue event filler or a height animation. Target and kind are fixed at
 * construction and no other state is kept, so cases share only the global objects they touch, like
 * HeightAnimation.animator. Pairing a kind with a target or argument of another type fails with
 * ClassCastException at the cast.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.widget.SeekBar
import androidx.datastore.core.CorruptionException
import androidx.activity.OnBackPressedCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.viewModelScope
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerShowLogic
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerDrawingModel
import com.zenrolio.foundation.advertising.crosspromo.variant.internal.BlackFridayBannerParams
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.mirror.domain.entity.Image
import com.google.android.ump.FormError
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import io.fotoapparat.parameter.Resolution
import java.io.IOException
import kotlin.jvm.internal.Ref
import zenvetec.mirror.view.PreviewBorder
import zenvetec.mirror.view.custom.Preview
import kotlinx.coroutines.launch
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * The opt-in covers buildSerialDescriptor in kind 19, which kotlinx.serialization marks as
 * internal API.
 */
@OptIn(InternalSerializationApi::class)
class FunctionDispatcher(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The result depends on the branch. Kinds 0, 18 and 21 yield strings and 12 a Resolution.
     * Kinds 3, 6, 9, 16 and 22 yield whatever their call returns, and the rest yield Unit. Any
     * kind below 0 or above 25 reaches the else branch.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Renders one element of a collection's text form. An element that is the
                // collection itself prints as a placeholder, so the rendering does not recurse
                // forever. A null element prints as "null" through Kotlin's nullable toString.
                if (p === target) "(this Collection)" else p.toString()
            }
            1 -> {
                val t = target as r0
                val k0 = p as wk1
                // The key comes from passing the target's a field to gx.F. A result that is not a
                // String makes the cast throw before a0 runs.
                val key = gx.F(t.a) as String
                t.a0(k0, key)
                Unit
            }
            2 -> {
                val t = target as CameraActivity
                val bitmap = p as Bitmap
                // Runs when a frozen frame arrives. The in-progress flag is cleared and
                // preview-stopped handling runs before the border animates to its freeze style.
                t.isFreezing = false
                t.onPreviewStopped()
                val border: PreviewBorder = t.getPreviewBorder()
                border.animateToStyle(border.freezeStyle)
                // frozen is set before the shutter check. So if the shutter was disabled while the
                // frame was captured, unfreezeIfFrozen runs with frozen already true, instead of
                // the bitmap being shown.
                t.frozen = true
                if (!t.shutterEnabled) {
                    t.unfreezeIfFrozen()
                } else {
                    Preview.showFrozenPreview(t.getPreview(), bitmap)
                }
                Unit
            }
            3 -> BlackFridayBannerDrawingModel.a(
                target as BlackFridayBannerDrawingModel,
                p as BlackFridayBannerParams.Scalable
            )
            4 -> {
                var t = target as ConsentManager
                var formError = p as FormError
                val errorCode: Int = formError.errorCode
                // The counter's value is sent as the string parameter "type", next to the numeric
                // error code from the UMP FormError.
                val sessionCountPercent: Int = t.sessionCounter.getValue()

                val event = AnalyticsEvent(
                    "GoogleConsentStatusError", *arrayOf(
                        AnalyticsParam("error", errorCode, null),
                        AnalyticsParam("type", sessionCountPercent.toString(), null)
                    )
                )
                LogSink.INSTANCE.log(event)


                // A null token makes removeCallbacksAndMessages drop every pending callback and
                // message on the handler. Nothing queued there runs after the flow is finished as
                // FAILED_TO_LOAD, and a connectivity callback is registered last.
                t.startHandler.removeCallbacksAndMessages(null)
                t.finishConsentFlow(ConsentResult.FAILED_TO_LOAD, t.pendingRequest)
                t.registerConnectivityCallback()
                Unit
            }
            5 -> {
                val t = target as ContextualSerializer<*>
                val p = p as ClassSerialDescriptorBuilder
                // kotlinx.serialization's ContextualSerializer keeps its fallback serializer
                // private; its descriptor carries the fallback's annotations (an empty list
                // without a fallback), and those are what the builder gets.
                val annotations = t.descriptor.annotations
                p.annotations = annotations
                Unit
            }
            6 -> CrossPromoBannerShowLogic.a(target as String, p as CrossPromoBannerApp)
            7 -> {
                val t = target as ImageDiskCache
                val p = p as IOException
                // The disk cache's journal-error callback: only records that writing the journal
                // failed; the exception itself is not kept.
                t.hasJournalErrors = true
                Unit
            }
            8 -> {
                (target as ArrayList<String>).add(p as String)
                Unit
            }
            9 -> FirebaseSessionsComponent.MainModule.Companion.d(
                target as SessionDataSerializer,
                p as CorruptionException
            )
            10 -> {
                val t = target as FirebaseAnalytics
                val p = p as String
                // The ID becomes the fb_id user property and is also offered as a debug-menu
                // action in the logging category.
                t.setUserProperty("fb_id", p)
                DebugMenu.addAction(
                    DebugMenu.loggingCategory,
                    "Copy Firebase installation ID",
                    "Set as fb_id user property",
                    StringLambda(p, 12)
                )
                Unit
            }
            11 -> {
                val t = target as ViewHeightAnimator
                val p = p as HeightChange
                // The view jumps to fromHeight at once, so the animation starts from that height
                // even if an earlier animation left it elsewhere. Missing layout params throw
                // NullPointerException.
                val p2 = p.fromHeight
                t.view.apply {
                    layoutParams?.apply {
                        height = p2
                        setLayoutParams(this)
                    } ?: run {
                        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    }
                }
                // HeightAnimation.animator is one shared animator. Starting a height change here
                // cancels any running one, on any view, before a new 300 ms ease from fromHeight
                // to toHeight replaces it.
                HeightAnimation.animator.cancel()
                val ofInt = ValueAnimator.ofInt(p2, p.toHeight).apply {
                    interpolator = FastOutSlowInInterpolator()
                    duration = 300
                }
                HeightAnimation.animator = ofInt
                // The update listener is attached after the animator is stored and before start,
                // so every animated value reaches the view.
                ofInt.addUpdateListener(ViewUpdateListener(t.view, 1))
                HeightAnimation.animator.start()
                Unit
            }
            12 -> {
                val t = target as ResolutionLimiter
                val p = p as Iterable<*>
                // Picks the first resolution, in the iterable's order, that fits within
                // maxResolution in both width and height. For example, max 1920x1080 with
                // [3840x2160, 1280x720, 1920x1080] gives 1280x720. With no max, or nothing
                // fitting, the first element is returned, and an empty iterable throws
                // NoSuchElementException.
                val v: Resolution? = t.maxResolution
                if (v != null) {
                    val iterator0 = p.iterator()
                    while (iterator0.hasNext()) {
                        val o1 = iterator0.next()
                        val template = o1 as Resolution
                        // This return leaves invoke directly with the match.
                        if (template.width <= v.width && template.height <= v.height) return template
                    }
                }
                p.iterator().next() as Resolution
            }
            13 -> {
                val t = target as RecordingFileSource
                val intValue = (p as Int).toInt()
                (t.seekBar.value as SeekBar).setProgress(intValue)
                Unit
            }
            14 -> {
                val BundleOfArgs = target as GalleryImageViewerActivity
                val arrayOfImageEntities = p as List<*>
                val viewModel = BundleOfArgs.viewModel
                val image = BundleOfArgs.currentPreviewItem.previewImage as Image
                // The load runs in viewModelScope for the image of the current preview item, so it
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = ImageLoadTask(viewModel, image, null))
                Unit
            }
            15 -> {
                val t = target as InteractionDialog
                val p = p as OnBackPressedCallback
                // A back press closes the dialog through its exit animation.
                t.dismissWithAnimation()
                Unit
            }
            16 -> (target as IntMapper).map(p as Int?)
            17 -> {
                // target is kotlinx.serialization's object serializer; its annotations are
                // private and read back through its descriptor.
                val ca = target as KSerializer<*>
                val p = p as ClassSerialDescriptorBuilder
                p.annotations = ca.descriptor.annotations
                Unit
            }
            18 -> {
                val l5 = target as SerialDescriptor
                p as Int
                // Formats element p as its name and serial name; for example, an element "width"
                // of kotlin.Int gives "width: kotlin.Int". An index outside the descriptor's
                // elements throws.
                l5.getElementName(p) + ": " + l5.getElementDescriptor(p).serialName
            }
            19 -> {
                val nf = target as PolymorphicSerializer<*>
                val p = p as ClassSerialDescriptorBuilder
                // Builds the polymorphic descriptor with exactly two elements in this order:
                // "type" as a string, then "value" as a contextual descriptor named after the base
                // class, e.g. Polymorphic<Shape>. A base class with no simple name yields
                // Polymorphic<null>.
                p.element("type", String.serializer().descriptor)
                p.element(
                    "value", buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + nf.baseClass.simpleName + '>',
                        SerialKind.CONTEXTUAL
                    )
                )
                // The serializer's class annotations are private; its descriptor carries them.
                p.annotations = nf.descriptor.annotations
                Unit
            }
            20 -> {
                val adInfo = target as AdsRevenueDataAdMob
                val event = p as EventParamsBuilder
                val name2 = "value"

                // Micros are divided by one million into currency units; for example, 2500000
                // micros give 2.5. That Double is added as the "value" param directly rather than
                // through put.
                val valueInUsd: Double = adInfo.valueMicros / 1000000.0
                event.params.add(AnalyticsParam(name2, valueInUsd, null))
                event.put("currency", adInfo.currency)
                event.put("ad_platform", adInfo.adPlatform.value)
                // Each optional field below is added only when non-null, so absent data leaves its
                // key out instead of sending an empty value.
                adInfo.adSource?.let {
                    event.put("ad_source", it)
                }
                event.put("ad_unit_name", adInfo.adUnitName)
                event.put("ad_format", adInfo.adFormat.value)
                adInfo.placement?.let {
                    event.put("placement", it)
                }
                adInfo.adSourceId?.let {
                    event.put("ad_source_id", it)
                }
                adInfo.adSourceInstanceName?.let {
                    event.put("ad_source_instance_name", it)
                }
                adInfo.adSourceInstanceId?.let {
                    event.put("ad_source_instance_id", it)
                }
                adInfo.mediationGroupName?.let {
                    event.put("mediation_group_name", it)
                }
                adInfo.mediationAbTestName?.let {
                    event.put("mediation_abtest_name", it)
                }
                adInfo.mediationAbTestVariant?.let {
                    event.put("mediation_abtest_variant", it)
                }
                adInfo.creativeId?.let {
                    event.put("creative_id", it)
                }
                adInfo.dspName?.let {
                    event.put("dsp_name", it)
                }
                adInfo.dspId?.let {
                    event.put("dsp_id", it)
                }
                Unit
            }
            21 -> {
                val cs = target as SerialDescriptor
                // Same formatting as kind 18: element name, a colon, then the element's serial
                // name.
                p as Int
                cs.getElementName(p) + ": " + cs.getElementDescriptor(p).serialName
            }
            // Forwards an Int progress to the holder's dialog.
            22 -> (target as ProgressDialogHolder).requireDialog().setProgress((p as Int).toInt())
            23 -> {
                (target as po2).a = p as wk1
                Unit
            }
            24 -> {
                // target is kotlinx.serialization's Triple serializer; its three element
                // serializers are private, and its descriptor holds their descriptors in order.
                val o5 = target as KSerializer<*>
                val p = p as ClassSerialDescriptorBuilder
                // Indices 0, 1 and 2 of the Triple descriptor map to first, second and third, and
                // the builder keeps this as element order.
                p.element("first", (o5.descriptor.getElementDescriptor(0)))
                p.element("second", (o5.descriptor.getElementDescriptor(1)))
                p.element("third", (o5.descriptor.getElementDescriptor(2)))
                Unit
            }
            25 -> {
                val t = target as ToggleDrawable
                val f = p as Float
                // Progress is capped at 1.0 but not floored, so a negative value passes through.
                // Paths are rebuilt from the current bounds before invalidateSelf, so the next
                // draw uses them.
                t.progress = minOf(f, 1.0f)
                val bounds: Rect = t.bounds
                t.updatePaths(bounds)
                t.invalidateSelf()
                Unit
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = null
                Unit
            }
        }
    }
}
