/*
 * Runs the dashboard screen: onCreate sets the layout and wires the recent-modes recycler and five
 * click targets, onContentChanged starts loading the drawer once the main container is laid out,
 * and onResume refills adapterItems from RecentModes and switches between the recent list and the
 * tutorial. Views are reached through finder objects built at construction, so none may be read
 * before setContentView. Back presses pass through the drawer, the exit screen and interstitial
 * ads before reaching the base class, and static helpers give listener classes a way into this
 * activity.
 */
package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen;

import core.app.BaseActivity;
import core.app.MirrorApplication;
import core.app.ThemeSettings;
import core.app.ads.AdPlacement;
import core.app.ads.InterstitialAds;
import core.app.ads.NativeAdHolder;
import core.app.events.LaunchTarget;
import core.app.ui.list.recent.RecentActivitiesAdapter;
import core.app.ui.listener.ContentLayoutListener;
import core.app.ui.listener.DrawerInflateCallback;
import core.app.ui.listener.ExitInterstitialListener;
import core.app.ui.listener.RecentItemActionHandler;
import core.app.ui.listener.RecentItemClickHandler;
import core.app.ui.theme.ThemeConfig;
import core.app.util.Analytics;
import core.app.util.AsyncInflater;
import core.app.util.FlashlightNotification;
import core.app.util.SessionCounter;
import core.app.util.history.RecentModes;
import core.app.util.rating.RatingSessionCounter;
import core.app.util.ux.UxChooser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k0.j.l.l;

import l0.a.a.r;
import l0.f.b.c.d;
import l0.f.b.c.j.b.x;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.appexit.ExitActivity;
import zenvetec.mirror.view.custom.DashItemModeView;
import zenvetec.mirror.view.custom.TutorialView;

import n0.m.b.a;
import n0.m.c.j;

import unnamed.ModeClickListener;

public class DashboardActivity extends BaseActivity {

    /**
     * A RESULT_OK reply carrying this request code makes onActivityResult finish the activity; any
     * other code or result is ignored here.
     */
    private static final int FEATURE_REQUEST_FINISHED_REQUEST_CODE = 4056;

    /**
     * Each view field wraps a finder holding this activity and an id; a finder calls findViewById
     * only when invoked, so building these fields needs no layout.
     */
    public final n0.c_2 activitiesRecycler = r.Q(new ActivitiesRecyclerFinder(this, R.id.acitivities_recycler));
    public final n0.c_2 mirrorItem = r.Q(new DashboardItemFinder(0, R.id.mirror_item, this));
    public final n0.c_2 mirror3dItem = r.Q(new DashboardItemFinder(1, R.id.mirror3d_item, this));
    public final n0.c_2 compareItem = r.Q(new DashboardItemFinder(2, R.id.compare_item, this));
    public final n0.c_2 progressItem = r.Q(new DashboardItemFinder(3, R.id.progress_item, this));
    public final n0.c_2 galleryItem = r.Q(new GalleryFinder(this, R.id.gallery));
    public final n0.c_2 drawerLayout = r.Q(new DrawerLayoutFinder(this, R.id.drawer_layout));
    public final n0.c_2 quickLaunchMenuItem = r.Q(new QuickLaunchFinder(this, R.id.quick_launch_menu_item));
    public final n0.c_2 drawerContent = r.Q(new DrawerContentFinder(this, R.id.drawer_content));
    /**
     * Both containers share one finder class and differ by position: 0 for main_container, which
     * onContentChanged watches, and 1 for hamburger_button.
     */
    public final n0.c_2 mainContainer = r.Q(new DashboardContainerFinder(0, R.id.main_container, this));
    public final n0.c_2 hamburgerButton = r.Q(new DashboardContainerFinder(1, R.id.hamburger_button, this));

    /**
     * Drawer menu entries set by the constructor from positions 1 to 4 of DashboardMenuFinder; of
     * these only upgradeMenuItem is read in this class, by hideUpgradeMenuItem.
     */
    public final n0.c_2 galleryMenuItem;
    public final n0.c_2 upgradeMenuItem;
    public final n0.c_2 aboutMenuItem;
    public final n0.c_2 feedbackMenuItem;

    public final n0.c_2 adContainer;
    public final n0.c_2 tutorialContainer;
    public final n0.c_2 recentActivities;

