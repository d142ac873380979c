/*
 * One class serves many callback interfaces, and the type code fixed at construction chooses what
 * each method does. Preference callbacks write a Boolean into a DebugMenu toggle or hand a
 * ContainerFragment to the host fragment's manager. Tink callbacks build ECDSA or Ed25519 signers
 * and verifiers and route keys and parameters to the matching proto serialization helpers. Each
 * switch names only some codes and sends every other code to its default branch, so a code meant
 * for one method still reaches another method's default.
 */
package unnamed;

import androidx.fragment.app.o;
import androidx.preference.Preference;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.internal.EcdsaProtoSerialization;
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization;
import com.google.crypto.tink.subtle.EcdsaSignJce;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;
import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.crypto.tink.subtle.Ed25519Verify;

import java.security.GeneralSecurityException;

import zenvetec.mirror.free.R;

public final class DispatchingHandler implements TypedSupplier, PreferenceActionHandler, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, KeyFunction {
    /**
     * The codes named in the switches are 1 to 8 for debug toggles and 13 to 21, 25 and 26 for
     * Tink; any other code reaches the default branch of whichever method is called.
     */
    public final int type;

    public DispatchingHandler(int i) {
        this.type = i;
    }

    /**
     * Always throws. The message is the prefix, then the value, then a closing double quote; for
     * example, prefix «Unknown "» with value x gives «Unknown "x"».
     */
    public static void throwIllegalArgument(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append('\"');
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The preference is only null-checked. Only a PreferenceHostFragment is acted on: a new
     * ContainerFragment is passed with the fragment_container id through a record built on its
     * host fragment manager, and any other fragment is ignored.
     */
    @Override
    public void navigateToFragment(o fragment, Preference preference) {
        preference.getClass();
        if (fragment instanceof PreferenceHostFragment) {
            HostFragmentManager childFragmentManager = ((PreferenceHostFragment) fragment).getHostFragmentManager();
            childFragmentManager.getClass();
            androidx.fragment.app.a aVar = new androidx.fragment.app.a(childFragmentManager);
            aVar.e(R.id.fragment_container, new ContainerFragment(), null, 2);
            aVar.d();
            aVar.j(false);
        }
    }

    /**
     * Non-Boolean values are dropped silently. Codes 1 to 7 map in order to DebugMenu properties 5
     * to 11, code 8 maps to property 3, and every other code, 0 included, maps to
     * startupAdsEnabled at property 4; for example, code 3 sets testRewardedAds through
     * properties[7].
     */
    @Override
    public void setPreferenceValue(o fragment, Object value) {
        switch (type) {
            case 1:
                if (value instanceof Boolean) {
                    Boolean it = (Boolean) value;
                    DebugMenu.testBannerAds.setValue(DebugMenu.INSTANCE, DebugMenu.properties[5], it);
                }
                return;
            case 2:
                if (value instanceof Boolean) {
                    Boolean it2 = (Boolean) value;
                    DebugMenu.testInterstitialAds.setValue(DebugMenu.INSTANCE, DebugMenu.properties[6], it2);
                }
                return;
            case 3:
                if (value instanceof Boolean) {
                    Boolean it3 = (Boolean) value;
                    DebugMenu.testRewardedAds.setValue(DebugMenu.INSTANCE, DebugMenu.properties[7], it3);
                }
                return;
            case 4:
                if (value instanceof Boolean) {
                    Boolean it4 = (Boolean) value;
                    DebugMenu.testNativeAds.setValue(DebugMenu.INSTANCE, DebugMenu.properties[8], it4);
                }
                return;
            case 5:
                if (value instanceof Boolean) {
                    Boolean it5 = (Boolean) value;
                    DebugMenu.testAppOpenAds.setValue(DebugMenu.INSTANCE, DebugMenu.properties[9], it5);
                }
                return;
            case 6:
                if (value instanceof Boolean) {
                    Boolean it6 = (Boolean) value;
                    DebugMenu.testCrossPromoBanner.setValue(DebugMenu.INSTANCE, DebugMenu.properties[10], it6);
                }
                return;
            case 7:
                if (value instanceof Boolean) {
                    Boolean it7 = (Boolean) value;
                    DebugMenu.blackFridayEmulated.setValue(DebugMenu.INSTANCE, DebugMenu.properties[11], it7);
                }
                return;
            case 8:
                if (value instanceof Boolean) {
                    Boolean it8 = (Boolean) value;
                    DebugMenu.startupToastEnabled.setValue(DebugMenu.INSTANCE, DebugMenu.properties[3], it8);
                }
                return;
            default:
                if (value instanceof Boolean) {
                    Boolean it9 = (Boolean) value;
                    DebugMenu.startupAdsEnabled.setValue(DebugMenu.INSTANCE, DebugMenu.properties[4], it9);
                }
                return;
        }
    }

    /**
     * Code 19 builds an ECDSA signer, 20 an ECDSA verifier and 21 an Ed25519 signer; every other
     * code builds an Ed25519 verifier. A key of the wrong class fails with a ClassCastException.
     */
    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.type) {
            case 19:
                return EcdsaSignJce.create((EcdsaPrivateKey) key);
            case 20:
                return EcdsaVerifyJce.create((EcdsaPublicKey) key);
            case 21:
                return Ed25519Sign.create((Ed25519PrivateKey) key);
            default:
                return Ed25519Verify.create((Ed25519PublicKey) key);
        }
    }

    /**
     * Codes 16 and 18 go to two different EcdsaProtoSerialization helpers, while 26 and all other
     * codes go to two Ed25519ProtoSerialization helpers. The input must be a
     * ProtoKeySerialization, or the cast throws.
     */
    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        switch (this.type) {
            case 16:
                return EcdsaProtoSerialization.e((ProtoKeySerialization) serialization, secretKeyAccess);
            case 18:
                return EcdsaProtoSerialization.f((ProtoKeySerialization) serialization, secretKeyAccess);
            case 26:
                return Ed25519ProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return Ed25519ProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    /**
     * Code 14 hands the proto parameters to the ECDSA helper; every other code hands them to the
     * Ed25519 helper.
     */
    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        switch (this.type) {
            case 14:
                return EcdsaProtoSerialization.a((ProtoParametersSerialization) serialization);
            default:
                return Ed25519ProtoSerialization.e((ProtoParametersSerialization) serialization);
        }
    }

    /**
     * The casts fix which key each code accepts: 15 an ECDSA public key, 17 an ECDSA private key,
     * 25 an Ed25519 public key, and any other code an Ed25519 private key.
     */
    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        switch (this.type) {
            case 15:
                return EcdsaProtoSerialization.c((EcdsaPublicKey) key, secretKeyAccess);
            case 17:
                return EcdsaProtoSerialization.b((EcdsaPrivateKey) key, secretKeyAccess);
            case 25:
                return Ed25519ProtoSerialization.c((Ed25519PublicKey) key, secretKeyAccess);
            default:
                return Ed25519ProtoSerialization.f((Ed25519PrivateKey) key, secretKeyAccess);
        }
    }

    /**
     * Code 13 expects EcdsaParameters, and any other code casts to Ed25519Parameters. ECDSA
     * parameters passed with another code therefore throw a ClassCastException.
     */
    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) {
        switch (this.type) {
            case 13:
                return EcdsaProtoSerialization.d((EcdsaParameters) parameters);
            default:
                return Ed25519ProtoSerialization.a((Ed25519Parameters) parameters);
        }
    }
}
