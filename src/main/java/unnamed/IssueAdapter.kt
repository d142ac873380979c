/*
 * Binds each reason to a recycled radio row and keeps one checked index across rebinds. A tap
 * moves the index, asks the list to rebind the old and new rows, and then reports the reason's
 * string resource id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import zenvetec.mirror.free.R

/**
 * The reasons of a question stage as a single-choice list of radio buttons. issues holds string
 * resource ids; selectedIssue is the index of the checked one, -1 for none. A tap checks the row
 * and reports its reason to onIssueClick with true (a choice made by the user).
 */
class IssueAdapter(
    private val issues: List<Int>,
    private val onIssueClick: FeedbackCallback,
    var selectedIssue: Int,
) : RecyclerView.Adapter<IssueAdapter.ViewHolder>() {

    class ViewHolder(val button: CompoundButton) : RecyclerView.ViewHolder(button)

    override fun getItemCount(): Int = issues.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflated layout's root must be a CompoundButton; the cast throws otherwise.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_quiz, parent, false)
        return ViewHolder(view as CompoundButton)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set on every bind, because a recycled row would otherwise keep another row's state.
        holder.button.isChecked = position == selectedIssue
        holder.button.setText(issues[position])
        holder.button.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, because rows
            // can move. NO_POSITION, a row being removed, ignores the tap.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                val previous = selectedIssue
                selectedIssue = index
                // For example, moving from row 2 to row 0 rebinds rows 2 and 0. With -1 there is
                // no old row to clear. Tapping the checked row again still reports it.
                if (previous != -1) {
                    notifyItemChanged(previous)
                }
                notifyItemChanged(index)
                onIssueClick.invoke(issues[index], true)
            }
        }
    }
}
