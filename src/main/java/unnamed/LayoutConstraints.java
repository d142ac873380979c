/*
 * An abstract base for a set of layout constraints. It holds an id, a group id, a tag and a
 * constraints map. Subclasses supply cloning, attribute loading from XML, and collecting keys and
 * values into delta collections. addDelta does nothing unless it is overridden.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class LayoutConstraints {

    public int constraintId = -1;
    public int groupId = -1;
    public String tag = null;

    public HashMap constraints;

    public LayoutConstraints copyFrom(LayoutConstraints other) {
        this.constraintId = other.constraintId;
        this.groupId = other.groupId;
        this.tag = other.tag;
        // Only the map reference is copied, so both objects share one map and a change made
        // through either shows in both.
        this.constraints = other.constraints;
        return this;
    }

    @Override
    public abstract LayoutConstraints clone();

    public abstract void loadAttributes(Context context, AttributeSet attrs);

    public abstract void collectKeys(HashSet delta);

    public abstract void collectValues(HashMap delta);

    public void addDelta(HashMap delta) {

    }
}
