/*
 * Binds an app bar layout. It finds the close button, its container and the title under the root,
 * and keeps them in public final fields along with the root cast to FrameLayout. Each lookup is
 * checked in turn. The first missing one ends the labelled block, leaving id set so it can be
 * turned into a resource name for the NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewLookup;

import zenvetec.mirror.free.R;

import binding.LayoutBinding;

public final class ComponentAppBarBinding implements LayoutBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView closeButton;

  @androidx.annotation.NonNull
  public final FrameLayout closeButtonContainer;

  @androidx.annotation.NonNull
  public final NoEmojiSupportTextView title;

  public ComponentAppBarBinding(@androidx.annotation.NonNull final FrameLayout rootView,
      @androidx.annotation.NonNull final ImageView closeButton,
      @androidx.annotation.NonNull final FrameLayout closeButtonContainer,
      @androidx.annotation.NonNull final NoEmojiSupportTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonContainer = closeButtonContainer;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public static ComponentAppBarBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewLookup.findChild(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_container;
      FrameLayout closeButtonContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (closeButtonContainer == null) {
        break missingId;
      }

      // The title id is read from another package's R class rather than the app's own. The lookup
      // only succeeds if the layout's title view carries exactly that id, and the view must be a
      // NoEmojiSupportTextView or the cast throws.
      id = com.inmobi.ads.R.id.title;
      NoEmojiSupportTextView title = (NoEmojiSupportTextView) ViewLookup.findChild(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout throws ClassCastException
      // instead of the missing-view NullPointerException.
      return new ComponentAppBarBinding((FrameLayout) rootView, closeButton, closeButtonContainer,
          title);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and that
    // exception would then replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
