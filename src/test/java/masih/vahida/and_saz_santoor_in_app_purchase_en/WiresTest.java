/*
 * Drives MainActivity with PlayDevice touches and checks what reaches its instrumentPool: which
 * raw sounds play, at what rate, through Robolectric's playback log, and the stop, rate and volume
 * calls that RecordingSoundPool records. keyRects gives each wire's bounds; slide turns wire
 * indexes into a move; pitchMenu touches keyButtons[0][8], then clicks a choice in the newest
 * dialog.
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class WiresTest {

    /**
     * Counts every playback of that sound since launch, not only the latest.
     */
    private static int plays(MainActivity activity, int sound) {
        return shadowOf(activity.instrumentPool).getResourcePlaybacks(sound).size();
    }

    /** Moves a touch that began on wire `from` over the middle of wire `to`. */
    private static void slide(MainActivity activity, Button from, int fromIndex, int toIndex) {
        Rect start = activity.keyRects[fromIndex];
        Rect target = activity.keyRects[toIndex];
        // The coordinates are relative to the touched wire's own corner: with start.left 0 and a
        // target centerX of 150, x is 150.
        PlayDevice.touch(from, MotionEvent.ACTION_MOVE, target.centerX() - start.left, target.centerY() - start.top);
    }

    private static void pitchMenu(MainActivity activity, int choice) {
        PlayDevice.touch(activity.keyButtons[0][8], MotionEvent.ACTION_DOWN, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void aPressPlaysItsWireAtTheTransposeRate() {
        MainActivity activity = PlayDevice.launch().get();
        // Set after launch, so the test shows the rate is read when the wire is pressed.
        activity.baseRate = 1.1f;

        PlayDevice.press(activity.wireButtons[0][0]);

        ShadowSoundPool.Playback playback = shadowOf(activity.instrumentPool).getResourcePlaybacks(R.raw.jdo2).get(0);
        assertEquals(1.1f, playback.rate, 0f);
        // Loop 0 means the sound plays once.
        assertEquals(0, playback.loop);
    }

    @Test
    public void aSlidePlaysEachWireItReachesOnceAndANewTouchStartsFromItsOwnWire() {
        MainActivity activity = PlayDevice.launch().get();
        Button first = activity.wireButtons[0][0];

        PlayDevice.touch(first, MotionEvent.ACTION_DOWN, 1, 1);
        // A move inside wire 0, and a second move onto wire 1, must add no playback; jdo2 (down),
        // jre_c2 (index 1) and jre_c1 (index 13) each play once.
        slide(activity, first, 0, 0);
        slide(activity, first, 0, 1);
        slide(activity, first, 0, 1);
        slide(activity, first, 0, 13);
        PlayDevice.touch(first, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(1, plays(activity, R.raw.jdo2));
        assertEquals(1, plays(activity, R.raw.jre_c2));
        assertEquals(1, plays(activity, R.raw.jre_c1));

        // This wire sits at index 12; its down plays jdo1, and sliding onto wire 0 plays jdo2 a
        // second time.
        Button other = activity.wireButtons[1][0];
        PlayDevice.touch(other, MotionEvent.ACTION_DOWN, 1, 1);
        slide(activity, other, 12, 12);
        slide(activity, other, 12, 0);
        assertEquals(1, plays(activity, R.raw.jdo1));
        assertEquals(2, plays(activity, R.raw.jdo2));
    }

    @Test
    public void withThePitchMenuOnADragRetunesTheWireAndReleaseRestoresIt() {
        MainActivity activity = PlayDevice.launch().get();
        pitchMenu(activity, R.id.pitch_enable);
        Button wire = activity.wireButtons[0][0];
        RecordingSoundPool pool = RecordingSoundPool.of(activity.instrumentPool);

        PlayDevice.touch(wire, MotionEvent.ACTION_DOWN, 10, 10);
        PlayDevice.touch(wire, MotionEvent.ACTION_MOVE, 30, 10);
        PlayDevice.touch(wire, MotionEvent.ACTION_MOVE, 90, 10);
        PlayDevice.touch(wire, MotionEvent.ACTION_UP, 90, 10);

        // No stop or volume entry is expected: a 20 pixel drag gives 1.025, an 80 pixel drag 1.05,
        // and release sets 1.0 back.
        assertEquals(List.of("rate 1.025", "rate 1.05", "rate 1.0"), pool.calls);
    }

    @Test
    public void withThePitchMenuOffADragLeavesTheRate() {
        MainActivity activity = PlayDevice.launch().get();
        pitchMenu(activity, R.id.pitch_enable);
        // Turning the option on first shows that pitch_disable undoes it.
        pitchMenu(activity, R.id.pitch_disable);
        Button wire = activity.wireButtons[0][0];

        PlayDevice.touch(wire, MotionEvent.ACTION_DOWN, 10, 10);
        PlayDevice.touch(wire, MotionEvent.ACTION_MOVE, 30, 10);

        // The list must be empty, so a stop or volume call fails the test as well, not only a rate
        // change.
        assertTrue(RecordingSoundPool.of(activity.instrumentPool).calls.isEmpty());
    }
}
