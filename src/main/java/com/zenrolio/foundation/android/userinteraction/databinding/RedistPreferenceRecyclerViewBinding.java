/*
 * Binds a layout whose root is itself a PreferencesRecyclerView, so the binding holds just that
 * one view.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.preference.PreferencesRecyclerView;

import java.util.Objects;

public final class RedistPreferenceRecyclerViewBinding implements ViewBinding {
   private final PreferencesRecyclerView rootView;

   public RedistPreferenceRecyclerViewBinding(PreferencesRecyclerView rootView, PreferencesRecyclerView redistPreferenceRecyclerView) {
      this.rootView = rootView;
   }

   @Override
   public PreferencesRecyclerView getRoot() {
      return rootView;
   }

   public static RedistPreferenceRecyclerViewBinding bind(View rootView) {
      Objects.requireNonNull(rootView, "rootView");
      // The root is passed twice to fit the constructor, but only the first copy is stored. A null
      // view fails at requireNonNull, and any other view type fails the cast.
      return new RedistPreferenceRecyclerViewBinding((PreferencesRecyclerView)rootView, (PreferencesRecyclerView)rootView);
   }
}
