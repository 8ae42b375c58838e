/*
 * Tests the state MainActivity reaches after a full launch on a device with the Play billing
 * service registered: the wire and key grids, the number of sounds loaded into each of the three
 * pools, the banner as the stored activation flag decides, and billing setup. The last test builds
 * the activity without registering the service. Setup then never finishes, and the inventory query
 * made during creation fails checkSetupDone.
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class LaunchTest {

    @Test
    public void launchShowsWiresAndKeysAndLoadsTuningChordsAndRhythms() {
        MainActivity activity = PlayDevice.launch().get();

        for (Button[] row : activity.wireButtons) {
            for (Button wire : row) {
                assertTrue(wire.isShown());
                assertFalse(wire.getText().toString().isEmpty());
            }
        }
        // keyButtons has null slots where no key sits, so only the non-null entries are counted
        // and checked.
        int keys = 0;
        for (Button[] row : activity.keyButtons) {
            for (Button key : row) {
                if (key != null) {
                    keys++;
                    assertTrue(key.isShown());
                    assertFalse(key.getText().toString().isEmpty());
                }
            }
        }
        // 22 keys are placed in the grid in all. No progress dialog is left once launch has
        // settled.
        assertEquals(22, keys);
        assertFalse(PlayDevice.loading());
        assertEquals(24, activity.instrumentSoundIds.size());
        assertEquals(13, activity.accompSoundIds.size());
        assertEquals(28, activity.effectSoundIds.size());
    }

    @Test
    public void unactivatedLaunchRequestsBannerAndInterstitial() {
        MainActivity activity = PlayDevice.launch().get();

        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("banner requested")));
        // An unactivated launch loads the interstitial and keeps the banner inside adContainer.
        assertTrue(activity.interstitialAd.isLoaded());
        assertSame(activity.adContainer, activity.adView.getParent());
    }

    @Test
    public void activatedLaunchRemovesTheBanner() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sazsantoordat", Context.MODE_PRIVATE)
                .edit().putBoolean("santooractdat", true).commit();

        MainActivity activity = PlayDevice.launch().get();

        assertTrue(activity.activated);
        assertNull(activity.adView.getParent());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.equals("banner requested")));
    }

    @Test
    public void launchSetsUpBillingAndQueriesOwnedPurchases() {
        MainActivity activity = PlayDevice.launch().get();

        // After settle, the helper is set up and the owned-purchases query has ended, which frees
        // the async slot.
        assertTrue(activity.billing.setupDone);
        assertNotNull(activity.billing.service);
        assertFalse(activity.billing.asyncInProgress);
    }

    @Test
    public void withoutPlayTheInventoryQueryFailsItsSetupCheck() {
        // Without the service, the failure is thrown from create and names the queryInventory
        // operation.
        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> Robolectric.buildActivity(MainActivity.class).create());
        assertTrue(failure.getMessage().contains("queryInventory"));
    }
}
