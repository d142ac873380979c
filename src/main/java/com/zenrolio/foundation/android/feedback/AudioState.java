/*
 * Audio half of the feedback settings: the audio manager and its on switch, both set by
 * FeedbackController.
 */
package com.zenrolio.foundation.android.feedback;

import android.media.AudioManager;

public class AudioState {
   public AudioManager audioManager;
   public boolean enabled = false;
}
