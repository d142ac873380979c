/*
 * Cancelable contract with read and peek, each given a time and continuation.
 */
package unnamed;

public interface TimedReader extends Cancelable {
   Object read(long time, ads_mobile_sdk.z92 continuation);

   Object peek(long time, ads_mobile_sdk.z92 continuation);
}
