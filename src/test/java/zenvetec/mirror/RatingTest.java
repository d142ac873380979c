package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The rating sheet (RatingScreen), which the feedback form opens for "I love your app": five stars
 * open the store page, fewer lead back to the feedback form with the rating attached.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @After
    public void oneProfilePerProcess() {
        AppLaunch.reset();
    }

    private static void idle() {
        // idleFor advances the main looper's clock by two seconds and runs every task that falls
        // due in that time, not only the tasks already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Drawer → feedback → "I love your app": the intent that starts the rating sheet. */
    private static Intent ratingSheetIntent() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        idle();
        activity.findViewById(R.id.hamburger_button).performClick();
        idle();
        // Clears the starts recorded while MainActivity launched, so the next started activity
        // read below is the one the feedback item starts.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        assertTrue(activity.findViewById(R.id.feedback_menu_item).performClick());
        idle();
        Intent toFeedback = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(toFeedback);

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();
        idle();
        RecyclerView list = feedback.findViewById(R.id.list);
        // RecyclerView adds its row views only when it is laid out. Measuring and laying it out at
        // 1080 by 4000 px makes the rows exist as children, with room enough that the love row is
        // among those bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        String love = feedback.getString(R.string.redist_feedback_i_love_your_app);
        View loveRow = null;
        // Rows are matched by their text with contentEquals, which works for any CharSequence. If
        // several rows matched, the last one would be kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && love.contentEquals(((TextView) row).getText())) {
                loveRow = row;
            }
        }
        assertNotNull("the feedback form offers \"" + love + "\"", loveRow);
        assertTrue(loveRow.performClick());
        assertTrue(feedback.findViewById(R.id.action_button).performClick());
        idle();
        Intent toRating = Shadows.shadowOf(feedback).getNextStartedActivity();
        assertNotNull("\"I love your app\" opens the rating sheet", toRating);
        assertEquals(RatingScreen.class.getName(), toRating.getComponent().getClassName());
        return toRating;
    }

    /**
     * new Intent(intent) copies the captured intent, so each sheet gets its own intent and the
     * caller's intent can be used again.
     */
    private static RatingScreen open(Intent intent) {
        RatingScreen screen = Robolectric.buildActivity(RatingScreen.class, new Intent(intent)).setup().get();
        idle();
        return screen;
    }

    private static int storedChoice() {
        Application app = RuntimeEnvironment.getApplication();
        // packageName + "_preferences" names the app's default shared preferences. getInt gives 0
        // when the sheet has stored no choice yet.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getInt("RATING_USER_CHOICE", 0);
    }

    @Test
    public void fiveStarsOpenTheStoreFewerOpenFeedback() throws Exception {
        Intent started = ratingSheetIntent();
        Intent store = ((RatingConfig) started.getParcelableExtra("KEY_CONFIG")).storeIntent;
        AppLaunch.storeAppAnswers(store);

        // Five stars submit by themselves after the fireworks.
        RatingScreen five = open(started);
        assertTrue(five.findViewById(R.id.star5).performClick());
        idle();
        Intent toStore = Shadows.shadowOf(five).getNextStartedActivity();
        assertNotNull("five stars open the store", toStore);
        // The store page is compared by its data URI, since toStore need not be the same Intent
        // object as the configured store intent.
        assertEquals(store.getData(), toStore.getData());
        assertTrue(five.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(five).getResultCode());
        assertTrue(Shadows.shadowOf(five).getResultIntent().getBooleanExtra(RatingScreen.KEY_WENT_TO_STORE, false));
        // A trip to the store saves choice 1. The three-star run below overwrites it with 2 in the
        // same preferences.
        assertEquals(1, storedChoice());

        // Three stars and the button: the feedback form, with the rating.
        RatingScreen three = open(started);
        assertTrue(three.findViewById(R.id.star3).performClick());
        idle();
        assertEquals(View.VISIBLE, three.findViewById(R.id.button).getVisibility());
        assertNull(Shadows.shadowOf(three).getNextStartedActivity());
        assertTrue(three.findViewById(R.id.button).performClick());
        idle();
        Intent toFeedback = Shadows.shadowOf(three).getNextStartedActivity();
        assertNotNull("three stars open the feedback form", toFeedback);
        assertEquals(FeedbackActivity.class.getName(), toFeedback.getComponent().getClassName());
        assertEquals(3, ((FeedbackConfig) toFeedback.getParcelableExtra("KEY_CONFIG")).rating);
        assertTrue(three.isFinishing());
        assertEquals(2, storedChoice());
    }

    @Test
    public void aLowerStarAfterFiveStarsSubmitsNothingByItself() throws Exception {
        // star3 is tapped before idle, so the five-star submit has had no chance to run. After
        // idle nothing has started, the sheet is still open and the stored choice is still 0.
        RatingScreen sheet = open(ratingSheetIntent());
        assertTrue(sheet.findViewById(R.id.star5).performClick());
        assertTrue(sheet.findViewById(R.id.star3).performClick());
        idle();
        assertNull("three stars wait for the button", Shadows.shadowOf(sheet).getNextStartedActivity());
        assertFalse(sheet.isFinishing());
        assertEquals(0, storedChoice());
    }
}
