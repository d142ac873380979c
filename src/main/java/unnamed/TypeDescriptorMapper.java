/*
 * A single Function1 whose invoke picks one of many small conversions by kind. These cover
 * formatting map entries, analytics parameters and remote-config pairs as strings, file checks,
 * enabling or disabling views, building kotlinx.serialization descriptors, looking up serializers,
 * and rendering a Kotlin type projection. The TypeReference constructor ignores its argument and
 * fixes kind 21, which lands in the default branch. The getClass() calls on inputs serve as null
 * checks, throwing NullPointerException before any conversion runs.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import com.zenrolio.foundation.android.userinteraction.rating.RatingRetryAttempt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class TypeDescriptorMapper implements Function1 {
    public final int kind;

    public TypeDescriptorMapper(int kind) {
        this.kind = kind;
    }

    public TypeDescriptorMapper(TypeReference type) {
        this.kind = 21;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object mapped = null;
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                String entryValue = (String) entry.getValue();
                // A null entry value becomes an empty string instead of being escaped. The
                // value is URL-escaped.
                return entryValue != null ? Uri.encode(entryValue) : "";
            case 1:
                String text = (String) input;
                text.getClass();
                if (text.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                // Returns only the first character, upper-cased with Locale.ROOT, as a String:
                // "hello" gives "H". The result can be longer than one char, since "ß" upper-cases
                // to "SS".
                char charAt = text.charAt(0);
                Locale locale = Locale.ROOT;
                locale.getClass();
                String firstChar = String.valueOf(charAt);
                firstChar.getClass();
                String upperCase = firstChar.toUpperCase(locale);
                upperCase.getClass();
                return upperCase;
            case 2:
                Void ignored = (Void) input;
                // The Void input carries nothing, and the result is Unit.
                return UnitObject.INSTANCE;
            case 3:
                AnalyticsParam param = (AnalyticsParam) input;
                param.getClass();
                // Formats a query-style pair: name "id" and value 7 give "id=7", and a null value
                // prints as "null".
                return param.name + "=" + param.value;
            case 4:
                File file = (File) input;
                file.getClass();
                // Kinds 4 and 11 both test File.isDirectory; this one null-checks first and boxes
                // explicitly.
                return Boolean.valueOf(file.isDirectory());
            case 5:
                AnalyticsParam headerParam = (AnalyticsParam) input;
                headerParam.getClass();
                // Header-style form: name "Accept" with value "json" gives "Accept: json".
                return headerParam.name + ": " + headerParam.value;
            case 6:
                String raw = (String) input;
                raw.getClass();
                // Kotlin's trim removes leading and trailing characters for which isWhitespace
                // holds, a wider set than the control-and-space range that String.trim removes.
                return StringsKt.trim((CharSequence) raw).toString();
            case 7:
                KProperty property = (KProperty) input;
                property.getClass();
                // The property is only null-checked, and the result is always the same fixed name.
                return "wasIssueSelected";
            case 8:
                Pair pair = (Pair) input;
                pair.getClass();
                // The key must be a String and the value a FirebaseRemoteConfigValue rendered
                // through asString: key "flag" with value "on" gives "flag=on".
                return ((String) pair.getFirst()) + "=" + ((FirebaseRemoteConfigValue) pair.getSecond()).asString();
            case 9:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) input);
            case 10:
                // Identity: the input comes back unchanged, null included.
                return input;
            case 11:
                return ((File) input).isDirectory();
            case 12:
                // A relative file is resolved against the current working directory.
                return ((File) input).getAbsolutePath();
            case 13:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) input;
                descriptorBuilder.getClass();
                // The element descriptors are the deferred ones of kotlinx.serialization's
                // JsonElementSerializer, which keeps its defer helper private.
                SerialDescriptor jsonElement = JsonElementSerializer.INSTANCE.getDescriptor();
                // Element indexes 0 to 4 of the JSON element descriptor line up with these five
                // names, none optional and none annotated.
                descriptorBuilder.element("JsonPrimitive", jsonElement.getElementDescriptor(0), CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonNull", jsonElement.getElementDescriptor(1), CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonLiteral", jsonElement.getElementDescriptor(2), CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonObject", jsonElement.getElementDescriptor(3), CollectionsKt.emptyList(), false);
                descriptorBuilder.element("JsonArray", jsonElement.getElementDescriptor(4), CollectionsKt.emptyList(), false);
                return UnitObject.INSTANCE;
            case 14:
                Map.Entry jsonEntry = (Map.Entry) input;
                JsonObject.Companion objectCompanion = JsonObject.Companion;
                jsonEntry.getClass();
                String key = (String) jsonEntry.getKey();
                JsonElement value = (JsonElement) jsonEntry.getValue();
                StringBuilder builder = new StringBuilder();
                StringOpsKt.printQuoted(builder, key);
                // The key is written as a quoted JSON string escaped by printQuoted, followed by
                // ':' and the element's toString, so key a with value 1 gives "a":1.
                return builder.append(':').append(value).toString();
            case 15:
                ((ClassSerialDescriptorBuilder) input).getClass();
                // Only null-checks the builder and adds no elements.
                return UnitObject.INSTANCE;
            case 16:
                View disabledView = (View) input;
                disabledView.getClass();
                disabledView.setEnabled(false);
                return UnitObject.INSTANCE;
            case 17:
                View enabledView = (View) input;
                enabledView.getClass();
                enabledView.setEnabled(true);
                return UnitObject.INSTANCE;
            case 18:
                RatingRetryAttempt ratingRetryAttempt = (RatingRetryAttempt) input;
                ratingRetryAttempt.getClass();
                // Formats a retry offset: 3 sessions and 7 days give "+3s/+7d".
                return "+" + ratingRetryAttempt.sessions + "s/+" + ratingRetryAttempt.days + "d";
            case 19:
                KClass classRef = (KClass) input;
                classRef.getClass();
                // serializerOrNull looks up a serializer for the class and returns null instead of
                // throwing when there is none.
                KSerializer found = SerializersKt.serializerOrNull(classRef);
                // With no registered codec, only interfaces fall back to PolymorphicSerializer.
                // Other classes yield null.
                if (found == null) {
                    if (JvmClassMappingKt.getJavaClass(classRef).isInterface()) {
                        mapped = new PolymorphicSerializer(classRef);
                    }
                } else {
                    mapped = found;
                }
                return mapped;
            case 20:
                KClass nullableRef = (KClass) input;
                nullableRef.getClass();
                KSerializer resolved = SerializersKt.serializerOrNull(nullableRef);
                if (resolved == null) {
                    resolved = JvmClassMappingKt.getJavaClass(nullableRef).isInterface() ? new PolymorphicSerializer(nullableRef) : null;
                }
                // Does the same lookup as kind 19, then wraps a found serializer so it accepts
                // null. When none is found the result is null, not a nullable wrapper.
                return resolved != null ? BuiltinSerializersKt.getNullable(resolved) : mapped;
            default:
                KTypeProjection projection = (KTypeProjection) input;
                projection.getClass();
                KVariance variance = projection.getVariance();
                if (variance == null) {
                    // A null variance marks a star projection, which renders as "*".
                    return "*";
                }
                KType type = projection.getType();
                // kotlin's TypeReference renders its nested types with a private method; from
                // here every type, TypeReference or not, renders through its toString.
                String rendered = String.valueOf(type);
                // KVariance ordinals are INVARIANT, IN and OUT. An invariant type renders bare and
                // the others get an "in " or "out " prefix, so OUT over a type rendered as T gives
                // "out T".
                int ordinal = variance.ordinal();
                if (ordinal == 0) {
                    return rendered;
                }
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return mapped;
                    }
                    return "out ".concat(rendered);
                }
                return "in ".concat(rendered);
        }
    }
}
