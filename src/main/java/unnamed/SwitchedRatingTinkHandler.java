/*
 * Packs many small callbacks into one class: the final mode number, fixed at construction, picks
 * the branch each interface method runs, so one instance stands for one function. In
 * handlePreferenceClick, modes 4, 5 and 6 open the rating screen, report the stored rating state,
 * or push the rating schedule forward, and any other mode resets that state. The Tink methods map
 * modes to RSA SSA PKCS1 or PSS signers and verifiers, parameter and key serialization, and
 * parsing, each with a catch-all final branch. The static helpers build exception messages by
 * concatenation and always throw.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingAlgorithmParams;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingRetryAttempt;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.internal.LegacyFullSign;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.List;

public final class SwitchedRatingTinkHandler implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, TypedSupplier, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction {
    /**
     * Read by every method's switch; a value a method does not list falls to that method's final
     * branch.
     */
    public final int mode;

    public SwitchedRatingTinkHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Every branch resolves a RatingConfig the same way: the application instance is cast to
     * RatingConfigProvider and asked for a config. With no instance or a null config, an error
     * toast is posted to the main looper and nothing else happens.
     */
    @Override
    public void handlePreferenceClick(FragmentActivity activity, Preference preference) {

        switch (this.mode) {
            // Opens the rating screen at once, without evaluating the rating algorithm; the config
            // passed is whatever RatingConfig.a returns for the resolved config.
            case 4:
                BaseApplication application = BaseApplication.getInstance();
                RatingConfigProvider provider1 = application != null ? (RatingConfigProvider) application : null;
                RatingConfig config;
                if (provider1 == null) {
                    config = null;
                } else {
                    config = ((AppApplication) provider1).createRatingConfig();
                }
                if (config == null) {
                    BaseApplication baseApplication2 = BaseApplication.getInstance();
                    // Posted through a main-looper Handler so the toast runs on the UI thread
                    // whichever thread this click arrives on.
                    new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable(baseApplication2, "Application does not implement RatingConfigProvider", 0));
                } else {
                    EmpowerRatingScreen.a.b(EmpowerRatingScreen.D, activity, RatingConfig.a(config, null, 4194295), 4);
                }
                return;
            // Report only: the algorithm is evaluated and the stored counters are formatted into a
            // dialog, and this branch makes no store writes itself.
            case 5:
                BaseApplication application1 = BaseApplication.getInstance();
                RatingConfigProvider provider2 = application1 != null ? (RatingConfigProvider) application1 : null;
                RatingConfig config1;
                if (provider2 == null) {
                    config1 = null;
                } else {
                    config1 = ((AppApplication) provider2).createRatingConfig();
                }
                if (config1 == null) {
                    BaseApplication baseApplication3 = BaseApplication.getInstance();
                    new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable(baseApplication3, "Application does not implement RatingConfigProvider", 0));
                } else {
                    RatingManager ratingManager = new RatingManager(config1.m);
                    EmpowerRatingAlgorithmParams algorithmParams = config1.o;
                    RatingAlgorithm algorithm = new RatingAlgorithm(config1, null, null, null, 14, null);
                    AlgorithmResult result = algorithm.evaluate();
                    // The current session shown is the launch count kept by the application's main
                    // scope.
                    int currentSession = BaseApplication.getInstance().mainScope.getLaunchCount();
                    PreferencesStore store = ratingManager.preferences;

                    Long showedDate = null;
                    // Days since the last show exist only once the screen has been displayed;
                    // otherwise showedDate stays null and the message says never.
                    if (store.getBoolean("RATING_SCREEN_DISPLAYED", false)) {
                        long shown = new Date(store.getLong(System.currentTimeMillis(), "RATING_SHOWN_DATE")).getTime();
                        // Whole days by integer division: shown 3.5 days ago gives 302,400,000 /
                        // 86,400,000 = 3. The current time is the fallback for the shown date,
                        // which gives 0.
                        showedDate = (System.currentTimeMillis() - shown) / 86_400_000L;
                    }

                    // An attempt of -1 marks that no attempt applies.
                    String attemptLine = result.attempt == -1 ? "no attempt" : IntCodes.concatInt(result.attempt, "attempt ");
                    // Renders the retry ladder list e as one string, each entry passed through the
                    // TypeDescriptorMapper.
                    String schedule = CollectionUtils.joinToString(algorithmParams.e, null, null, null, 0, new TypeDescriptorMapper(18), 31);

                    // Counters appear as stored; the two "First request" texts are fixed labels
                    // chosen by config1.p, not computed from the ladder.
                    String message = "Would show now: " + result.shouldShow + " (" + attemptLine + ")\n\n" +
                            "Rating given: " + ratingManager.getRatingValue() + '\n' +
                            "User choice: " + ratingManager.getUserChoice() + '\n' +
                            "Shown: " + store.getInt(0, "RATING_SHOW_COUNT") + " time(s)" + '\n' +
                            (showedDate == null
                                    ? "Last shown: never"
                                    : "Last shown: session " + store.getInt(0, "RATING_SHOWN_LAUNCH_NUMBER") + ", " + showedDate + " day(s) ago") + '\n' +
                            "Current session: " + currentSession + '\n' +
                            "Attempts used: " + store.getInt(0, "RATING_ATTEMPT") + "\n\n" +
                            "First request: " + (config1.p ? "3rd session" : "5th session + 2 days") + '\n' +
                            "Retry ladder: " + schedule + '\n' +
                            "Then every " + algorithmParams.f + " days";

                    new AlertDialog.Builder(activity)
                            .setTitle("Rating state")
                            .setMessage(message)
                            .setPositiveButton("OK", null)
                            .show();
                }
                return;
            // Makes the next request due: the screen is made to count as shown, then the schedule
            // is postponed by the ladder step for the stored RATING_ATTEMPT index.
            case 6:
                BaseApplication application2 = BaseApplication.getInstance();
                RatingConfigProvider provider3 = application2 != null ? (RatingConfigProvider) application2 : null;
                RatingConfig config2;
                if (provider3 == null) {
                    config2 = null;
                } else {
                    config2 = ((AppApplication) provider3).createRatingConfig();
                }
                if (config2 == null) {
                    BaseApplication baseApplication4 = BaseApplication.getInstance();
                    new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable(baseApplication4, "Application does not implement RatingConfigProvider", 0));
                } else {
                    EmpowerRatingAlgorithmParams algorithmParams2 = config2.o;
                    RatingManager ratingManager2 = new RatingManager(config2.m);
                    PreferencesStore store2 = ratingManager2.preferences;
                    boolean wasShown = store2.getBoolean("RATING_SCREEN_DISPLAYED", false);
                    // Runs before the attempt is read and the postpone is applied, so both see a
                    // shown state; the message prefix below reports it.
                    if (!wasShown) {
                        ratingManager2.markRatingShown();
                    }
                    int attemptNumber = store2.getInt(0, "RATING_ATTEMPT");
                    List list = algorithmParams2.e;
                    int repeatDays = algorithmParams2.f;
                    // RATING_ATTEMPT is a zero-based index into the ladder; an index past its end
                    // yields null, which this branch treats as the ladder being used up.
                    RatingRetryAttempt retryAttempt = (RatingRetryAttempt) CollectionUtils.getOrNull(attemptNumber, list);
                    String action;
                    if (retryAttempt == null) {
                        // Once the ladder is used up the step is zero sessions plus the repeat
                        // interval in days.
                        ratingManager2.postponeRating(0, repeatDays);
                        action = "ladder exhausted, waited out the " + repeatDays + "-day repeat";
                    } else {
                        int attemptDays = retryAttempt.days;
                        int attemptSessions = retryAttempt.sessions;
                        ratingManager2.postponeRating(attemptSessions, attemptDays);
                        // The attempt is shown one-based: stored attempt 0 with 2 sessions and 3
                        // days reads "attempt 1: +2 sessions, +3 days".
                        action = TextFormat.finish(IntCodes.builderOf(attemptNumber + 1, "attempt ", ": +", attemptSessions, " sessions, +"), attemptDays, " days");
                    }
                    String prefix = wasShown ? "" : "Marked as shown, then ";
                    AlertDialog.Builder positiveButton = new AlertDialog.Builder(activity).setTitle("Make next rating request due");
                    // Only when a store time mark exists is the rating screen helper given the
                    // manager and current rating value; this happens before the algorithm is
                    // evaluated again.
                    boolean hasActiveStore = store2.contains("RATING_STORE_TIME_MARK");
                    if (hasActiveStore) {
                        int ratingValue = ratingManager2.getRatingValue();
                        EmpowerRatingScreen.a.a(ratingManager2, ratingValue);
                    }
                    // A fresh algorithm is evaluated after the postpone, so its answer reflects
                    // the schedule just written.
                    RatingAlgorithm algorithm2 = new RatingAlgorithm(config2, null, null, null, 14, null);
                    String nextStatus;
                    if (algorithm2.evaluate().shouldShow) {
                        nextStatus = "Restart the app to see the dialog.";
                    } else {
                        int value = ratingManager2.getRatingValue();
                        SettingsRepository repository = BaseApplication.getInstance().mainScope;

                        // Reasons are checked in a fixed order and the first match wins: a
                        // recorded crash, then a picked feedback issue, then the star rating.
                        String reason;
                        if (repository.store.getBoolean(repository.crashFlag.getEventName(), false)) {
                            reason = "an exception was recorded in this install";
                        } else {
                            // Reads the issuePicked delegate of a new FeedbackIssueState through
                            // its first delegated property.
                            FeedbackIssueState feedbackState = new FeedbackIssueState();
                            PropertyRef property = FeedbackIssueState.delegatedProperties[0];
                            if ((Boolean) feedbackState.issuePicked.getValue(feedbackState, property)) {
                                reason = "an issue was picked in feedback";
                            } else if (value >= 1 && value < 5) {
                                // Ratings 1 to 4 share one rule: with c = 4 and d = 7, a 3 reads
                                // "a 3-star rating was given, so it waits 4 sessions and 7 days
                                // after the last show".
                                reason = TextFormat.finish(IntCodes.builderOf(value, "a ", "-star rating was given, so it waits ", algorithmParams2.c, " sessions and "), algorithmParams2.d, " days after the last show");
                            } else {
                                // A store visit within the expected time window counts as a store review.
                                boolean leftInStore = false;
                                if (value == 5) {
                                    long minStoreTime = RatingAlgorithm.MIN_STORE_REVIEW_TIME;
                                    long maxStoreTime = RatingAlgorithm.MAX_STORE_REVIEW_TIME;
                                    // The stored store time is read as milliseconds with 0 as the
                                    // fallback. Both bounds are inclusive, so a time equal to the
                                    // minimum or maximum still counts.
                                    long storeTime = DurationConversions.toDuration(store2.getLong(0L, "RATING_STORE_TIME"), DurationUnitKind.MILLISECONDS);
                                    leftInStore = new DurationValue(storeTime).compareTo(new DurationValue(minStoreTime)) >= 0
                                            && new DurationValue(storeTime).compareTo(new DurationValue(maxStoreTime)) <= 0;
                                }
                                if (leftInStore) {
                                    reason = "a 5-star rating was likely left in the store, so it never comes back";
                                } else if (value == 5) {
                                    // A 5-star rating outside the store window uses fields a and b
                                    // instead of c and d.
                                    reason = "a 5-star rating was given, so it waits " + algorithmParams2.a + " sessions and " + algorithmParams2.b + " days after the last show";
                                } else {
                                    // Any value outside 1 to 5 gives no reason, so the generic
                                    // sentence is shown.
                                    reason = null;
                                }
                            }
                        }

                        // A reason is wrapped after a colon and closed with a full stop.
                        nextStatus = reason == null ? "The algorithm still won't show it." : IntCodes.concat("The algorithm still won't show it: ", reason, ".");
                    }

                    positiveButton.setMessage(prefix + action + ".\n\n" + nextStatus)
                            .setPositiveButton("OK", null)
                            .show();
                }
                return;
            // Any mode other than 4, 5 and 6 lands here and resets the rating state, including
            // modes the Tink methods use.
            default:
                BaseApplication application3 = BaseApplication.getInstance();
                RatingConfigProvider provider4 = application3 != null ? (RatingConfigProvider) application3 : null;
                RatingConfig config3;
                if (provider4 == null) {
                    config3 = null;
                } else {
                    config3 = ((AppApplication) provider4).createRatingConfig();
                }
                if (config3 == null) {
                    BaseApplication baseApplication5 = BaseApplication.getInstance();
                    new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable(baseApplication5, "Application does not implement RatingConfigProvider", 0));
                } else {
                    PreferencesStore store3 = new RatingManager(config3.m).preferences;
                    // Writes false or zero to these eight keys; other keys in the store keep their
                    // values.
                    store3.putBoolean("RATING_SCREEN_DISPLAYED", false);
                    store3.putInt(0, "RATING_SHOWN_LAUNCH_NUMBER");
                    store3.putInt(0, "RATING_SHOW_COUNT");
                    store3.putInt(0, "RATING_USER_CHOICE");
                    store3.putLong(0L, "RATING_SHOWN_DATE");
                    store3.putLong(0L, "RATING_STORE_TIME");
                    store3.putInt(0, "RATING_VALUE");
                    store3.putInt(0, "RATING_ATTEMPT");
                    BaseApplication baseApplication6 = BaseApplication.getInstance();
                    new Handler(Looper.getMainLooper()).post(new ResetToastRunnable(baseApplication6, "Rating state reset", 0));
                }
                return;
        }
    }

    /**
     * Always throws. The message lists contentLength before streamLength, the reverse of the
     * parameter order, so (10, 12L) gives "Content-Length (12) and stream length (10) disagree".
     */
    public static void throwLengthMismatch(int streamLength, long contentLength) throws IOException {


        StringBuilder b = new StringBuilder();
        b.append("Content-Length (");
        b.append(contentLength);
        b.append(") and stream length (");
        b.append(streamLength);
        b.append(") disagree");


        throw new IOException(b.toString());
    }

    /**
     * Always throws, with str followed by i: ("bad size: ", 3) gives "bad size: 3".
     */
    public static void throwIllegalArgumentWithInt(int i, String str) {
        String str2 = str + i;
        throw new IllegalArgumentException(str2.toString());
    }

    /**
     * Always throws, with the text of str followed by the string form of obj.
     */
    public static void throwGeneralSecurity(Object obj, String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str + obj);
    }

    /**
     * Concatenates str first and then obj and obj2, whatever the parameter order; a null value
     * appears as "null".
     */
    public static void throwIllegalStateJoined(Object obj, String str, Object obj2) {

        StringBuilder b = new StringBuilder();
        b.append(str);
        b.append(obj);
        b.append(obj2);
        String str2 = b.toString();

        throw new IllegalStateException(str2.toString());
    }

    /**
     * The five parts are joined with no separators, so any spacing must already be inside the
     * parts.
     */
    public static void throwIllegalArgumentJoined(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String str2 = str + obj + obj2 + obj3 + obj4;

        throw new IllegalArgumentException(str2);
    }

    /**
     * Always throws an IllegalStateException whose message is str followed by i.
     */
    public static void throwIllegalStateWithInt(int i, String str) {
        String str2 = str + i;

        throw new IllegalStateException(str2.toString());
    }

    /**
     * The mode picks the signer or verifier factory, and the key is cast to that factory's type
     * first, so a key of another type fails with ClassCastException. Modes 2 and 3 wrap legacy
     * proto keys; any unlisted mode builds an RSA SSA PSS verifier.
     */
    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.mode) {
            case 2:
                return LegacyFullSign.create((LegacyProtoKey) key);
            case 3:
                return LegacyFullVerify.create((LegacyProtoKey) key);
            case 17:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
            case 18:
                return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) key);
            case 25:
                return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
            default:
                return RsaSsaPssVerifyJce.create((RsaSsaPssPublicKey) key);
        }
    }

    /**
     * Mode 0 supplies PredefinedSignatureParameters.a() and any other mode supplies .o().
     */
    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return PredefinedSignatureParameters.a();
            default:
                return PredefinedSignatureParameters.o();
        }
    }

    /**
     * Modes 14, 16 and 22 and the fallback each choose one parse function. The serialization is
     * cast to ProtoKeySerialization in every branch, and secretKeyAccess is handed on as given.
     */
    @Override
    public final Key parseKey(Serialization protoKeySerialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.mode) {
            case 14:
                return RsaSsaPkcs1ProtoSerialization.d((ProtoKeySerialization) protoKeySerialization, secretKeyAccess);
            case 16:
                return RsaSsaPkcs1ProtoSerialization.f((ProtoKeySerialization) protoKeySerialization, secretKeyAccess);
            case 22:
                return RsaSsaPssProtoSerialization.a((ProtoKeySerialization) protoKeySerialization, secretKeyAccess);
            default:
                return RsaSsaPssProtoSerialization.e((ProtoKeySerialization) protoKeySerialization, secretKeyAccess);
        }
    }

    /**
     * Mode 12 parses PKCS1 parameters; every other mode parses PSS parameters, and the input must
     * be a ProtoParametersSerialization.
     */
    @Override
    public final Parameters parseParameters(Serialization protoParametersSerialization) throws GeneralSecurityException {
        switch (this.mode) {
            case 12:
                return RsaSsaPkcs1ProtoSerialization.b((ProtoParametersSerialization) protoParametersSerialization);
            default:
                return RsaSsaPssProtoSerialization.b((ProtoParametersSerialization) protoParametersSerialization);
        }
    }

    /**
     * Public and private keys of each scheme use separate modes: 13 and 15 for PKCS1, and 21 and
     * the fallback for PSS. A key that does not match the cast type throws ClassCastException.
     */
    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.mode) {
            case 13:
                return RsaSsaPkcs1ProtoSerialization.a((RsaSsaPkcs1PublicKey) key, secretKeyAccess);
            case 15:
                return RsaSsaPkcs1ProtoSerialization.c((RsaSsaPkcs1PrivateKey) key, secretKeyAccess);
            case 21:
                return RsaSsaPssProtoSerialization.d((RsaSsaPssPublicKey) key, secretKeyAccess);
            default:
                return RsaSsaPssProtoSerialization.f((RsaSsaPssPrivateKey) key, secretKeyAccess);
        }
    }

    /**
     * Mode 11 serializes PKCS1 parameters and any other mode serializes PSS; the parameters must
     * be of the matching class or the cast fails.
     */
    @Override
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.mode) {
            case 11:
                return RsaSsaPkcs1ProtoSerialization.e((RsaSsaPkcs1Parameters) parameters);
            default:
                return RsaSsaPssProtoSerialization.c((RsaSsaPssParameters) parameters);
        }
    }
}
