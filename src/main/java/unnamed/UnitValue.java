/*
 * Java code returns this constant where a Kotlin function type expects Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * The name the gallery's Java code gives Kotlin's Unit; INSTANCE is kotlin.Unit.INSTANCE itself.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
