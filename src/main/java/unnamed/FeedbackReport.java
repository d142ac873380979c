/*
 * Collects app, device and user details for one feedback submission at construction time and
 * renders them in two forms: a bracketed plain-text message and a JSON request body. The
 * constructor takes initials from an English-localized HTML string, reads version and installer
 * information, falls back to empty strings when lookups fail, and records when the report was
 * created. buildMessage and buildRequestJson both use formatTags and ReportExtras.describe. All
 * fields are final, so either method can be called repeatedly, though a missing e-mail gets a new
 * random placeholder on each JSON build.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Html;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.text.Regex;

import zenvetec.mirror.free.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackReport {
    public static final Companion companion = new Companion(null);
    public final String appId;
    public final String appName;
    public final String deviceModel;
    public final String email;
    public final int formId;
    public final String initials;
    public final String installSource;
    public final Locale locale;
    public final String manufacturer;
    public final String message;
    public final String osVersion;
    public final List<String> tags;
    public final String timestamp;
    public final String topic;
    public final String type;
    public final int versionCode;
    public final String versionName;

    public static final class Companion {
        public Companion(DefaultConstructorMarker configSource) {
        }
    }

    public FeedbackReport(Context context, int descriptionHtmlId, String message, List<String> tags, int formId, String topic, String email, String type) {
        String initialsText;
        this.message = message;
        this.tags = tags;
        this.formId = formId;
        this.topic = topic;
        this.email = email;
        this.type = type;
        // A description id of -1 means no description, and the initials are then empty.
        if (descriptionHtmlId == -1) {
            initialsText = "";
        } else {
            // Loads the string through an English configuration, so the initials stay the same
            // whatever the device language is.
            Locale english = Locale.ENGLISH;
            Configuration configuration = context.getResources().getConfiguration();
            Configuration localizedConfiguration = new Configuration(configuration);
            localizedConfiguration.setLocale(english);
            Context localizedContext = context.createConfigurationContext(localizedConfiguration);
            String string = localizedContext.getString(descriptionHtmlId);
            String description = Html.fromHtml(string, 0).toString();
            // Upper-cased first letters of the first four words of the description
            Iterable words = (Iterable) CollectionUtils.take((Iterable) new Regex("\\s+").split(description, 0), 4);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
            // Empty pieces are skipped, so a description such as " Quick start" splits into "",
            // "Quick" and "start" and gives "QS" instead of four letters.
            for (String word : (Iterable<String>) words) {
                if (!word.isEmpty()) {
                    arrayList.add(Character.valueOf(Character.toUpperCase(word.charAt(0))));
                }
            }
            initialsText = CollectionUtils.joinToString(arrayList, "", null, null, 0, null, 62);
        }
        this.initials = initialsText;
        this.versionName = PackageInfoUtils.getPackageInfo(context).versionName;
        this.versionCode = PackageInfoUtils.getPackageInfo(context).versionCode;
        // The application label is read defensively: an exception or a labelRes of 0 leaves the
        // name as an empty string.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getApplicationInfo();
        } catch (Throwable unused) {
        }
        String label = "";
        if (applicationInfo != null && applicationInfo.labelRes > 0) {
            try {
                label = context.getString(applicationInfo.labelRes);
            } catch (Throwable unused) {
                label = "";
            }
        }
        this.appName = label;
        this.appId = PackageInfoUtils.getAppId(context);
        this.locale = LocaleProvider.getInstance().locale;
        this.osVersion = Build.VERSION.RELEASE;
        this.deviceModel = Build.MODEL;
        this.manufacturer = Build.MANUFACTURER;
        String installerName = null;
        try {
            // From API 30 the installer comes from getInstallSourceInfo, and on older versions
            // from getInstallerPackageName. Any exception leaves it null, which is then stored as
            // an empty string.
            installerName = Build.VERSION.SDK_INT >= 30 ? context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName() : context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
        }
        this.installSource = installerName == null ? "" : installerName;
        // The pattern gives a two-digit day, an unpadded month and the year, then hours, minutes
        // and seconds, formatted with US symbols.
        String format = new SimpleDateFormat("dd.M.yyyy, hh:mm:ss", Locale.US).format(new Date());
        this.timestamp = format;
    }

    /**
     * Each set bit in mask replaces one argument with its default. For example, mask 6 (bits 2 and
     * 4) ignores descriptionHtmlId and message and passes -1 and "" instead.
     */
    public FeedbackReport(Context context, int descriptionHtmlId, String message, List tags, int formId, String topic, String email, String type, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? -1 : descriptionHtmlId, (mask & 4) != 0 ? "" : message, (mask & 8) != 0 ? null : tags, (mask & 16) != 0 ? -1 : formId, (mask & 32) != 0 ? "" : topic, (mask & 64) != 0 ? null : email, (mask & 128) != 0 ? null : type);
    }

    /**
     * Produces the notice text, then " - [versionName, versionCode][Android os][manufacturer
     * model]", the installer, timestamp, locale, extras, topic, form marker, initials and tags,
     * and then a dashed separator followed by the user's message.
     */
    public final String buildMessage() {
        String string = BaseApplication.getInstance().getString(R.string.redist_feedback_please_dont_remove);
        String source = this.installSource;
        // Optional parts such as installer, topic and initials add their brackets only when
        // non-empty. topic must be non-null because its length is read.
        String installTag = source.length() > 0 ? StringHelpers.concat("[", source, "]") : "";
        String extraInfo = ReportExtras.describe();
        String topicText = this.topic;
        String topicTag = topicText.length() > 0 ? StringHelpers.concat("[T:{", topicText, "}]") : "";
        // A formId of -1 means no form and is marked "[F]"; any other value gives "[RF]".
        String formTag = this.formId != -1 ? "[RF]" : "[F]";
        String initialsText = this.initials;
        String initialsTag = initialsText.length() > 0 ? StringHelpers.concat("[", initialsText, "]") : "";
        String formattedTags = formatTags();
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append(" - [");
        sb.append(this.versionName);
        sb.append(", ");
        sb.append(this.versionCode);
        StringHelpers.appendAll(sb, "][Android ", this.osVersion, "][", this.manufacturer);
        StringHelpers.appendAll(sb, " ", this.deviceModel, "]", installTag);
        sb.append("[");
        sb.append(this.timestamp);
        sb.append("][");
        sb.append(this.locale);
        StringHelpers.appendAll(sb, "]", extraInfo, topicTag, formTag);
        sb.append(initialsTag);
        sb.append(formattedTags);
        sb.append(" \n ------------------------------ \n\n ");
        sb.append(this.message);
        return sb.toString();
    }

    public final String formatTags() {
        List<String> list = this.tags;
        // A null or empty list gives "". Otherwise tags a and b produce the shape "[a][b]", with
        // each element first mapped by the IndexedLambda.
        return (list == null || list.isEmpty()) ^ true ? CollectionUtils.joinToString(this.tags, "][", "[", "]", 0, new IndexedLambda(6), 24) : "";
    }

    public final String buildRequestJson() throws JSONException {
        String requesterEmail;
        String givenEmail = this.email;
        // A given e-mail is used as is. Without one, a six-character random name drawn from 36
        // letters and digits is built, so each call can produce a different address.
        if (givenEmail != null) {
            requesterEmail = givenEmail;
        } else {
            // Random placeholder address for users who left no e-mail
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(Random.Default.nextInt(36)));
            }
            requesterEmail = StringHelpers.concat("noemail.", sb.toString(), "@feedback.example");
        }
        JSONObject root = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject requester = new JSONObject();
        // The same address fills both the requester name and the e-mail.
        requester.put("name", requesterEmail);
        requester.put("email", requesterEmail);
        request.put("requester", requester);
        request.put("subject", this.appName + " - " + this.versionName);
        request.put("comment", new JSONObject().put("body", this.message));
        JSONArray customFields = new JSONArray();
        // Each custom field is an object pairing a fixed numeric id with a value.
        customFields.put(new JSONObject().put("id", 26802633662748L).put("value", "Android"));
        customFields.put(new JSONObject().put("id", 26802572838044L).put("value", this.appId));
        customFields.put(new JSONObject().put("id", 26787242235548L).put("value", formatTags()));
        customFields.put(new JSONObject().put("id", 26787194794012L).put("value", ReportExtras.describe()));
        customFields.put(new JSONObject().put("id", 26786896375964L).put("value", this.locale));
        // The form id and the installer are added only when set, so the number of fields varies
        // between reports.
        if (this.formId != -1) {
            customFields.put(new JSONObject().put("id", 26803856649244L).put("value", String.valueOf(this.formId)));
        }
        if (this.installSource.length() > 0) {
            customFields.put(new JSONObject().put("id", 26786772557340L).put("value", this.installSource));
        }
        customFields.put(new JSONObject().put("id", 26095871363100L).put("value", "Android " + Build.VERSION.RELEASE));
        customFields.put(new JSONObject().put("id", 26095861536412L).put("value", Build.MANUFACTURER + " " + Build.MODEL));
        customFields.put(new JSONObject().put("id", 26095832967836L).put("value", this.versionName));
        JSONObject typeField = new JSONObject().put("id", 26787006067612L);
        String typeValue = this.type;
        // Without an explicit type, the value follows the same RF/F rule as the message's form
        // marker.
        if (typeValue == null) {
            typeValue = this.formId != -1 ? "RF" : "F";
        }
        customFields.put(typeField.put("value", typeValue));
        customFields.put(new JSONObject().put("id", 26787086120220L).put("value", this.initials));
        JSONObject planField = new JSONObject().put("id", 26787147328540L);
        // Maps the profile status ordinal to a plan: 0 and 4 stay "Free", 1 is "No ads", and 2 or
        // 3 is "Paid". Any other ordinal calls Failures.unmatchedBranch, and the method returns
        // null if that call returns.
        int ordinal = ProfileState.instance.status.getValue().ordinal();
        String plan = "Free";
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    if (ordinal != 4) {
                        Failures.unmatchedBranch();
                        return null;
                    }
                } else {
                    plan = "Paid";
                }
            } else {
                plan = "No ads";
            }
        }
        customFields.put(planField.put("value", plan));
        // "Yes" marks a report where the user gave no e-mail.
        customFields.put(new JSONObject().put("id", 28428537073692L).put("value", this.email == null ? "Yes" : "No"));
        request.put("custom_fields", customFields);
        root.put("request", request);
        String json = root.toString();
        return json;
    }
}
