package unnamed;

public interface PropertyValueGetter {
   /**
    * Reads property's value as seen from thisRef.
    */
   Object getValue(Object thisRef, PropertyBase property);
}
