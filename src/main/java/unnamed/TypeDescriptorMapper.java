package unnamed;

import android.view.View;

import androidx.datastore.core.CorruptionException;

import com.zenrolio.foundation.android.userinteraction.rating.RatingRetryAttempt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * One-argument function selected by kind. Each kind casts input to its own type, and a mismatched
 * input throws ClassCastException.
 */
public final class TypeDescriptorMapper implements Function1 {
    public final int kind;

    public TypeDescriptorMapper(int kind) {
        this.kind = kind;
    }

    public TypeDescriptorMapper(RuntimeType type) {
        // The argument is ignored. Kind 21 selects the default branch, which renders type
        // projections.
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
                // A null entry value becomes an empty string instead of being escaped.
                return entryValue != null ? ValueEscaper.escape(entryValue) : "";
            case 1:
                String text = (String) input;
                text.getClass();
                // Empty input throws instead of returning an empty string.
                if (text.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                char charAt = text.charAt(0);
                // Locale.ROOT keeps the result independent of the device locale. The result may be
                // longer than one char, for example "ß" becomes "SS".
                Locale locale = Locale.ROOT;
                locale.getClass();
                String firstChar = String.valueOf(charAt);
                firstChar.getClass();
                String upperCase = firstChar.toUpperCase(locale);
                upperCase.getClass();
                return upperCase;
            case 2:
                Void ignored = (Void) input;
                FeatureModule.Companion featureCompanion = FeatureModule.Companion;
                return UnitObject.INSTANCE;
            case 3:
                AnalyticsParam param = (AnalyticsParam) input;
                int eventCode = AnalyticsEvent2.code;
                param.getClass();
                // Renders as key=value. Kind 5 uses "key: value" instead.
                return param.key + "=" + param.value;
            case 4:
                File file = (File) input;
                file.getClass();
                return Boolean.valueOf(file.isDirectory());
            case 5:
                AnalyticsParam headerParam = (AnalyticsParam) input;
                headerParam.getClass();
                return headerParam.key + ": " + headerParam.value;
            case 6:
                String raw = (String) input;
                FeedbackReport.Companion reportCompanion = FeedbackReport.Companion;
                raw.getClass();
                return TextExtensions.trim(raw).toString();
            case 7:
                PropertyRef property = (PropertyRef) input;
                PropertyRef[] properties = IssuePrefs.properties;
                property.getClass();
                // Returns the same constant whatever property is passed.
                return "wasIssueSelected";
            case 8:
                ValuePair pair = (ValuePair) input;
                pair.getClass();
                return ((String) pair.first) + "=" + ((FirebaseRemoteConfigValue) pair.second).asString();
            case 9:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) input);
            case 10:
                // Identity: returns the input unchanged.
                return input;
            case 11:
                return ((File) input).isDirectory();
            case 12:
                return ((File) input).getAbsolutePath();
            case 13:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) input;
                descriptorBuilder.getClass();
                ListCache primitiveCache = new ListCache(13);
                // Registers the five Json element kinds in this fixed order.
                DescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new DeferredDescriptor(primitiveCache));
                DescriptorBuilder.element(descriptorBuilder, "JsonNull", new DeferredDescriptor(new ListCache(14)));
                ListCache literalCache = new ListCache(15);
                DescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new DeferredDescriptor(literalCache));
                DescriptorBuilder.element(descriptorBuilder, "JsonObject", new DeferredDescriptor(new ListCache(16)));
                DescriptorBuilder.element(descriptorBuilder, "JsonArray", new DeferredDescriptor(new ListCache(17)));
                return UnitObject.INSTANCE;
            case 14:
                Map.Entry jsonEntry = (Map.Entry) input;
                JsonObjectValue.Companion objectCompanion = JsonObjectValue.Companion;
                jsonEntry.getClass();
                String key = (String) jsonEntry.getKey();
                JsonValue value = (JsonValue) jsonEntry.getValue();
                StringBuilder builder = new StringBuilder();
                JsonText.printQuoted(builder, key);
                // Output is the quoted key, a colon, then the value's string form.
                return builder.append(':').append(value).toString();
            case 15:
                ((BuilderScope) input).getClass();
                return UnitObject.INSTANCE;
            case 16:
                View disabledView = (View) input;
                int disableDelay = MainActivity.TOGGLE_BUTTONS_DELAY;
                disabledView.getClass();
                disabledView.setEnabled(false);
                return UnitObject.INSTANCE;
            case 17:
                View enabledView = (View) input;
                int enableDelay = MainActivity.TOGGLE_BUTTONS_DELAY;
                enabledView.getClass();
                enabledView.setEnabled(true);
                return UnitObject.INSTANCE;
            case 18:
                RatingRetryAttempt ratingRetryAttempt = (RatingRetryAttempt) input;
                ratingRetryAttempt.getClass();
                // sessions 3 and days 2 render as "+3s/+2d".
                return "+" + ratingRetryAttempt.sessions + "s/+" + ratingRetryAttempt.days + "d";
            case 19:
                ClassRef classRef = (ClassRef) input;
                classRef.getClass();
                CodecDescriptor found = CodecLookup.findCodec(classRef);
                // With no registered codec, only interfaces fall back to InterfaceCodec. Other
                // classes yield null.
                if (found == null) {
                    if (CoroutineUtils.javaClassOf(classRef).isInterface()) {
                        mapped = new InterfaceCodec(classRef);
                    }
                } else {
                    mapped = found;
                }
                return mapped;
            case 20:
                ClassRef nullableRef = (ClassRef) input;
                nullableRef.getClass();
                CodecDescriptor resolved = CodecLookup.findCodec(nullableRef);
                if (resolved == null) {
                    resolved = CoroutineUtils.javaClassOf(nullableRef).isInterface() ? new InterfaceCodec(nullableRef) : null;
                }
                // A found codec is wrapped as nullable. With none, the result is null.
                return resolved != null ? Codecs.nullable(resolved) : mapped;
            default:
                TypeProjection projection = (TypeProjection) input;
                int flags = RuntimeType.flags;
                projection.getClass();
                ConnectionSpeed variance = projection.variance;
                // A null variance is a star projection, rendered as "*".
                if (variance == null) {
                    return "*";
                }
                TypeModel type = projection.type;
                RuntimeType runtimeType;
                if (type instanceof RuntimeType) {
                    runtimeType = (RuntimeType) type;
                } else {
                    runtimeType = null;
                }
                String rendered;
                if (runtimeType != null) {
                    rendered = runtimeType.render(true);
                } else {
                    rendered = String.valueOf(type);
                }
                // Ordinal 0 renders the bare type, 1 adds an "in " prefix, and 2 adds "out ".
                int ordinal = variance.ordinal();
                if (ordinal == 0) {
                    return rendered;
                }
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any other ordinal reports the unmatched branch and then returns null.
                        Errors.noWhenBranchMatched();
                        return mapped;
                    }
                    return "out ".concat(rendered);
                }
                return "in ".concat(rendered);
        }
    }
}
