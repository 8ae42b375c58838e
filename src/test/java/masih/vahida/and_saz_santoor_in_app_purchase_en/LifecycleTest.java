/*
 * Tests how MainActivity's sound pools and billing helper follow the activity lifecycle. Stopping
 * releases the three pools and nulls their fields, and restarting builds new pools and reloads the
 * sounds. Destroying disposes the helper and unbinds its service connection.
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import billing.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class LifecycleTest {

    @Test
    public void comingBackRebuildsThePlayersAndTuningChordsAndRhythmsSoundAgain() {
        ActivityController<MainActivity> controller = PlayDevice.launch();
        MainActivity activity = controller.get();
        SoundPool before = activity.effectPool;

        controller.pause().stop();
        // Stop sets all three pool fields to null, so any sound call before the next start would
        // find no pool.
        assertNull(activity.instrumentPool);
        assertNull(activity.accompPool);
        assertNull(activity.effectPool);
        controller.restart().resume();
        // Waits for the reload's progress dialog to close before any sound is played.
        PlayDevice.settle(activity);

        assertNotSame(before, activity.effectPool);
        // A wire, a chord key and rhythm 1 each play once on the rebuilt pools.
        PlayDevice.press(activity.wireButtons[0][0]);
        PlayDevice.touch(activity.keyButtons[0][0], MotionEvent.ACTION_DOWN, 1, 1);
        PlayDevice.touch(activity.keyButtons[1][8], MotionEvent.ACTION_DOWN, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.rhythm_no1).performClick();
        assertEquals(1, shadowOf(activity.instrumentPool).getResourcePlaybacks(R.raw.jdo2).size());
        assertEquals(1, shadowOf(activity.accompPool).getResourcePlaybacks(R.raw.accord_do_majour).size());
        assertEquals(1, shadowOf(activity.effectPool).getResourcePlaybacks(R.raw.rhythm_free1).size());
    }

    @Test
    public void leavingBeforeTheSoundsAreLoadedReleasesThePlayers() {
        PlayDevice.installPlay();
        // An executor that drops every task keeps the sound-loading task from running, so the stop
        // comes while nothing is loaded.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.pause().stop();

        // The sound id map stays empty, yet both pools are still released.
        assertTrue(controller.get().instrumentSoundIds.isEmpty());
        assertNull(controller.get().instrumentPool);
        assertNull(controller.get().effectPool);
    }

    @Test
    public void destroyDisposesBillingAndUnbindsFromTheService() {
        ActivityController<MainActivity> controller = PlayDevice.launch();
        IabHelper helper = controller.get().billing;
        // The helper and its connection are saved before destroy, because destroy sets the
        // activity's billing field to null.
        Object connection = helper.serviceConnection;

        controller.pause().stop().destroy();

        assertNull(controller.get().billing);
        assertTrue(helper.disposed);
        assertNull(helper.service);
        // Robolectric records each unbound connection on the application's shadow, so this shows
        // the helper's own connection was unbound.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection));
    }
}
