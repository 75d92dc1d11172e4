package pl.lorletix.pelnodex.mobi.android.common.services.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.events2.EventBus;
import screenstate.ScreenStateEvent2;

/** The screen-state service turns screen on/off changes into events and drops repeats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenStateControllerTest {

    @Test
    public void postsOnlyScreenStateChanges() {
        ScreenStateController controller = new ScreenStateController(RuntimeEnvironment.getApplication());

        ScreenStateController.dispatchScreenChange(controller, false);
        ScreenStateEvent2 off = EventBus.getRetainedOfType(ScreenStateEvent2.class);
        assertEquals(ScreenStateEvent2.ScreenState.OFF, off.getState());

        ScreenStateController.dispatchScreenChange(controller, false);
        assertSame(off, EventBus.getRetainedOfType(ScreenStateEvent2.class));

        ScreenStateController.dispatchScreenChange(controller, true);
        assertEquals(ScreenStateEvent2.ScreenState.ON, EventBus.getRetainedOfType(ScreenStateEvent2.class).getState());
    }
}
