package unnamed;

/**
 * Adds value, delegate and getter access to PropertyBase and LazyAction.
 */
public interface PropertyRef extends PropertyBase, LazyAction {
   Object get();

   Object getDelegate();

   PropertyGetter getGetter();
}
