/*
 * Handles a pick in the debug language list. Position 0 sets the static LocalizedContext.language
 * to null, and any other position stores the matching DebugMenuFragment.supportedLocales entry. If
 * the restart checkbox in the given view is ticked, the app's launch activity is started again;
 * otherwise the dialog is dismissed.
 */
package com.zenrolio.foundation.android.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.foundation.android.localization.LocalizedContext;

import zenvetec.mirror.free.R;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final View view;
    public final Context context;
    public final AlertDialog dialog;

    public LanguageItemClickListener(View view, Context context, AlertDialog dialog) {
        this.view = view;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        View view = this.view;
        Context context = this.context;
        AlertDialog dialog = this.dialog;
        if (position == 0) {
            LocalizedContext.language = null;
        } else {
            // List positions must line up with supportedLocales indexes, or this picks the wrong
            // entry or throws ArrayIndexOutOfBoundsException.
            LocalizedContext.language = DebugMenuFragment.supportedLocales[position];
        }
        if (((CheckBox)view.findViewById(R.id.restart_application)).isChecked()) {
            // Relaunch the app's launcher activity so the new language is applied
            Activity activity = (Activity) context;
            // getLaunchIntentForPackage returns null when the package has no launch activity, and
            // addFlags would then throw.
            Intent launchIntentForPackage = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(launchIntentForPackage);
        } else
            dialog.dismiss();
    }
}
