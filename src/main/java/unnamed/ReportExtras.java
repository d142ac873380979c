package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Extra facts the app adds to every feedback report, each given by a provider registered with
 * add. describe renders them as "[fact1][fact2]"; with none registered it is "".
 */
public final class ReportExtras {
    private static final CopyOnWriteArrayList<Function0<String>> providers = new CopyOnWriteArrayList<>();

    private ReportExtras() {
    }

    public static void add(Function0<String> provider) {
        providers.add(provider);
    }

    /**
     * Providers returning null or "" add nothing.
     */
    public static String describe() {
        StringBuilder builder = new StringBuilder();
        for (Function0<String> provider : providers) {
            String fact = provider.invoke();
            if (fact != null && !fact.isEmpty()) {
                builder.append('[').append(fact).append(']');
            }
        }
        return builder.toString();
    }
}
