/*
 * Sets up process-wide state. The constructor records the first start time and registers activity
 * callbacks. onCreate builds the logging chain, a settings repository, a main-thread startup task
 * and the single ProfileState instance. The static instance field is set in the constructor, so
 * getInstance and getComponent can only see the application once it has been constructed.
 * getComponent builds its DefaultPreferencesStore on first call. During onCreate the exception
 * handler is given the composite logger first and the settings repository later.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseApplication extends Application {

    public static AppApplication instance;
    public static DefaultPreferencesStore sharedComponent;

    public final ShareHelper appConfig;
    public final StartupTaskRunner startupTasks;
    public final ZenrolioExceptionHandler exceptionHandler;
    public SettingsRepository mainScope;
    public final com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettingsImpl userExperienceSettings = new com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettingsImpl(this);

    public BaseApplication() {
        // startTimeMillis is static, so only the first construction in the process records a time
        // and registers the callbacks; later constructions find it non-zero and skip both.
        if (StartupTimer.startTimeMillis == 0L) {
            StartupTimer.startTimeMillis = PlatformUtils.currentTime();
            registerActivityLifecycleCallbacks(new ActivityCallbacks((AppApplication) this, new ActivityTracker()));
        }
        // The cast fails with ClassCastException for any subclass that is not AppApplication.
        instance = (AppApplication) this;
        this.appConfig = ShareHelper.DEFAULT;
        this.exceptionHandler = new ZenrolioExceptionHandler();
        this.startupTasks = new StartupTaskRunner();
    }

    public static PreferencesStore getComponent() {
        if (sharedComponent == null) {
            // getClass() throws NullPointerException if no application object has been constructed
            // yet, before any store is created.
            instance.getClass();
            // Created on the first call only; later calls return the cached static field.
            sharedComponent = new DefaultPreferencesStore();
        }
        return sharedComponent;
    }

    public static BaseApplication getInstance() {
        if (instance == null) {
            // When no instance exists the current process is killed instead of handing the caller
            // a null.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        this.appConfig.getClass();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Loggers are gathered in this order: ContextLogger, the list built from AppLoggerConfig,
        // then DebugLogger only when the debug menu is enabled.
        ArrayList list = new ArrayList<>();
        list.add(new ContextLogger(this));
        list.addAll(StateFlows.listOf(new AppLoggerConfig((AppApplication) this, null, 2, null)));
        if (DebugMenu.isEnabled()) {
            list.add(new DebugLogger());
        }
        CompositeLogger topicRepository = new CompositeLogger(list);
        this.exceptionHandler.a = topicRepository;
        // The exception handler and LogSink share this same CompositeLogger object.
        LogSink.setLogger(topicRepository);

        this.appConfig.getClass();

        // This DefaultPreferencesStore is a separate object from the one getComponent caches in
        // sharedComponent.
        DefaultPreferencesStore preferencesStore = new DefaultPreferencesStore();
        ProfileInstallCallback policy = new ProfileInstallCallback(8);

        this.mainScope = new SettingsRepository(preferencesStore, policy);
        NotificationsStartObserver notificationManagerInitializer = new NotificationsStartObserver(this);
        TaskRunnable startupTask = new TaskRunnable(0, this.startupTasks, notificationManagerInitializer);
        // The startup task always runs on the main thread: directly when onCreate is already
        // there, otherwise posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startupTask.run();
        } else {
            new Handler(Looper.getMainLooper()).post(startupTask);
        }
        ZenrolioExceptionHandler handler = this.exceptionHandler;
        // This must come after mainScope is built above, or the handler would be given null.
        handler.b = this.mainScope;
        DebugMenu.isEnabled();
        ProfileStorage persistentStorage = new ProfileStorage();
        CoroutineDispatcher dispatchersProvider = Dispatchers.getDefault();
        ProfileLoader authManager = new ProfileLoader(dispatchersProvider, persistentStorage);
        ProfileConfig authConfiguration = new ProfileConfig();
        ProfileComponents profileInjector = new ProfileComponents(authManager, persistentStorage, authConfiguration);
        ProfileState.Companion.getClass();
        // ProfileState.instance is set only while it is still null; a second initialization
        // reaches Logger2.fail instead of replacing the existing instance.
        if (ProfileState.instance == null) {
            TokenUpdater tokenUpdater = profileInjector.tokenUpdater;
            ProfileManager profileManager = profileInjector.profileManager;
            UserProfileManager userProfileManager = profileInjector.userProfileManager;
            ProfileState.instance = new ProfileState(tokenUpdater, profileManager, userProfileManager, null);
            return;
        }
        Logger2.fail("Already initialized");
    }

}
