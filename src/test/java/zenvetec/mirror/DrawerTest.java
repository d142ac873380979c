/*
 * Launches the main screen, opens its navigation drawer with the hamburger, and checks each entry.
 * The five items have click listeners, gallery closes the drawer and starts GalleryActivity, and
 * about starts InfoActivity showing the name and version. Share starts a chooser around a
 * plain-text send, and feedback starts FeedbackActivity, which the test then runs through its
 * question and message stages to the mail chooser. Started activities are read from Robolectric's
 * record for the launching activity, which is cleared just before each tap so only that tap's
 * start is seen. settle, openDrawer and tap are the shared steps, and the @After hook resets
 * launch state.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.GravityCompat;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.GalleryActivity;
import zenvetec.mirror.view.activity.InfoActivity;
import zenvetec.mirror.view.activity.MainActivity;

/** The main screen's navigation drawer: the hamburger opens it and its entries do their work. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawerTest {

    @After
    public void oneProfilePerProcess() {
        AppLaunch.reset();
    }

    /**
     * Runs the drawer's slide to its end, as the frames drawn during the animation would (nothing
     * draws the window here, so the test makes the frame's computeScroll call itself).
     */
    private static void settle(CrossPromotionDrawerLayout drawer) {
        // Runs what is already queued, including the open or close request, before the clock is
        // moved.
        idle();
        // One second of looper time is past the end of the slide, so the single computeScroll that
        // follows puts the drawer at its final position.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    /** Opens the drawer with the hamburger and lets it slide open. */
    private static void openDrawer(MainActivity activity) {
        tap(activity, R.id.hamburger_button);
        settle(activity.findViewById(R.id.drawer_layout));
    }

    /** A finger's tap on the view with this id where it is laid out. */
    private static void tap(Activity activity, int id) {
        AppLaunch.tap(activity.findViewById(id));
    }

    /** The hamburger opens the drawer, and its entries run their menu commands. */
    @Test
    public void hamburgerOpensDrawerWhoseItemsAreWired() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        CrossPromotionDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // isDrawerVisible is true while any part of the drawer is on screen, so false here means
        // it is fully closed at launch.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        openDrawer(activity);
        assertTrue("the hamburger opens the start drawer", drawer.isDrawerOpen(GravityCompat.START));

        int[] items = {R.id.gallery_menu_item, R.id.about_menu_item, R.id.share_menu_item,
                R.id.feedback_menu_item, R.id.privacy_menu_item};
        // Each id must exist under the drawer and have a click listener; the id's resource name
        // labels any failure.
        for (int id : items) {
            View item = drawer.findViewById(id);
            assertNotNull(activity.getResources().getResourceEntryName(id), item);
            assertTrue(activity.getResources().getResourceEntryName(id) + " is wired", item.hasOnClickListeners());
        }
        View header = drawer.findViewById(R.id.drawer_header);
        // A zero size would mean the header was never laid out, so taps on it could not land.
        assertTrue("the header is laid out", header.getWidth() > 0 && header.getHeight() > 0);

        // The gallery entry closes the drawer and opens the gallery.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        tap(activity, R.id.gallery_menu_item);
        // Closing is animated as well, so the drawer is settled before it is checked.
        settle(drawer);
        assertFalse("the entry closes the drawer", drawer.isDrawerVisible(GravityCompat.START));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the gallery entry starts an activity", next);
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        // The gallery opens on top; the main screen stays.
        assertFalse(activity.isFinishing());
    }

    /** The about entry opens the info screen, which shows the app's name and version. */
    @Test
    public void aboutItemOpensInfoScreenWithNameAndVersion() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        openDrawer(activity);
        Shadows.shadowOf(activity).clearNextStartedActivities();

        tap(activity, R.id.about_menu_item);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the about entry starts an activity", next);
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());

        // Built from the very intent the tap started, so its extras reach InfoActivity; setup
        // takes the activity through create, start and resume.
        Activity infoScreen = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
        idle();
        TextView name = infoScreen.findViewById(R.id.app_name);
        TextView version = infoScreen.findViewById(R.id.app_version);
        assertNotNull("the info screen shows InfoFragment's layout", name);
        assertEquals("Mirror", name.getText().toString());
        // The text is "Version " followed by the manifest's versionName.
        assertEquals("the manifest's versionName", "Version 1.0", version.getText().toString());
    }

    /** The share entry starts a chooser carrying the app's store link. */
    @Test
    public void shareItemStartsChooserWithAppLink() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        openDrawer(activity);
        Shadows.shadowOf(activity).clearNextStartedActivities();

        tap(activity, R.id.share_menu_item);
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the share entry starts an activity", chooser);
        // A chooser wraps the real send intent, which is read from EXTRA_INTENT below; the
        // chooser's title is the share string resource.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.localization_share_app),
                String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=zenvetec.mirror.free",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(activity.isFinishing());
    }

    /**
     * The feedback entry opens the feedback screen; choosing "other" leads to the message
     * stage, whose send button stays off while the message is empty and, once a message is typed,
     * sends it by email to the app's support address and closes the screen.
     */
    @Test
    public void feedbackItemOpensFormThatEmailsTheMessage() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        openDrawer(activity);
        Shadows.shadowOf(activity).clearNextStartedActivities();

        tap(activity, R.id.feedback_menu_item);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the feedback entry starts an activity", next);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the screen carries its config", next.hasExtra("KEY_CONFIG"));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        idle();
        Button send = feedback.findViewById(R.id.action_button);
        // The action button starts disabled because no reason has been picked yet.
        assertFalse("nothing chosen yet", send.isEnabled());

        // The first stage is the question list; pick "other".
        RecyclerView list = feedback.findViewById(R.id.list);
        assertNotNull("the question stage shows its list", list);
        // RecyclerView creates its row views only during layout, and nothing lays the window out
        // here, so the list is measured and placed by hand. 4000 px of height leaves room for
        // every row at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        String other = feedback.getString(R.string.issue_other);
        View otherRow = null;
        // Compares each row's text with the "other" string; if several rows match, the last one
        // wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && other.contentEquals(((TextView) row).getText())) {
                otherRow = row;
            }
        }
        assertNotNull("the question stage offers \"" + other + "\"", otherRow);
        assertTrue(otherRow.performClick());
        // The same button serves both stages: here it moves on, later it sends.
        assertTrue("a chosen reason enables the button", send.isEnabled());
        assertTrue(send.performClick());
        idle();

        // The message stage: the send button refuses an empty message.
        EditText input = feedback.findViewById(R.id.header_background_view);
        assertNotNull(input);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(feedback.getString(R.string.redist_feedback_send), send.getText().toString());
        assertFalse("an empty message cannot be sent", send.isEnabled());
        // Whitespace alone counts as empty, so the button stays off.
        input.setText("   ");
        assertFalse("a blank message cannot be sent", send.isEnabled());

        // Setting the text updates the button at once, with no looper idle needed.
        input.setText("The mirror is upside down");
        assertTrue("a message enables send", send.isEnabled());
        Shadows.shadowOf(feedback).clearNextStartedActivities();
        assertTrue(send.performClick());
        idle();

        // Sending goes through a chooser whose inner ACTION_SENDTO intent uses a mailto URI, with
        // the support address as first EXTRA_EMAIL recipient and the typed message inside the
        // body.
        Intent chooser = Shadows.shadowOf(feedback).getNextStartedActivity();
        assertNotNull("send starts the mail app", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue("the body carries the message",
                mail.getStringExtra(Intent.EXTRA_TEXT).contains("The mirror is upside down"));
        assertNotNull(mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // After sending, the screen finishes and sets a result whose email_sent extra is true.
        assertTrue("the screen closes after sending", feedback.isFinishing());
        assertTrue(Shadows.shadowOf(feedback).getResultIntent().getBooleanExtra("email_sent", false));
    }
}
