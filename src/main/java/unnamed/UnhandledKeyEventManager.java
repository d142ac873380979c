/*
 * Tracks which views should receive key events that reach this path. One manager is stored per
 * view as a tag, and pendingRoots is a static list of weakly held root views, read under its own
 * monitor. On each key-down, dispatchKeyEvent marks those roots and their ancestors.
 * findTargetView then walks only through marked views, and any target it finds is remembered per
 * key code. Views are held only through weak references or weak keys, so the manager does not keep
 * them reachable.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import zenvetec.mirror.free.R;

public final class UnhandledKeyEventManager {
    public static final ArrayList pendingRoots = new ArrayList<>();
    public WeakHashMap viewsInPath;
    public SparseArray keyTargets;
    public WeakReference lastTarget;

    /**
     * Returns the manager stored in the view's tag, or creates and attaches an empty one on first
     * use, so repeated calls for the same view return the same instance.
     */
    public static UnhandledKeyEventManager get(View view) {
        UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
        if (manager == null) {
            manager = new UnhandledKeyEventManager();
            manager.viewsInPath = null;
            manager.keyTargets = null;
            manager.lastTarget = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, manager);
        }
        return manager;
    }

    public final boolean dispatchKeyEvent(View view, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            WeakHashMap viewsInPath = this.viewsInPath;
            if (viewsInPath != null) {
                // Each key-down rebuilds the marked set from scratch, so views from an earlier
                // press do not linger.
                viewsInPath.clear();
            }
            ArrayList pendingRoots = UnhandledKeyEventManager.pendingRoots;
            if (!pendingRoots.isEmpty()) {
                synchronized (pendingRoots) {
                    if (this.viewsInPath == null) {
                        this.viewsInPath = new WeakHashMap<>();
                    }
                    // Iterating from the end lets cleared references be removed in place without
                    // shifting the indexes still to be visited.
                    for (int i = pendingRoots.size() - 1; i >= 0; i--) {
                        ArrayList roots = UnhandledKeyEventManager.pendingRoots;
                        View root = (View) ((WeakReference) roots.get(i)).get();
                        if (root == null) {
                            roots.remove(i);
                        } else {
                            this.viewsInPath.put(root, Boolean.TRUE);
                            // Every View ancestor up to the first parent that is not a View is
                            // marked, so a search from the top can reach the root.
                            for (ViewParent parent = root.getParent(); parent instanceof View; parent = parent.getParent()) {
                                this.viewsInPath.put((View) parent, Boolean.TRUE);
                            }
                        }
                    }
                }
            }
        }
        View target = findTargetView(view);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Modifier keys such as Shift are never recorded as targets.
            if (target != null && !KeyEvent.isModifierKey(keyCode)) {
                SparseArray keyTargets = this.keyTargets;
                if (keyTargets == null) {
                    keyTargets = new SparseArray<>();
                    this.keyTargets = keyTargets;
                }
                // Only the latest target per key code is kept, because put replaces any earlier
                // entry.
                keyTargets.put(keyCode, new WeakReference<>(target));
            }
        }
        // Returns true only if a target view was found.
        return target != null;
    }

    public final View findTargetView(View view) {
        WeakHashMap viewsInPath = this.viewsInPath;
        // Views outside the marked set are skipped, which prunes subtrees that hold no registered
        // root.
        if (viewsInPath != null && viewsInPath.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are tried from the last index to the first, and a view's own listeners
                // are checked only after all its children.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View child = findTargetView(group.getChildAt(i));
                    if (child != null) {
                        return child;
                    }
                }
            }
            ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                int i = listeners.size() - 1;
                if (i >= 0) {
                    listeners.get(i).getClass();
                    ListenerSupport.unsupportedListener();
                }
            }
        }
        return null;
    }
}
