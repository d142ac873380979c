/*
 * Builds Kotlin-style class, package and type references for Java classes. The factory is chosen
 * once when the class loads: the full Kotlin reflection implementation if it can be loaded and
 * cast, and otherwise a plain DebugStringFormatter.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TypeReferences {
    public static final DebugStringFormatter factory;

    static {
        DebugStringFormatter candidate = null;
        try {
            candidate = (DebugStringFormatter) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        // Any failure to load, instantiate or cast leaves candidate null, and the fallback is then
        // chosen.
        factory = candidate == null ? new DebugStringFormatter() : candidate;
    }

    public static ClassRef kClassOf(Class cls) {
        factory.getClass();
        return new ClassRef(cls);
    }

    public static PackageRef packageOf(Class cls) {
        factory.getClass();
        return new PackageRef(cls, "fotoapparat_release");
    }

    /**
     * Builds a List reference whose only type argument is the one given.
     */
    public static TypeRef listTypeOf(TypeArgument argument) {
        ClassRef listClass = kClassOf(List.class);
        List arguments = Collections.singletonList(argument);
        factory.getClass();
        return new TypeRef(listClass, arguments, false);
    }

    /**
     * Arguments are ordered key first and then value, matching Map<K, V>.
     */
    public static TypeRef mapTypeOf(TypeArgument keyArgument, TypeArgument valueArgument) {
        ClassRef mapClass = kClassOf(Map.class);
        List arguments = Arrays.asList(keyArgument, valueArgument);
        factory.getClass();
        return new TypeRef(mapClass, arguments, false);
    }

    /**
     * A raw reference: the class with an empty argument list.
     */
    public static TypeRef typeOf(Class cls) {
        ClassRef typeClass = kClassOf(cls);
        List arguments = Collections.EMPTY_LIST;
        factory.getClass();
        return new TypeRef(typeClass, arguments, false);
    }
}
