/*
 * Value object for a completed purchase at a placement; equality, hash code and toString all
 * derive from placement alone.
 */
package unnamed;

public final class PurchaseCompleted {
  public final String placement;

  public PurchaseCompleted(String placement) {
    this.placement = placement;
  }

  @Override
  public final boolean equals(Object object) {
    boolean result = true;
    if (this != object) {
      // placement must not be null, because equals and hashCode dereference it.
      return object instanceof PurchaseCompleted
          && this.placement.equals(((PurchaseCompleted) object).placement);
    }
    return result;
  }

  @Override
  public final int hashCode() {
    return this.placement.hashCode();
  }

  @Override
  public final String toString() {
    return StringHelpers.concat("PurchaseCompleted(placement=", this.placement, ")");
  }
}
