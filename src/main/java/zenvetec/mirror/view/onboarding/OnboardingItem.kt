/*
 * A settings row view that inflates its own layout, shows an icon and title from XML attributes,
 * and holds a switch. Taps on the row or the switch both end with onItemClick receiving the
 * switch's new checked state.
 */
package zenvetec.mirror.view.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat

import m1.ViewBindings

import zenvetec.mirror.free.R

import pg.OnboardingStyleable

class OnboardingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_RES
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups run on first access, which happens in init only after inflate has added the
     * children; a missing id makes them throw.
     */
    private val titleTextView by lazy { ViewBindings.requireViewById<TextView>(R.id.title_text_view, this) }
    private val icon by lazy { ViewBindings.requireViewById<AppCompatImageView>(R.id.icon, this) }
    private val switchCompat by lazy { ViewBindings.requireViewById<SwitchCompat>(R.id.toggle, this) }
    private val container by lazy { ViewBindings.requireViewById<ViewGroup>(R.id.container, this) }

    var onItemClick: ((Boolean) -> Unit)? = null
    var isSwitchChecked: Boolean
        get() = switchCompat.isChecked
        set(value) {
            // Setting the state from code does not call onItemClick.
            switchCompat.isChecked = value
        }

    init {
        inflate(context, R.layout.view_onboarding_item, this)
        val attributes = context.obtainStyledAttributes(attrs, OnboardingStyleable.onboardingItemAttrs, 0, 0)

        // Attribute index 0 holds the icon, index 1 the title text
        attributes.getDrawable(0)?.let(icon::setImageDrawable)
        attributes.getString(1)?.let(titleTextView::setText)

        attributes.recycle()
        container.setOnClickListener { onSwitchRowClick() }
        // The switch has already flipped itself when this listener runs, so it only reports the
        // new state.
        switchCompat.setOnClickListener { onItemClick?.invoke(isSwitchChecked) }
    }

    private fun onSwitchRowClick() {
        // Row taps flip the switch by hand first, so false becomes true and the callback receives
        // true.
        switchCompat.isChecked = !switchCompat.isChecked
        onItemClick?.invoke(isSwitchChecked)
    }

    companion object {
        const val DEFAULT_STYLE_RES: Int = 0
    }
}