    /**
     * onCreate hands this list to the adapter; onResume clears and refills it in place and then
     * calls notifyDataSetChanged.
     */
    public final List<String> adapterItems;
    /**
     * Position 1 of ComingSoonDialogFactory builds the progress dialog and position 0 the compare
     * one, so swapping the numbers below would swap the dialogs.
     */
    public final n0.c_2 progressComingSoonDialog;
    public final n0.c_2 compareComingSoonDialog;

    public DashboardActivity() {
        // The ux chooser item lazy is created but not kept
        r.Q(new DashboardMenuFinder(0, R.id.ux_chooser_item, this));
        galleryMenuItem = r.Q(new DashboardMenuFinder(1, R.id.gallery_menu_item, this));
        upgradeMenuItem = r.Q(new DashboardMenuFinder(2, R.id.upgrade_menu_item, this));
        aboutMenuItem = r.Q(new DashboardMenuFinder(3, R.id.about_menu_item, this));
        feedbackMenuItem = r.Q(new DashboardMenuFinder(4, R.id.feedback_menu_item, this));

        adContainer = r.Q(new AdContainerFinder(this, R.id.ad_container));
        tutorialContainer = r.Q(new TutorialContainerFinder(this, R.id.tutorial_container));
        recentActivities = r.Q(new RecentActivitiesFinder(this, R.id.recent_activities));

        final class UxChooserFactory extends n0.m.c.k implements a {
            @Override
            public Object invoke() {
                return new UxChooser(DashboardActivity.this);
            }

            public UxChooserFactory() {
                super(0);
            }
        }
        // The ux chooser lazy is created but not kept
        l0.g.a.a.a.i.a.U(new UxChooserFactory());

        adapterItems = new ArrayList<>();
        progressComingSoonDialog = l0.g.a.a.a.i.a.U(new ComingSoonDialogFactory(1, this));
        compareComingSoonDialog = l0.g.a.a.a.i.a.U(new ComingSoonDialogFactory(0, this));
    }

    public final DrawerTextItem getUpgradeMenuItem() {
        return (DrawerTextItem) this.upgradeMenuItem.getValue();
    }

