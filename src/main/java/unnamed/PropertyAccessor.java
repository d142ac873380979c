/*
 * Adapts two plain functions to the dynamic-animation property API so that a spring or fling can
 * drive any float value; on each frame the animation reads through getter and writes through
 * setter.
 */
package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A float property that a dynamic animation reads through getter and writes through setter, for a
 * value that is not a view property (e.g. a drawable's progress). The animated object is ignored.
 */
public final class PropertyAccessor extends FloatPropertyCompat<Object> {
    public final Function0 getter;
    public final Function1 setter;

    public PropertyAccessor(Function0 getter, Function1 setter) {
        super("value");
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public float getValue(Object object) {
        // The getter must return a Float; any other type fails the cast.
        return (Float) this.getter.invoke();
    }

    @Override
    public void setValue(Object object, float value) {
        this.setter.invoke(value);
    }
}
