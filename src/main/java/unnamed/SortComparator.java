/*
 * Comparator whose ordering is picked by kind: strings by their characters from index 4 on, views
 * by elevation, and three entry types by ascending priority, index or sequence. Any kind above 3
 * falls to the StateSnapshot ordering.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                String left = (String) first;
                String right = (String) second;
                left.getClass();
                right.getClass();
                // Only positions 4 through min-1 are examined, and after that the shorter string
                // sorts first. Strings of length 4 or less skip the loop, so "abcd" and "wxyz"
                // compare equal, while "key_a" sorts before "key_ab" (index 4 matches, and lengths
                // 5 < 6).
                int min = Math.min(left.length(), right.length());
                // Characters before index 4 are not compared
                int index = 4;
                while (true) {
                    if (index >= min) {
                        int length = left.length();
                        int otherLength = right.length();
                        if (length == otherLength) {
                            return 0;
                        }
                        if (length >= otherLength) {
                            return 1;
                        }
                        return -1;
                    }
                    char leftChar = left.charAt(index);
                    char rightChar = right.charAt(index);
                    if (leftChar == rightChar) {
                        index++;
                        continue;
                    }
                    // This is reached only for differing characters, so a non-negative result from
                    // Coroutines.compare means the left string sorts after the right one.
                    if (Coroutines.compare(leftChar, rightChar) >= 0) {
                        return 1;
                    }
                    return -1;
                }
            case 1:
                View leftView = (View) first;
                View rightView = (View) second;
                WeakHashMap animators = ViewAnimatorRegistry.animators;
                float leftZ = leftView.getZ();
                float rightZ = rightView.getZ();
                // Higher elevation sorts first
                int order = 0;
                // If either z is NaN, both tests fail and the views compare equal.
                if (leftZ > rightZ) {
                    order = -1;
                } else if (leftZ < rightZ) {
                    order = 1;
                }
                return order;
            case 2:
                // Orders ascending by priority, and the default branch orders by sequence, both
                // taken as a plain int difference.
                return ((PriorityEntry) first).priority - ((PriorityEntry) second).priority;
            case 3:
                IndexedEntry rightEntry = (IndexedEntry) second;
                return Integer.compare(((IndexedEntry) first).index, rightEntry.index);
            default:
                StateSnapshot leftSnapshot = (StateSnapshot) first;
                StateSnapshot rightSnapshot = (StateSnapshot) second;
                return leftSnapshot.sequence - rightSnapshot.sequence;
        }
    }
}
