/*
 * Holds two transition implementations built once when the class loads, plus static helpers that
 * read shared-element maps and set visibility on view lists. The reflective implementation is
 * created through FragmentTransitionSupport's no-argument constructor and stays null if that
 * construction throws. The helpers keep no state of their own and work only on the maps and lists
 * callers pass in.
 */
package unnamed;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentAccess;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.FragmentTransitionSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class FragmentTransitionUtils {
    /**
     * Null whenever the reflective construction in the static block threw, so callers must check
     * it before use.
     */
    public static final FragmentTransitionImpl reflectedImpl;

    public static final FragmentTransitionImpl sharedElementImpl = FragmentAccess.newFrameworkTransitionImpl();

    static {
        FragmentTransitionImpl impl = null;
        try {
            // Any Exception from this call leaves impl null instead of failing class
            // initialisation.
            impl = (FragmentTransitionImpl) FragmentTransitionSupport.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
            // support transitions are unavailable
        }
        reflectedImpl = impl;
    }

    public static final void collectSharedElements(Fragment fragment, Fragment otherFragment, boolean useOther, ArrayMap sharedElements) {
        // useOther picks whose enter-transition callback is checked; when that callback is null,
        // no lists are built at all.
        if ((useOther ? FragmentAccess.getEnterTransitionCallback(otherFragment) : FragmentAccess.getEnterTransitionCallback(fragment)) != null) {
            // Both lists are presized to the map and filled in its iteration order, values first
            // and then keys.
            ArrayList views = new ArrayList(sharedElements.size());
            Set entrySet = sharedElements.entrySet();
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                views.add(((Map.Entry) it.next()).getValue());
            }
            ArrayList names = new ArrayList(sharedElements.size());
            Set entrySet2 = sharedElements.entrySet();
            Iterator it2 = entrySet2.iterator();
            while (it2.hasNext()) {
                names.add(((Map.Entry) it2.next()).getKey());
            }
        }
    }

    /**
     * Every entry whose value equals the argument is copied, in the ArrayMap's iteration order,
     * into an insertion-ordered map, and the first key is returned. For {a→v, b→v} and value v the
     * result is a; with no match the list is empty and firstOrNull gives null.
     */
    public static final String findFirstKeyForValue(ArrayMap map, String value) {
        LinkedHashMap matches = new LinkedHashMap();
        Set entrySet = map.entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (CoroutineUtils2.areEqual(entry.getValue(), value)) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList keys = new ArrayList(matches.size());
        Set entrySet2 = matches.entrySet();
        Iterator it2 = entrySet2.iterator();
        while (it2.hasNext()) {
            keys.add(((Map.Entry) it2.next()).getKey());
        }
        return (String) CollectionsKt.firstOrNull((List) keys);
    }

    /**
     * Visits the views by index and sets the same visibility on each; an empty list does nothing.
     */
    public static final void setViewsVisibility(int visibility, ArrayList<View> views) {
        int size = views.size();
        for (int index = 0; index < size; index++) {
            views.get(index).setVisibility(visibility);
        }
    }
}
