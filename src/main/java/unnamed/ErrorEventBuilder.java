/*
 * Fills an analytics parameter builder with an ad error's type name and, when they are present,
 * its error code and context.
 */
package unnamed;

public final class ErrorEventBuilder implements kotlin.jvm.functions.Function1 {
    public final String type;
    public final Integer errorCode;
    public final String context;

    public ErrorEventBuilder(String type, String context, Integer errorCode) {
        this.type = type;
        this.errorCode = errorCode;
        this.context = context;
    }

    /**
     * Expects an EventParamsBuilder argument. A null code or context simply omits that key. The
     * context is cut to its first 100 characters, so a 250-character context stores characters 0
     * to 99.
     */
    @Override
    public final Object invoke(Object o) {
        EventParamsBuilder params = (EventParamsBuilder) o;
        params.put("type", Analytics2.adTypeName(type));
        Integer errorCode = this.errorCode;
        if (errorCode != null) {
            params.put("error", String.valueOf(errorCode.intValue()));
        }
        String context = this.context;
        if (context != null) {
            params.put("context", kotlin.text.StringsKt.take(context, 100));
        }
        return kotlin.Unit.INSTANCE;
    }
}
