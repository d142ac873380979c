/*
 * Contract turning a Gson JsonObject, with a continuation, into an Object result.
 */
package unnamed;

import com.google.gson.JsonObject;

public interface JsonConverter {
    Object parse(JsonObject json, ads_mobile_sdk.j continuation);
}
