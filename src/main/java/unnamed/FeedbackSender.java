/*
 * Two delivery paths for feedback plus a guard. sendEmail hands the report to a mail app through a
 * chooser. send posts it synchronously over HTTP and reports only success or failure.
 * reportMissing throws when no configuration exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import zenvetec.mirror.free.R;

/**
 * Delivers a feedback report: by the user's mail app (sendEmail), or as a support request posted
 * to the feedback service (send).
 */
public final class FeedbackSender {

    private FeedbackSender() {
    }

    /**
     * Opens a mail composer addressed to recipient with the subject and body filled in. The chooser
     * lets the user pick the mail app, and shows its own notice when there is none.
     */
    public static void sendEmail(Context context, String recipient, String subject, String body) {
        // SENDTO with a mailto URI limits the choice to mail apps; the recipient is URI-encoded so
        // that characters such as spaces do not break the address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(recipient)));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that is not an Activity needs NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Called when the application supplies no feedback configuration: the screen cannot open
     * without one.
     */
    public static void reportMissing(Class<?> type) {
        throw new IllegalStateException("To use Feedback you have to implement the " + type);
    }

    /**
     * Posts the report as a JSON support request. Blocks, so it must run off the main thread.
     * True when the service accepted it (a 2xx answer); false on any other answer or a network
     * failure.
     */
    public static boolean send(Context context, FeedbackReport report) {
        HttpURLConnection connection = null;
        try {
            byte[] body = report.buildRequestJson().getBytes(StandardCharsets.UTF_8);
            URL url = new URL(context.getString(R.string.redist_feedback_request_url));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // 15 s to connect and 15 s for each read, so a stalled network ends in false instead
            // of blocking forever.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Sends the body without buffering it whole and sets Content-Length to body.length;
            // writing any other number of bytes fails.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            // getResponseCode waits for the answer; only 200 to 299 count as accepted, so a
            // redirect or an error code gives false.
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            return false;
        } finally {
            // Runs on every path; connection is still null only if the failure came before
            // openConnection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
