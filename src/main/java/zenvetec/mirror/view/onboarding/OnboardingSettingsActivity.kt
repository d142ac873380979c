/*
 * Runs a paged onboarding screen in which each page toggles one app setting, saves the choice to
 * the shared settings store and logs an analytics event. onCreate marks onboarding as shown,
 * attaches the inner adapter to the ViewPager2, and wires a page-change callback and two click
 * listeners, each of which is given this activity. The adapter treats each view type as a layout
 * resource id: it inflates that layout and picks a holder class for it. Every holder extends
 * SettingsViewHolder, so its bind reads and writes keys in Preferences.settings and then brings
 * its switch and header animation in line with them. finish opens the next activity before closing
 * this one.
 */
package zenvetec.mirror.view.onboarding

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import common.AppSettings
import common.ToggleEvent
import core.AppConfig
import core.Preferences
import listeners.ClickListener
import listeners.PageChangeCallback
import zenvetec.mirror.free.R
import zenvetec.mirror.view.activity.MainActivity
import utils.createLazy
import utils.launchActivity
import utils.updateEnabled

class OnboardingSettingsActivity : BaseActivity() {

    companion object {
        const val START_PAGE = 0
    }

    /**
     * Public and mutable, and starts at START_PAGE (0); nothing in this class changes it after
     * that.
     */
    var currentPage = START_PAGE

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these views must only be read on the main
     * thread. The first read must come after setContentView, because requireViewById throws when
     * the id is not in the inflated layout.
     */
    private val pagerView: ViewPager2 by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ViewPager2>(this, R.id.view_pager)
    }
    private val nextTextView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<TextView>(this, R.id.next_text_view)
    }
    private val skipTextView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<TextView>(this, R.id.skip_text_view)
    }

    /**
     * Uses the default synchronized lazy and is first read inside onCreate, when the pager is set
     * up.
     */
    private val adapter: OnboardingAdapter by lazy { OnboardingAdapter() }

    /**
     * Every call to finish opens the next screen first. The target is the Class stored under
     * "NEXT_ACTIVITY_KEY" in the intent extras; if the intent, the extras or the key is missing,
     * or the value is not a Class, it falls back to MainActivity.
     */
    override fun finish() {
        val nextActivity = intent?.extras?.getSerializable("NEXT_ACTIVITY_KEY") as? Class<*>
            ?: MainActivity::class.java
        launchActivity(Intent(this, nextActivity))
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explanation_onboarding)

        // The flag is written as soon as the screen is created, before any page is viewed, so
        // leaving at once still counts as shown.
        Preferences.settings.store.set("ONBOARDING_SHOWN_KEY", true)

        with(pagerView) {
            this.adapter = this@OnboardingSettingsActivity.adapter
            registerOnPageChangeCallback(
                PageChangeCallback(this@OnboardingSettingsActivity)
            )
            // ViewPager2 keeps up to three pages on each side of the current one attached, so
            // their holders are not rebound on every swipe.
            offscreenPageLimit = 3
        }

        // Both buttons use the same listener class and differ only by the integer passed in: 0 for
        // skip and 1 for next.
        skipTextView.setOnClickListener(ClickListener(this, 0))
        nextTextView.setOnClickListener(ClickListener(this, 1))
    }

    private inner class OnboardingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // The config is read, but the adapter provides no pages.
        override fun getItemCount(): Int {
            AppConfig.current
            return 0
        }

        /**
         * Whatever value is returned here reaches onCreateViewHolder as a layout id passed to
         * inflate, so it must name a real layout.
         */
        override fun getItemViewType(position: Int): Int {
            AppConfig.current
            return 0
        }

        /**
         * The cast holds because every holder made in onCreateViewHolder extends
         * SettingsViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SettingsViewHolder).bind()
        }

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself. Any layout id
         * not listed in the when gets a LargeViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return when (viewType) {
                R.layout.page_optic_view -> OpticViewHolder(view)
                R.layout.page_quick_launch -> QuickLaunchViewHolder(view)
                R.layout.page_vibration_sound -> SoundVibrationViewHolder(view)
                else -> LargeViewHolder(view)
            }
        }

        private inner class SoundVibrationViewHolder(
            itemView: View
        ) : SettingsViewHolder(itemView) {

            /**
             * createLazy defers each lookup in itemView until bind first reads the property.
             */
            private val soundItem: OnboardingItem by createLazy {
                ViewCompat.requireViewById<OnboardingItem>(itemView, R.id.sound_item)
            }
            private val vibrationItem: OnboardingItem by createLazy {
                ViewCompat.requireViewById<OnboardingItem>(itemView, R.id.vibration_item)
            }

            private val soundVibrationHeaderImageView: LottieAnimationView by createLazy {
                ViewCompat.requireViewById<LottieAnimationView>(itemView, R.id.header_image_view)
            }
            private val noteImageView: ImageView by createLazy {
                ViewCompat.requireViewById<ImageView>(itemView, R.id.note_image_view)
            }

            /**
             * Order in bind: write the default, install the click handler, then set the switch
             * from the store. Because "soundOn" is written as true just before it is read, a
             * stored false still shows the switch checked and the note image enabled after bind.
             */
            override fun bind() {
                soundItem.apply {
                    settings.store.set("soundOn", true)

                    onItemClick = { isChecked ->
                        settings.store.set("soundOn", isChecked)
                        noteImageView.updateEnabled(isChecked, true)
                        Analytics.logEvent("OnboardingSoundClick", ToggleEvent(isChecked))
                    }
                    isSwitchChecked = settings.store.get("soundOn", false)
                }

                // Brings the note image in line with the stored sound state when the page binds;
                // the click handler updates it again on each toggle.
                noteImageView.updateEnabled(settings.store.get("soundOn", false), false)

                vibrationItem.apply {
                    // As with sound, the vibration default is written as true before the switch
                    // reads it back.
                    settings.store.set("vibrationOn", true)
                    onItemClick = { isChecked ->
                        settings.store.set("vibrationOn", isChecked)
                        soundVibrationHeaderImageView.apply {
                            h()
                            g()
                        }
                        Analytics.logEvent("OnboardingVibrationClick", ToggleEvent(isChecked))
                    }
                    isSwitchChecked = settings.store.get("vibrationOn", false)
                }

                // The header animation is reset to progress 0 only when vibration is on.
                soundVibrationHeaderImageView.apply {
                    val vibrationIsOn = settings.store.get("vibrationOn", false)
                    if (vibrationIsOn) {
                        setProgress(0f)
                        h()
                    }
                }
            }
        }

        private inner class LargeViewHolder(
            itemView: View
        ) : SettingsViewHolder(itemView) {

            private val largeViewItem: OnboardingItem by createLazy {
                ViewCompat.requireViewById<OnboardingItem>(itemView, R.id.large_view_item)
            }
            private val headerImageView: LottieAnimationView by createLazy {
                ViewCompat.requireViewById<LottieAnimationView>(itemView, R.id.header_image_view)
            }

            /**
             * Unlike the sound and optic pages, no default is written here, so the switch shows
             * the stored "largeViewOn" value, or false if the key was never set.
             */
            override fun bind() {
                largeViewItem.apply {
                    onItemClick = { isChecked ->
                        settings.store.set("largeViewOn", isChecked)
                        headerImageView.apply {
                            h()
                            g()
                        }
                        Analytics.logEvent("OnboardingLargeViewClick", ToggleEvent(isChecked))
                    }
                    isSwitchChecked = settings.store.get("largeViewOn", false)
                }

                // The header is reset to progress 0 only when the large view is off.
                headerImageView.apply {
                    val largeViewIsOn = settings.store.get("largeViewOn", false)
                    if (!largeViewIsOn) {
                        setProgress(0f)
                        h()
                    }
                }
            }
        }

        private inner class OpticViewHolder(
            itemView: View
        ) : SettingsViewHolder(itemView) {

            private val opticItem: OnboardingItem by createLazy {
                ViewCompat.requireViewById<OnboardingItem>(itemView, R.id.large_view_item)
            }
            private val opticHeaderImageView: LottieAnimationView by createLazy {
                ViewCompat.requireViewById<LottieAnimationView>(itemView, R.id.header_image_view)
            }

            /**
             * "opticViewOn" is forced to true before the switch reads it, so the page always opens
             * checked.
             */
            override fun bind() {
                opticItem.apply {
                    settings.store.set("opticViewOn", true)
                    // CAMERA_PERMISSION_ASKED stores the opposite of the toggle. Switching on
                    // stores false and switching off stores true.
                    onItemClick = { isChecked ->
                        settings.store.set("opticViewOn", isChecked)
                        settings.store.set("CAMERA_PERMISSION_ASKED", !isChecked)
                        opticHeaderImageView.apply {
                            h()
                            g()
                        }
                        Analytics.logEvent("OnboardingOpticViewClick", ToggleEvent(isChecked))
                    }
                    isSwitchChecked = settings.store.get("opticViewOn", false)
                }

                opticHeaderImageView.apply {
                    val largeViewIsOn = settings.store.get("opticViewOn", false)
                    if (largeViewIsOn) {
                        setProgress(0f)
                        h()
                    }
                }
            }
        }

        private inner class QuickLaunchViewHolder(
            itemView: View
        ) : SettingsViewHolder(itemView) {

            private val quickLaunchItem: OnboardingItem by createLazy {
                ViewCompat.requireViewById<OnboardingItem>(itemView, R.id.quick_launch_item)
            }
            private val quickLaunchHeaderImageView: LottieAnimationView by createLazy {
                ViewCompat.requireViewById<LottieAnimationView>(itemView, R.id.header_image_view)
            }

            /**
             * The click handler writes the raw "FLASHLIGHT_NOTIFICATION_ENABLED" key, while both
             * the switch and the header reset read settings.isFlashlightNotificationEnabled().
             */
            override fun bind() {
                quickLaunchItem.apply {
                    onItemClick = { isChecked ->
                        settings.store.set("FLASHLIGHT_NOTIFICATION_ENABLED", isChecked)
                        quickLaunchHeaderImageView.apply {
                            h()
                            g()
                        }
                        Analytics.logEvent("OnboardingQuickLaunchClick", ToggleEvent(isChecked))
                    }
                    isSwitchChecked = (
                        settings.isFlashlightNotificationEnabled()
                    )
                }

                // The header is reset to progress 0 only while the flashlight notification is
                // enabled.
                quickLaunchHeaderImageView.apply {
                    val largeViewIsOn = settings.isFlashlightNotificationEnabled()
                    if (largeViewIsOn) {
                        setProgress(0f)
                        h()
                    }
                }
            }
        }

        /**
         * Shared base for every page holder. settings resolves to Preferences.settings the first
         * time a subclass reads it in bind, and onBindViewHolder calls bind each time a holder is
         * given a position.
         */
        private abstract inner class SettingsViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            protected val settings: AppSettings by lazy { Preferences.settings }

            abstract fun bind()
        }
    }
}
