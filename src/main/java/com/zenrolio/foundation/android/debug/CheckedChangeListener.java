/*
 * Routes a checked-change event to one of three actions chosen by kind. Kinds 0 and 1 refresh the
 * debug events list using the changed box's new state together with the other box's current state.
 * Kind 2 turns the change into a click on a drawer item through its click listener.
 */
package com.zenrolio.foundation.android.debug;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Objects;

import unnamed.CheckableHost;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object receiver;
    public final Object argument;
    // 0: ads events checkbox, 1: redist events checkbox, 2: drawer switch item
    public final int kind;

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, whose casts expect the
     * drawer-item form.
     */
    public CheckedChangeListener(DebugMenuEventsFragment debugMenuFragment, CheckBox checkBox, int kind) {
        this.kind = kind;
        this.receiver = debugMenuFragment;
        this.argument = checkBox;
    }

    public CheckedChangeListener(CheckableHost drawerSwitchItem, View.OnClickListener onClickListener) {
        this.kind = 2;
        this.receiver = drawerSwitchItem;
        this.argument = onClickListener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // In kind 0 the changed box is the ads box and argument is the redist box; kind 1 swaps
        // them, so each call passes ads first and redist second.
        switch (this.kind) {
            case 0:
                DebugMenuEventsFragment debugMenuFragment = (DebugMenuEventsFragment) this.receiver;
                CheckBox checkBox = (CheckBox) this.argument;
                debugMenuFragment.updateEvents(isChecked, checkBox.isChecked());
                break;
            case 1:
                DebugMenuEventsFragment debugMenuFragment2 = (DebugMenuEventsFragment) this.receiver;
                CheckBox checkBox2 = (CheckBox) this.argument;
                debugMenuFragment2.updateEvents(checkBox2.isChecked(), isChecked);
                break;
            default:
                CheckableHost drawerSwitchItem = (CheckableHost) this.receiver;
                View.OnClickListener onClickListener = (View.OnClickListener) this.argument;
                // Throws NullPointerException when the drawer item is null, before onClick runs.
                Objects.requireNonNull(drawerSwitchItem);
                onClickListener.onClick(drawerSwitchItem);
                break;
        }
    }
}