    /**
     * Shows or hides the recent-activities label and the gallery tile together; GONE also drops
     * them from layout. onResume passes true when recent modes exist and false when none do.
     */
    public final void setEmptyStateVisible(boolean visible) {
        ((TextView) recentActivities.getValue()).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((LinearLayout) galleryItem.getValue()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only when the exit screen was shown, which tells onBackPressed to stop; a
     * non-zero count from the new SessionCounter returns false before any config is built.
     */
    public final boolean tryShowExitAd() {
        SessionCounter exitState = new SessionCounter(null, null, 3);
        if (exitState.getCount() != 0) {
            return false;
        }
        // The config comes from the same helper onResume uses for its RatingConfig, here with 0 in
        // place of 5 and the current shouldShowAds result.
        return ExitActivity.Companion.show(this, l0.g.a.a.a.i.a.v(this, 0, exitState, shouldShowAds(), null, 16));
    }

    public final RecyclerView getActivitiesRecycler() {
        return (RecyclerView) this.activitiesRecycler.getValue();
    }

    public final CrossPromotionDrawerLayout getDrawerLayout() {
        return (CrossPromotionDrawerLayout) this.drawerLayout.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any view field is read: the finders call findViewById, which returns
        // null until the layout is set, and their null check then throws.
        setContentView(R.layout.activity_drawer_dashboard_simplified);
        l0.g.a.a.a.i.a.y(this);

        RecyclerView recycler = getActivitiesRecycler();
        RecentActivitiesAdapter adapter = new RecentActivitiesAdapter(adapterItems);
        adapter.itemClickListener = new RecentItemClickHandler(this);
        adapter.itemActionListener = new RecentItemActionHandler(this);
        recycler.setAdapter(adapter);
        // Horizontal, non-reversed list; setHasFixedSize(true) tells RecyclerView that changes in
        // content do not alter the recycler's own size.
        getActivitiesRecycler().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getActivitiesRecycler().setHasFixedSize(true);

        ((DashItemModeView) mirrorItem.getValue()).setOnClickListener(new ModeClickListener(0, this));
        ((DashItemModeView) mirror3dItem.getValue()).setOnClickListener(new ModeClickListener(1, this));
        ((DashItemModeView) compareItem.getValue()).setOnClickListener(new ModeClickListener(2, this));
        ((DashItemModeView) progressItem.getValue()).setOnClickListener(new ModeClickListener(3, this));
        ((LinearLayout) galleryItem.getValue()).setOnClickListener(new ModeClickListener(4, this));
    }

    @Override
    public void onContentChanged() {
        // Inflate the drawer content once the main container has been laid out
        View mainView = (View) mainContainer.getValue();
        // isLayoutRequested being false means no layout pass is pending, so the drawer can load
        // right away; otherwise ContentLayoutListener is registered for a later layout change.
        if (l.H(mainView) && !mainView.isLayoutRequested()) {
            loadDrawerContent(DashboardActivity.this);
        } else {
            mainView.addOnLayoutChangeListener(new ContentLayoutListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FEATURE_REQUEST_FINISHED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // getInstance may return null, which skips the pause; onResume repeats this check before
        // resume.
        x pausable = NativeAdHolder.Companion.getInstance();
        if (pausable != null) pausable.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing first means a null or empty result from RecentModes.load leaves the list empty
        // rather than holding entries from the previous resume.
        adapterItems.clear();
        Collection modes = RecentModes.load(this);
        // Null and empty are treated alike. With saved modes the recycler shows and the ad
        // container and tutorial are hidden; otherwise the tutorial shows and the recycler hides,
        // while the ad container keeps whatever visibility it had.
        if (modes != null && !modes.isEmpty()) {
            adapterItems.addAll(modes);
            getActivitiesRecycler().setVisibility(View.VISIBLE);
            ((FrameLayout) adContainer.getValue()).setVisibility(View.GONE);
            setEmptyStateVisible(true);
            ((TutorialView) tutorialContainer.getValue()).setVisibility(View.GONE);
        } else {
            l0.f.b.d.e firstDashboardStart = d.c();
            if (firstDashboardStart.b("first_dashboard_start", true)) {
                firstDashboardStart.d("first_dashboard_start", false);
            }
            ((TutorialView) tutorialContainer.getValue()).setVisibility(View.VISIBLE);
            getActivitiesRecycler().setVisibility(View.GONE);
            setEmptyStateVisible(false);
        }

        RecyclerView.Adapter recyclerAdapter = getActivitiesRecycler().getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        RatingConfig ratingConfig = l0.g.a.a.a.i.a.v(this, 5, new RatingSessionCounter(), shouldShowAds(), null, 16);
        RatingScreen.w.a(this, ratingConfig);
        refreshState();

        x resumable = NativeAdHolder.Companion.getInstance();
        if (resumable != null) resumable.resume();
    }

    public static final void trackInitiate(DashboardActivity activity) {
        if (activity == null) {
            throw null;
        }
        Analytics.logEvent(Analytics.createEvent("Initiate"));
        activity.launcher.launch(LaunchTarget.INITIATE);
    }

    @Override
    public void hideUpgradeMenuItem() {
        // Runs the base version first, then also hides the drawer's upgrade entry, which only this
        // subclass holds.
        super.hideUpgradeMenuItem();
        getUpgradeMenuItem().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // When the drawer check at GravityCompat.START passes, the press ends after the following
        // drawer call, so no exit screen or ad appears.
        if (getDrawerLayout().s(GravityCompat.START)) {
            getDrawerLayout().d(GravityCompat.START);

            return;
        }

        // With the exit screen enabled, a shown exit screen ends the press here; if it is not
        // shown, control falls through to the ad check.
        if (SessionCounter.isExitScreenEnabled()) {
            if (tryShowExitAd()) return;
        }

        // With ads, the press goes to an interstitial with an ExitInterstitialListener and
        // super.onBackPressed is not called from this method; without ads the exit screen gets
        // another try before the base class handles the press.
        if (shouldShowAds()) {
            InterstitialAds.getInstance().showInterstitial(AdPlacement.EXIT_APP, new ExitInterstitialListener(this, "ExitApp"));
        } else {
            if (tryShowExitAd()) return;

            super.onBackPressed();
        }
    }

    /**
     * isIdea true adds only the idea prompt string; false adds four problem strings in the order
     * shown. Both branches use the application's feedbackEmail and the Theme_Feedback_Mirror
     * style, and a null activity throws NullPointerException first.
     */
    public static final FeedbackConfig createFeedbackConfig(DashboardActivity activity, boolean isIdea) {
        if (activity == null) {
            throw null;
        }
        if (isIdea) {
            FeedbackConfig.a builder = new FeedbackConfig.a();
            builder.c(MirrorApplication.instance.feedbackEmail);
            builder.b = R.style.Theme_Feedback_Mirror;
            builder.d(R.string.feedback_tell_us_your_amazing_idea);
            return builder.b();
        } else {
            FeedbackConfig.a builder = new FeedbackConfig.a();
            builder.c(MirrorApplication.instance.feedbackEmail);
            builder.b = R.style.Theme_Feedback_Mirror;
            builder.a(R.string.feedback_camera_doesnt_work);
            builder.a(R.string.feedback_poor_preview_quality);
            builder.a(R.string.mr_feedback_problem_with_3d);
            builder.a(R.string.feedback_other);
            return builder.b();
        }
    }

    /**
     * Static route to the drawer for code outside this class; it reads the drawerLayout field, so
     * it must not run before setContentView.
     */
    public static final CrossPromotionDrawerLayout accessDrawerLayout(DashboardActivity activity) {
        return activity.getDrawerLayout();
    }

    /**
     * Queues an inflation of drawer_content into the drawer ScrollView, with DrawerInflateCallback
     * receiving the result. A request comes from the inflate thread's pool when that call returns
     * one, otherwise a new one is made, and all four fields are overwritten so no earlier values
     * carry over.
     */
    public static final void loadDrawerContent(DashboardActivity activity) {
        if (activity == null) {
            throw null;
        }
        AsyncInflater loader = new AsyncInflater(activity);
        ScrollView container = (ScrollView) activity.drawerContent.getValue();
        DrawerInflateCallback listener = new DrawerInflateCallback(activity);
        AsyncInflater.InflateRequest request = loader.inflateThread.requestPool.b();
        if (request == null) {
            request = new AsyncInflater.InflateRequest();
        }
        request.inflater = loader;
        request.layoutId = R.layout.drawer_content;
        request.parent = container;
        request.callback = listener;
        AsyncInflater.InflateThread queue = loader.inflateThread;
        if (queue == null) {
            throw null;
        }
        // If the thread is interrupted while queueing, the exception is reported with the string
        // MG-168 and the drawer request is not retried.
        try {
            queue.queue.put(request);
        } catch (InterruptedException e) {
            d.e().d("MG-168", e);
        }
    }

    /**
     * Reaches BaseActivity's onBackPressed through the private superOnBackPressed, skipping this
     * class's override and its drawer, exit-screen and ad steps.
     */
    public static final void callSuperOnBackPressed(DashboardActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Writes the preference first, then shows the notification for true or hides it for false.
     */
    public static final void setFlashlightNotification(DashboardActivity activity, boolean enabled) {
        if (activity == null) {
            throw null;
        }
        MirrorApplication.instance.preferences.d("FLASHLIGHT_NOTIFICATION_ENABLED", enabled);
        if (enabled) {
            FlashlightNotification.show();
        } else {
            FlashlightNotification.hide();
        }
    }

    /**
     * Starts GalleryImageSetActivity with the current theme's backgroundImage in an extras bundle
     * under GALLERY_BACKGROUND_IMAGE_KEY; the theme is read at call time.
     */
    public static final void openGallery(DashboardActivity contextProvider) {
        Context context = contextProvider;
        j.f(context, "context");

        j.f(context, "context");
        j.f(GalleryImageSetActivity.class, "activityClass");

        Intent intent = new Intent(context, GalleryImageSetActivity.class);
        ThemeSettings settings = ThemeSettings.INSTANCE;
        ThemeConfig theme = ThemeSettings.currentTheme;
        Bundle bundle = new Bundle();
        bundle.putInt("GALLERY_BACKGROUND_IMAGE_KEY", theme.backgroundImage);
        intent.putExtras(bundle);
        r.a0(contextProvider, intent);
    }

    /**
     * Lets the static callSuperOnBackPressed reach super.onBackPressed, which a static method
     * cannot call directly.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
