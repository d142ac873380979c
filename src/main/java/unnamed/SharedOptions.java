/*
 * Four shared SharedOption constants, pairing no helper or ShareHelper.PREFERENCE_SUMMARY with
 * false or true.
 */
package unnamed;

public abstract class SharedOptions {
   public static final SharedOption defaultFalse = new SharedOption(null, false);
   public static final SharedOption defaultTrue = new SharedOption(null, true);
   public static final SharedOption fileFalse;
   public static final SharedOption fileTrue;

   static {
      ShareHelper helper = ShareHelper.PREFERENCE_SUMMARY;
      fileFalse = new SharedOption(helper, false);
      fileTrue = new SharedOption(helper, true);
   }
}
