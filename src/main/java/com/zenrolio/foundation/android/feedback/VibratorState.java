/*
 * Vibration half of the feedback settings: the vibrator and its on switch, both set by
 * FeedbackController.
 */
package com.zenrolio.foundation.android.feedback;

import android.os.Vibrator;

public class VibratorState {

   public Vibrator vibrator;
   public boolean enabled = false;
}
