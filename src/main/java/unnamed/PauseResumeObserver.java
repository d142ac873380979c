/*
 * Forwards lifecycle pause and resume to an interstitial ad host, skipping both while the host's
 * isInactive flag is set.
 */
package unnamed;

public final class PauseResumeObserver implements LifecycleCallbacks {
   public final InterstitialAdHost controller;

   public PauseResumeObserver(InterstitialAdHost controller) {
      this.controller = controller;
   }

   @Override
   public final void onPause(LifecycleHost owner) {
      // isInactive is read on each event, so a host that becomes active later starts receiving
      // them.
      if (!this.controller.isInactive) {
         this.controller.pause();
      }

   }

   @Override
   public final void onResume(LifecycleHost owner) {
      if (!this.controller.isInactive) {
         this.controller.resume();
      }

   }
}
