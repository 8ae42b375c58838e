/*
 * Tests when ads appear by counting the log lines that the ad classes write under the "Ads" tag.
 * ads counts lines that start with a prefix, so "interstitial" matches both the shown and the
 * requested lines.
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class AdsTest {

    private static long ads(String what) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(what)).count();
    }

    private static void chord(MainActivity activity, int row, int column, int times) {
        for (int i = 0; i < times; i++) {
            PlayDevice.touch(activity.keyButtons[row][column], MotionEvent.ACTION_DOWN, 1, 1);
        }
    }

    @Test
    public void everySixthCallShowsTheInterstitialReloadsTheBannerAndRequestsTheNext() {
        MainActivity activity = PlayDevice.launch().get();
        // Drops the log lines written during launch, which include a banner request, so the counts
        // start from zero.
        ShadowLog.clear();

        // Eleven key touches show no interstitial. The twelfth touch, on key 1,3, shows one,
        // reloads the banner once and requests the next interstitial.
        chord(activity, 0, 0, 6);
        chord(activity, 0, 2, 5);
        assertEquals(0, ads("interstitial shown"));

        chord(activity, 1, 3, 1);
        assertEquals(1, ads("interstitial shown"));
        assertEquals(1, ads("banner requested"));
        assertEquals(1, ads("interstitial requested"));
        assertEquals(1, ShadowLog.getLogsForTag("Main Activity").stream()
                .filter(log -> log.msg.equals("Interstitial Ad closed")).count());
    }

    @Test
    public void anActivatedUserSeesNoInterstitial() {
        // The activation preference is written before launch, so the activity starts activated.
        RuntimeEnvironment.getApplication().getSharedPreferences("sazsantoordat", Context.MODE_PRIVATE)
                .edit().putBoolean("santooractdat", true).commit();
        MainActivity activity = PlayDevice.launch().get();

        chord(activity, 0, 2, 12);

        // The bare "interstitial" prefix covers both shown and requested lines, so neither
        // happened in twelve touches.
        assertEquals(0, ads("interstitial"));
    }
}
