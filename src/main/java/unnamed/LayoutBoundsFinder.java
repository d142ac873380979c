/*
 * Finds child views by comparing each child's start and end against the parent's bounds. A
 * BoundsCallback supplies positions, and one BoundFlagsState holds the four coordinates plus the
 * flags to test. findViewInRange scans for a child matching preferred flags, falling back to the
 * last child matching acceptable flags; isFullyVisible tests a single view. Both methods overwrite
 * that one shared state object before each test.
 */
package unnamed;

import android.view.View;

public final class LayoutBoundsFinder {
   public final BoundsCallback helper;
   public final BoundFlagsState boundsHelper;

   public LayoutBoundsFinder(BoundsCallback callback) {
      this.helper = callback;
      BoundFlagsState flagsState = new BoundFlagsState();
      flagsState.flags = 0;
      this.boundsHelper = flagsState;
   }

   /**
    * Scans from fromIndex up to but not including toIndex, in either direction, so going from 5 to
    * 2 checks 5, 4 and 3. Equal indexes return null at once, and a flags value of 0 disables that
    * test.
    */
   public final View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
      BoundsCallback callback = this.helper;
      int parentStart = callback.getParentStart();
      int parentEnd = callback.getParentEnd();
      int step;
      if (toIndex > fromIndex) {
         step = 1;
      } else {
         step = -1;
      }

      View acceptableMatch = null;

      View result;
      while(true) {
         result = acceptableMatch;
         if (fromIndex == toIndex) {
            return result;
         }

         View child = callback.getChildAt(fromIndex);
         int childStart = callback.getChildStart(child);
         int childEnd = callback.getChildEnd(child);
         BoundFlagsState state = this.boundsHelper;
         state.parentStart = parentStart;
         state.parentEnd = parentEnd;
         state.childStart = childStart;
         state.childEnd = childEnd;
         // A preferred match ends the scan immediately and wins over any acceptable match seen
         // earlier.
         if (preferredFlags != 0) {
            state.flags = preferredFlags;
            if (state.boundsMatch()) {
               result = child;
               break;
            }
         }

         if (acceptableFlags != 0) {
            state.flags = acceptableFlags;
            // Acceptable matches keep being replaced, so when no child is preferred, the last
            // acceptable child scanned is returned.
            if (state.boundsMatch()) {
               acceptableMatch = child;
            }
         }

         fromIndex += step;
      }

      return result;
   }

   public final boolean isFullyVisible(View view) {
      BoundsCallback callback = this.helper;
      int parentStart = callback.getParentStart();
      int parentEnd = callback.getParentEnd();
      int childStart = callback.getChildStart(view);
      int childEnd = callback.getChildEnd(view);
      BoundFlagsState state = this.boundsHelper;
      state.parentStart = parentStart;
      state.parentEnd = parentEnd;
      state.childStart = childStart;
      state.childEnd = childEnd;
      // Child start and end both lie within the parent's bounds.
      state.flags = 24579;
      return state.boundsMatch();
   }
}
