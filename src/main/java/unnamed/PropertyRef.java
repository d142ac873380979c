package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

/**
 * Adds value, delegate and getter access to KProperty and Function0 (the shape of KProperty0).
 */
public interface PropertyRef extends KProperty, Function0 {
   Object get();

   Object getDelegate();

   KProperty0.Getter getGetter();
}
