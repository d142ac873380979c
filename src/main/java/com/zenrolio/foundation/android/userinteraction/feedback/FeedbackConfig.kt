/*
 * Holds every option of the feedback flow and carries it through an Intent as a Parcelable.
 * writeToParcel and ConfigCreator must write and read the same fields in the same order. That
 * order is the stage count and key/stage pairs, then the email and theme, booleans as 0/1 ints,
 * and a presence flag before the optional purchase config. Builder assembles a default map of
 * stages keyed by string resource ids, with -1 as the key of the opening question.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseFlowConfig

/**
 * A rating of -1 means no rating was given, which is how FeedbackActivity filters options and
 * picks analytics events.
 */
data class FeedbackConfig(
    @JvmField val stages: Map<Int, TitledStage>,
    @JvmField val appEmail: String,
    @JvmField @StyleRes val theme: Int,
    @JvmField val isDarkTheme: Boolean,
    @JvmField val emailParams: List<String> = emptyList(),
    @JvmField val rating: Int = -1,
    @JvmField val purchaseConfig: PurchaseFlowConfig? = null,
    @JvmField val isSingleFeedbackStage: Boolean = false,
    @JvmField val isVibrationEnabled: Boolean = false,
    @JvmField val isSoundEnabled: Boolean = false,
    @JvmField val openEmailDirectly: Boolean = false,
    /**
     * The last stage asks for an email address too, and the report goes to the feedback service
     * instead of the mail app.
     */
    @JvmField val isEmailInputEnabled: Boolean = false,
    @JvmField val lockPortrait: Boolean = false,
    @JvmField val showNoHelpOption: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stages.size)
        // Stages are written in the map's iteration order. The reader rebuilds a LinkedHashMap in
        // that same order, so the first entry stays the first.
        stages.forEach {
            dest.writeInt(it.key)
            dest.writeParcelable(it.value, flags)
        }

        dest.writeString(appEmail)
        dest.writeInt(theme)
        dest.writeInt(if (isDarkTheme) 1 else 0)
        dest.writeStringList(emailParams)
        dest.writeInt(rating)
        // Writes 1 followed by the purchase config's own fields, or just 0. The reader checks that
        // flag before calling PurchaseFlowConfig.CREATOR.
        purchaseConfig?.let {
            dest.writeInt(1)
            purchaseConfig.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(if (isSingleFeedbackStage) 1 else 0)
        dest.writeInt(if (isVibrationEnabled) 1 else 0)
        dest.writeInt(if (isSoundEnabled) 1 else 0)
        dest.writeInt(if (openEmailDirectly) 1 else 0)
        dest.writeInt(if (isEmailInputEnabled) 1 else 0)
        dest.writeInt(if (lockPortrait) 1 else 0)
        dest.writeInt(if (showNoHelpOption) 1 else 0)
    }

    class ConfigCreator : Parcelable.Creator<FeedbackConfig> {
        override fun createFromParcel(parcel: Parcel): FeedbackConfig {
            // readParcelable can return null, so the map is built with nullable values and cast to
            // the non-null type below without checking each entry.
            val questionStages = mutableMapOf<Int, TitledStage?>().apply {
                repeat(parcel.readInt()) {
                    put(
                        parcel.readInt(),
                        parcel.readParcelable<TitledStage>(FeedbackConfig::class.java.classLoader)
                    )
                }
            }
            val appEmail = parcel.readString()!!
            val theme = parcel.readInt()
            val isNightTheme = parcel.readInt() != 0
            // Reads back the list written by writeStringList.
            val emailParams = parcel.createStringArrayList()!!
            val rating = parcel.readInt()
            val purchaseConfig = if (parcel.readInt() != 0) PurchaseFlowConfig.CREATOR.createFromParcel(parcel) else null
            val isSingleFeedbackStage = parcel.readInt() != 0
            val isVibrationEnabled = parcel.readInt() != 0
            val isSoundEnabled = parcel.readInt() != 0
            val openEmailDirectly = parcel.readInt() != 0
            val isEmailInputEnabled = parcel.readInt() != 0
            val lockPortrait = parcel.readInt() != 0
            val showNoHelpOption = parcel.readInt() != 0

            @Suppress("UNCHECKED_CAST")
            return FeedbackConfig(
                questionStages as Map<Int, TitledStage>,
                appEmail,
                theme,
                isNightTheme,
                emailParams,
                rating,
                purchaseConfig,
                isSingleFeedbackStage,
                isVibrationEnabled,
                isSoundEnabled,
                openEmailDirectly,
                isEmailInputEnabled,
                lockPortrait,
                showNoHelpOption
            )
        }

        override fun newArray(size: Int): Array<FeedbackConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackConfig> = ConfigCreator()
    }

    /**
     * Defaults are an empty app email, the light theme and no purchase config.
     */
    class Builder {
        private var purchaseConfig: PurchaseFlowConfig? = null
        private var appEmail: String = ""
        @StyleRes
        private var theme: Int = R.style.Theme_Feedback_Light

        private val stages = mutableMapOf<Int, TitledStage>()

        /**
         * Each issue becomes an option of the bug-report question and also gets its own IssueStage
         * under the same key.
         */
        fun addIssue(@StringRes issue: Int) {
            selectedIssues.add(issue)

            stages[issue] = IssueStage(issue)
        }

        private val selectedIssues = mutableListOf<Int>()

        private var emailParams = emptyList<String>()

        fun setEmailParams(vararg params: String) {
            emailParams = params.toList()
        }

        /**
         * Fixed at -1, so the takeIf in build always keeps the love-your-app option and the built
         * config never carries a rating.
         */
        private val rating = -1

        /**
         * putAll runs after addIssue, so fixed keys win. Example: addIssue(R.string.issue_feature)
         * lists it in the bug-report question, but its IssueStage is replaced by an InputStage.
         * The bug-report question drops the annoying-ads issue when no purchase config is set.
         */
        fun build(): FeedbackConfig {
            stages.putAll(
                mapOf(
                    -1 to QuestionStage(
                        R.string.issue_title,
                        arrayOf(
                            R.string.redist_feedback_i_experienced_an_issue,
                            R.string.issue_feature,
                            R.string.issue_language,
                            R.string.issue_about,
                            R.string.redist_feedback_lots_of_annoying_ads,
                            R.string.redist_feedback_i_love_your_app.takeIf { rating == -1 },
                            R.string.issue_other
                        ).filterNotNull()
                    ),
                    R.string.redist_feedback_i_experienced_an_issue to QuestionStage(
                        R.string.report_bug_title,
                        selectedIssues.filter { !(it == R.string.redist_feedback_lots_of_annoying_ads && purchaseConfig == null) }
                    ),
                    R.string.issue_feature to InputStage(R.string.issue_feature),
                    R.string.issue_language to InputStage(R.string.translation_error_title),
                    R.string.issue_about to InputStage(R.string.issue_about),
                    R.string.issue_other to InputStage(R.string.issue_title)
                )
            )

            return FeedbackConfig(
                stages = stages,
                appEmail = appEmail,
                theme = theme,
                isDarkTheme = false,
                emailParams = emailParams,
                rating = rating,
                purchaseConfig = purchaseConfig
            )
        }

        fun useAlternateEmail() {
            appEmail = "support@feedback.example"
        }

        fun setPurchaseConfig(purchaseConfig: PurchaseFlowConfig?) {
            this.purchaseConfig = purchaseConfig
        }

        fun useDarkTheme() {
            theme = R.style.Theme_Feedback_Dark
        }
    }
}
