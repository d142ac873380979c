/*
 * Holds the fixed list of problem string resources for the feedback bug report. The list comes
 * from Arrays.asList, so add and remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import zenvetec.mirror.free.R;

/**
 * Defaults shared by the feedback and rating configs.
 */
public final class ConfigDefaults {

    /**
     * String ids of the problems a user can pick in the bug report of the feedback screen, in the
     * order they are listed.
     */
    public static final List<Integer> ids = Arrays.asList(
            R.string.feedback_camera_doesnt_work,
            R.string.feedback_poor_preview_quality,
            R.string.mr_feedback_problem_with_3d,
            R.string.feedback_other);

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private ConfigDefaults() {
    }
}
