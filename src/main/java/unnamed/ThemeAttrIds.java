/*
 * Holds a fixed array of thirteen integer attribute IDs in ascending order. The array itself is
 * public and mutable.
 */
package unnamed;

public abstract class ThemeAttrIds {
   public static final int[] attrs = new int[]{
         16843071,
         16843072,
         2130968723,
         2130968724,
         2130968725,
         2130968727,
         2130968728,
         2130968729,
         2130968869,
         2130968870,
         2130968872,
         2130968873,
         2130968875
   };
}
