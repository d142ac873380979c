/*
 * Plays short tap feedback: a 40 ms vibration and a key-click sound. activate() turns each channel
 * on and fetches its system service only the first time. playFeedback() fires a channel only when
 * it is enabled and its service is present. No method here turns a channel off again.
 */
package com.zenrolio.foundation.android.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Vibrator;

import unnamed.BaseApplication;
import com.zenrolio.foundation.application.AnalyticsHost;

public final class FeedbackController {

   public final VibratorState vibratorState = new VibratorState();
   public final AudioState audioState = new AudioState();

   public final void activate(final boolean vibrator, final boolean audio) {
      if (vibrator) {
         if (vibratorState.vibrator == null) {
            vibratorState.vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
         }
         vibratorState.enabled = true;
      }

      if (audio) {
         if (audioState.audioManager == null) {
            // If the lookup throws, the error is logged and audio stays enabled, but it is silent
            // because the manager remains null.
            try {
               audioState.audioManager = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            }
            catch (Resources.NotFoundException e) {
               AnalyticsHost.getInstance().getUsageLogger().logError("Failed to initialize audioManager", e);
            }
         }

         audioState.enabled = true;
      }
   }

   public final void playFeedback() {
      if (vibratorState.enabled && vibratorState.vibrator != null) {
         // Cancelling first makes a quick second tap restart the buzz instead of stacking onto it.
         vibratorState.vibrator.cancel();
         vibratorState.vibrator.vibrate(40);
      }

      if (audioState.enabled && audioState.audioManager != null) {
         // A volume of -1 asks AudioManager for its default effect volume.
         audioState.audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, -1);
      }
   }

}
