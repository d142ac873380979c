/*
 * Shows the recent analytics events as text rows, filtered by two checkboxes for ads and redist
 * events. onViewCreated gives each checkbox a CheckedChangeListener that holds the other box, then
 * fills the list once. updateEvents filters in two passes, formats each event as its name plus an
 * optional parameter list, and installs a new adapter. The fragment must be attached when
 * updateEvents runs, since it calls requireContext().
 */
package com.zenrolio.foundation.android.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import androidx.fragment.app.ListFragment;

import com.zenrolio.foundation.analytics.AdsEvent;
import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.RedistEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.DebugLogger;

import zenvetec.mirror.free.R;

public final class DebugMenuEventsFragment extends ListFragment {
    public final List<Event2> events;

    public DebugMenuEventsFragment() {
        // Keeps the list object held in DebugLogger.recentEvents at construction; later
        // changes to that list show on the next update.
        this.events = DebugLogger.recentEvents;
    }

    /**
     * requireContext() throws IllegalStateException if the fragment is not attached.
     */
    public final void updateEvents(boolean showAdsEvents, boolean showRedistEvents) {
        Context context = requireContext();
        List<Event2> list = this.events;
        ArrayList adsFiltered = new ArrayList();
        for (Object obj : list) {
            // Keeps an event unless ads events are hidden and it is an AdsEvent. The next pass
            // does the same for RedistEvent, so an event of neither type always stays.
            if (!(!showAdsEvents && (obj instanceof AdsEvent)))
                adsFiltered.add(obj);
        }
        ArrayList filteredEvents = new ArrayList();
        for (Object obj2 : adsFiltered) {
            if (!(!showRedistEvents && (obj2 instanceof RedistEvent)))
                filteredEvents.add(obj2);
        }
        // The initial capacity is the filtered size, because collectionSizeOrDefault returns a
        // collection's own size.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredEvents, 10));
        Iterator it = filteredEvents.iterator();
        while (it.hasNext()) {
            Event2 event = (Event2)it.next();
            StringBuilder sb = new StringBuilder();
            sb.append(event.getName());
            EventParameter[] parameters = event.getParameters();
            String parametersText;
            // For an event named open with two parameters the row becomes "open [p1, p2]", using
            // the list's toString and each parameter's toString. With no parameters it is just
            // "open".
            if (!(parameters.length == 0)) {
                StringBuilder parametersBuilder = new StringBuilder().append(' ');
                EventParameter[] eventParameters = event.getParameters();
                parametersBuilder.append(CollectionsKt.listOf(Arrays.copyOf(eventParameters, eventParameters.length)));
                parametersText = parametersBuilder.toString();
            } else
                parametersText = "";
            sb.append(parametersText);
            items.add(sb.toString());
        }
        // A fresh adapter on each call replaces the old one, so rows reflect the events list as it
        // is at this moment.
        setListAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_redist_debug_menu_events, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.show_all_ads_events);
        CheckBox checkBox2 = (CheckBox)view.findViewById(R.id.show_all_redist_events);
        // Each listener holds the opposite checkbox so it can read that box's state when its own
        // changes.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, checkBox2, 0));
        checkBox2.setOnCheckedChangeListener(new CheckedChangeListener(this, checkBox, 1));
        // First fill, using the checkbox states the layout starts with.
        updateEvents(checkBox.isChecked(), checkBox2.isChecked());
    }
}
