/*
 * Holds one SharedState, created when the class initializes and shared by every user.
 */
package unnamed;

public abstract class SharedHolders {
   public static final SharedState instance = new SharedState();
}
