/*
 * Shows one step of a feedback flow, chosen by the TitledStage passed to newInstance: a question
 * stage lists issues in an IssueAdapter, while input and issue stages show a text-entry screen
 * through showStage. Which layout showStage builds depends on the sendToZendesk flag. The host
 * must assign onItemClickListener and onStageChangeListener before the view is created, because
 * onViewCreated and showStage call them directly. The selected issue index is kept across
 * recreation: onSaveInstanceState stores it, and onViewCreated hands it back to the adapter and
 * replays the click.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.databinding.FragmentFeedbackBinding
import com.zenrolio.foundation.android.userinteraction.toSpannable
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.transition.MaterialSharedAxis
import zenvetec.mirror.free.R
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import unnamed.DescriptionTextWatcher
import unnamed.Dimensions
import unnamed.FeedbackCallback
import unnamed.FontStyle
import unnamed.FragmentArgument
import unnamed.FragmentViewBinder
import unnamed.FragmentViewBindingDelegate
import unnamed.InputTextWatcher
import unnamed.IssueAdapter
import unnamed.LayoutListener
import unnamed.StageChangeListener
import unnamed.TitleTextWatcher
import unnamed.createTypeface
import androidx.core.view.doOnLayout as doAfterLayout
import unnamed.getAppTypeface
import unnamed.getColorFromAttr

internal class FeedbackFragment : Fragment(R.layout.fragment_feedback) {

    /**
     * The view binding comes from FragmentViewBindingDelegate wrapping FragmentFeedbackBinding's
     * bind, so it is only read between onViewCreated and view destruction.
     */
    private val binding: FragmentFeedbackBinding by FragmentViewBindingDelegate(
        FragmentViewBinder(FragmentFeedbackBinding::class.java)::bind
    )

    /**
     * Both arguments are assigned in newInstance before the fragment is used, and are read again
     * when the view is built.
     */
    private var stage: TitledStage by FragmentArgument(null)
    private var sendToZendesk: Boolean by FragmentArgument(null)

    /**
     * Created only for a QuestionStage; for other stages it stays null and the saved selection is
     * -1.
     */
    private var adapter: IssueAdapter? = null

    /**
     * Reading a lateinit listener before it is assigned throws
     * UninitializedPropertyAccessException, so the host has to set these first.
     */
    lateinit var onItemClickListener: FeedbackCallback
    lateinit var onStageChangeListener: StageChangeListener
    lateinit var onOptionClickListener: FeedbackCallback

    /**
     * Each call builds a new drawable, so every view that uses it gets its own instance;
     * requireNotNull throws if a color state list cannot be resolved.
     */
    private fun createButtonBackground() =
        MaterialShapeDrawable.createWithElevationOverlay(requireContext()).apply {
            setCornerSize(AbsoluteCornerSize(Dimensions.applyDimension(1, 8f)))
            strokeWidth =
                requireContext().resources.getDimension(R.dimen.redist_button_stroke_width)
            strokeColor =
                requireNotNull(ColorResources.getColorStateList(requireContext(), R.color.redist_stroke))
            fillColor =
                requireNotNull(ColorResources.getColorStateList(requireContext(), R.color.redist_background_1))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All four transitions slide on the X axis: enter and exit move forward, while reenter and
        // return move backward. Each one targets only R.id.root.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).addTarget(R.id.root)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).addTarget(R.id.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When no adapter exists, -1 is written, which onViewCreated reads as "nothing selected".
        outState.putInt(KEY_SELECTED_ISSUE, adapter?.selectedIssue ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (val stage = stage) {
            is QuestionStage -> {
                // With saved state the stored index is restored (for example 2), and a first
                // launch gets -1; the key is always present because onSaveInstanceState always
                // writes it.
                var selectedIssue = savedInstanceState?.getInt(KEY_SELECTED_ISSUE) ?: -1

                // Destructures the stage through component1 and component2 into its title resource
                // and its issue list.
                val (titleResId, issues) = stage

                setTitle(titleResId)

                binding.list.overScrollMode = View.OVER_SCROLL_NEVER

                adapter = IssueAdapter(issues, onItemClickListener, selectedIssue)
                binding.list.adapter = adapter
                binding.list.layoutManager = LinearLayoutManager(context)
                binding.list.isVisible = true
                // With no item animator, selection changes redraw rows without animation.
                binding.list.itemAnimator = null

                // Reports a non-input stage (false) before any selection is replayed, so the
                // listener sees the stage change first.
                onStageChangeListener.invoke(false)

                if (selectedIssue != -1) {
                    // Replays the restored selection, for example index 2 leads to issues[2]; the
                    // index must still lie within issues, or this throws.
                    onItemClickListener.invoke(issues[selectedIssue], false)
                }
            }
            is InputStage -> {
                showStage(stage.titleResId, null)
            }
            is IssueStage -> {
                showStage(stage.titleResId, stage.issue)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun showStage(titleResId: Int, description: TextValue?) {
        // With the flag set, the title, header, description and list are hidden and the options
        // container is shown; otherwise a header with an optional description is shown.
        if (sendToZendesk) {
            binding.titleBackgroundView.isGone = true
            binding.descriptionText.isGone = true
            binding.list.isGone = true
            binding.headerBackgroundView.isGone = true
            binding.optionsContainer?.isVisible = true

            val typeface = requireContext().createTypeface(
                requireContext().getAppTypeface(),
                FontStyle.DEFAULT
            )

            // The fields reached with ?. are nullable in the binding, so a layout without that
            // view skips the call.
            binding.titleText?.background = createButtonBackground()
            binding.titleText?.addTextChangedListener(TitleTextWatcher(this))
            binding.categoryText?.typeface = typeface
            binding.descriptionInput?.background = createButtonBackground()
            binding.descriptionEditText?.typeface = typeface

            // Append a colored asterisk to the description label
            binding.descriptionEditText?.apply {
                val text = "$text *"
                val spannable = SpannableStringBuilder(text)
                val color = context.getColorFromAttr(R.attr.redistFeedbackAsteriskColor)
                // For text "Description" the result is "Description *" with length 13, and only
                // index 12, the asterisk, gets the color; the exclusive flags keep text typed at
                // either edge uncolored.
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    spannable.length - 1,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(spannable)
            }

            binding.descriptionInput?.addTextChangedListener(DescriptionTextWatcher(this))
            // The LayoutListener runs once the options container has been laid out.
            binding.optionsContainer?.doAfterLayout(LayoutListener(this, 0))

            onStageChangeListener.invoke(true)

        } else {
            setTitle(titleResId)

            binding.headerTitleText?.isVisible = true
            // A null description hides the text view and also clears its text.
            binding.descriptionText.isVisible = description != null
            binding.descriptionText.text = description?.run {
                toSpannable(requireContext())
            }
            binding.headerBackgroundView.background = createButtonBackground()
            binding.headerBackgroundView.isVisible = true
            // Text changes in the header are routed to InputTextWatcher.
            binding.headerBackgroundView.addTextChangedListener(InputTextWatcher(this))

            onStageChangeListener.invoke(true)

            binding.list.isGone = true
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Only in landscape is a listener queued to run after the root's next layout pass.
                binding.root.doAfterLayout(LayoutListener(this, 1))
            }
        }
    }

    private fun setTitle(titleResId: Int) {
        // Both the list and the input paths call this, so every stage gets the same title text and
        // app typeface.
        binding.titleBackgroundView.text = getString(titleResId)
        binding.titleBackgroundView.typeface = requireContext().createTypeface(
            requireContext().getAppTypeface(),
            FontStyle.DEFAULT
        )
    }

    companion object {

        private const val KEY_SELECTED_ISSUE = "selected_issue"

        /**
         * Assigns both arguments on the new instance before returning it, so they are set before
         * the fragment is attached.
         */
        fun newInstance(stage: TitledStage, sendToZendesk: Boolean) =
            FeedbackFragment().apply {
                this.stage = stage
                this.sendToZendesk = sendToZendesk
            }
    }
}
