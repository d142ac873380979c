/*
 * One static, insertion-ordered set that any code can add objects to; duplicates are ignored.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class RegisteredInstances {
    public static final LinkedHashSet<Object> instances = new LinkedHashSet<>();
}
