/*
 * Takes the Application that Robolectric built from the manifest and checks that
 * BaseApplication.getInstance returns that same object. It also checks that onCreate filled
 * mainScope and ProfileState.instance, and that a CrashClassifier sits third in the exception
 * handler.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaseApplication;
import unnamed.CrashClassifier;
import unnamed.ProfileState;

/** The manifest's Application is created and its start chain completes. */
@RunWith(RobolectricTestRunner.class)
public class MirrorAppTest {

    @After
    public void oneProfilePerProcess() {
        // A process holds one ProfileState; each test here starts a new Application in the same one.
        AppLaunch.reset();
    }

    @Test
    public void applicationStarts() {
        // The cast throws ClassCastException if the manifest names any Application other than
        // MirrorApp.
        MirrorApp app = (MirrorApp) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertNotNull("settings set up in onCreate", app.mainScope);
        assertNotNull("profile state set up in onCreate", ProfileState.instance);
        assertTrue("MirrorApp adds its crash classifier after AppApplication's two",
                app.exceptionHandler.c.size() == 3 && app.exceptionHandler.c.get(2) instanceof CrashClassifier);
    }
}
