/*
 * A fragment inflated from fragment_info whose onViewCreated wires everything once per view: back
 * handling through the activity's dispatcher, top padding from the system-bar insets, and the
 * version text read from the installed package.
 */
package com.zenrolio.zenvetec.feature.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import unnamed.OnBackPressHandler;
import unnamed.PackageInfoUtils;

import zenvetec.mirror.free.R;

/**
 * The info (about) screen: a top bar with a back arrow, then the app's icon, name and installed
 * version. Leaving it, by back press or by the arrow, goes through OnBackPressHandler kind 1, which
 * posts the KEY_REQUEST_INFO_SCREEN result to the host and then lets the back press close the
 * screen.
 */
public class InfoFragment extends Fragment {

    public InfoFragment() {
        super(R.layout.fragment_info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a final local so the arrow's click listener calls the same dispatcher, sending
        // the arrow and the system back through the one registered callback.
        final OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Tied to the view's lifecycle, so the callback goes away with the view.
        dispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressHandler(this, 1));
        view.findViewById(R.id.back_button).setOnClickListener(v -> dispatcher.onBackPressed());

        // The host draws edge to edge: the top bar moves below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.info_top_bar), (bar, insets) -> {
            // Padding is replaced, not added, so repeated inset passes do not stack: a 24 px
            // status bar always gives top padding 24, while left, right and bottom keep the
            // layout's values.
            int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            bar.setPadding(bar.getPaddingLeft(), top, bar.getPaddingRight(), bar.getPaddingBottom());
            return insets;
        });

        // For example "Version 2.4.1".
        String versionName = PackageInfoUtils.getPackageInfo(requireContext()).versionName;
        TextView versionView = view.findViewById(R.id.app_version);
        versionView.setText(getString(R.string.localization_version, versionName));
    }
}
