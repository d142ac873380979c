package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class FragmentTransitionUtils {
    public static final TransitionImplBase reflectedImpl;

    public static final FrameworkTransitionImpl sharedElementImpl = new FrameworkTransitionImpl();

    static {
        // Stays null when the support implementation cannot be constructed; readers of
        // reflectedImpl must allow null.
        TransitionImplBase impl = null;
        try {
            impl = (TransitionImplBase) SupportLibTransitionImpl.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
            // support transitions are unavailable
        }
        reflectedImpl = impl;
    }

    public static final void collectSharedElements(Fragment fragment, Fragment otherFragment, boolean useOther, ArrayMapCompat sharedElements) {
        if ((useOther ? otherFragment.getEnterTransitionCallback() : fragment.getEnterTransitionCallback()) != null) {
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
     * Returns the first key, in the map's iteration order, whose value equals value, or null when
     * none match.
     */
    public static final String findFirstKeyForValue(ArrayMapCompat map, String value) {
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
        return (String) CollectionUtils.firstOrNull(keys);
    }

    public static final void setViewsVisibility(int visibility, ArrayList<View> views) {
        int size = views.size();
        for (int index = 0; index < size; index++) {
            views.get(index).setVisibility(visibility);
        }
    }
}
