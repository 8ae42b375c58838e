/*
 * Drives the key grid with touches and checks, through the recording sound pools, what each key
 * plays, stops or changes. keyButtons[row][column] addresses a key. menu returns the dialog that a
 * key opens, and premiumShown tells whether the latest alert is the Get Premium prompt that an
 * unactivated user gets for a locked item. Call counts of 13, 24 and 28 equal the numbers of
 * sounds loaded into the accompaniment, instrument and effect pools, as LaunchTest asserts.
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class KeysTest {

    private static void key(MainActivity activity, int row, int column) {
        PlayDevice.touch(activity.keyButtons[row][column], MotionEvent.ACTION_DOWN, 1, 1);
    }

    private static Dialog menu(MainActivity activity, int row, int column) {
        key(activity, row, column);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The preference is committed before launch, so the activity reads it as activated at startup.
     */
    private static MainActivity launchActivated() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sazsantoordat", Context.MODE_PRIVATE)
                .edit().putBoolean("santooractdat", true).commit();
        return PlayDevice.launch().get();
    }

    private static boolean premiumShown() {
        return "Get Premium".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void chordKeysStopTheSoundingChordAndLoopTheirOwn() {
        MainActivity activity = PlayDevice.launch().get();
        RecordingSoundPool pool = RecordingSoundPool.of(activity.accompPool);

        key(activity, 0, 1);
        key(activity, 1, 0);
        // The two chord touches together record 26 stop calls on stream ids 0 and 1, twice the 13
        // accompaniment sounds.
        assertEquals(26, pool.count("stop 0") + pool.count("stop 1"));
        ShadowSoundPool.Playback fa = pool.getResourcePlaybacks(R.raw.accord_fa_majour).get(0);
        // A loop of -1 makes SoundPool repeat until stopped, and a rate of 1 means no
        // transposition.
        assertEquals(-1, fa.loop);
        assertEquals(1f, fa.rate, 0f);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.accord_do_minor).size());

        // Clearing the record isolates the calls made by the third chord key, which must number
        // 13.
        pool.calls.clear();
        key(activity, 1, 6);
        assertEquals(13, pool.calls.size());
        assertEquals(2, pool.getResourcePlaybacks(R.raw.accord_do_minor).size()
                + pool.getResourcePlaybacks(R.raw.accord_fa_majour).size());
    }

    @Test
    public void tuneSelectOffersTuningOneToAllAndTheOthersOnlyWhenActivated() {
        MainActivity activity = PlayDevice.launch().get();
        // Tuning 3 is locked, so it brings up the premium prompt and notePriority stays 0.
        menu(activity, 0, 7).findViewById(R.id.note_priority3).performClick();
        assertTrue(premiumShown());
        assertEquals(0, activity.notePriority);
        // Tuning 1 is free, so it shows the loading progress dialog while its sounds load.
        // notePriority is zero-based and stays 0.
        menu(activity, 0, 7).findViewById(R.id.note_priority1).performClick();
        assertTrue(PlayDevice.loading());
        PlayDevice.settle(activity);
        assertEquals(0, activity.notePriority);

        MainActivity paid = launchActivated();
        // Option 9 gives notePriority 8, one less than the option's number. After loading, wire
        // 0,4 plays jla_b2 in that tuning.
        menu(paid, 0, 7).findViewById(R.id.note_priority9).performClick();
        PlayDevice.settle(paid);
        PlayDevice.press(paid.wireButtons[0][4]);
        assertEquals(8, paid.notePriority);
        assertEquals(1, shadowOf(paid.instrumentPool).getResourcePlaybacks(R.raw.jla_b2).size());
    }

    @Test
    public void rhythmPadsPlayReplayAndStop() {
        MainActivity activity = PlayDevice.launch().get();
        RecordingSoundPool pool = RecordingSoundPool.of(activity.effectPool);

        // After rhythm 2 is chosen, key 1,9 plays it a second time, looping, and key 1,7 records
        // 28 calls, one per effect sound.
        menu(activity, 1, 8).findViewById(R.id.rhythm_no2).performClick();
        key(activity, 1, 9);
        assertEquals(2, pool.getResourcePlaybacks(R.raw.rhythm_free2).size());
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.rhythm_free2).get(0).loop);
        key(activity, 1, 7);
        assertEquals(28, pool.calls.size());

        // Rhythm 5 is locked. Choosing it shows the premium prompt, plays rhythm 2 a third time
        // and plays rhythm_free5 once without looping.
        menu(activity, 1, 8).findViewById(R.id.rhythm_no5).performClick();
        assertTrue(premiumShown());
        assertEquals(3, pool.getResourcePlaybacks(R.raw.rhythm_free2).size());
        assertEquals(0, pool.getResourcePlaybacks(R.raw.rhythm_free5).get(0).loop);
    }

    @Test
    public void settingsStepVolumesWithinTheirRangeAndApplyThemToWhatSounds() {
        MainActivity activity = PlayDevice.launch().get();
        RecordingSoundPool instrument = RecordingSoundPool.of(activity.instrumentPool);
        Dialog settings = menu(activity, 0, 9);
        Button up = settings.findViewById(R.id.incr_inst_vol);
        Button down = settings.findViewById(R.id.decr_inst_vol);
        // The instrument volume starts at level 7. Both buttons show the current level, "+" on the
        // up button and "-" on the down button.
        assertEquals("+ INST VOL 7", up.getText().toString());

        // One step up gives level 8 and sets volume 0.8, the level divided by 10, on each of the
        // 24 instrument sounds.
        up.performClick();
        assertEquals("- INST VOL 8", down.getText().toString());
        assertEquals(24, instrument.count("volume 0.8"));
        // Five more steps from 8 would pass 10, so the level is capped at 10.
        for (int i = 0; i < 5; i++) {
            up.performClick();
        }
        assertEquals("+ INST VOL 10", up.getText().toString());
        // Twelve steps down from 10 stop at level 1, not 0.
        for (int i = 0; i < 12; i++) {
            down.performClick();
        }
        assertEquals("+ INST VOL 1", up.getText().toString());

        // The rhythm volume starts at 10, so one step down gives 9. The accompaniment volume
        // starts at 6, so one step up gives 7.
        settings.findViewById(R.id.decr_rhythm_vol).performClick();
        assertEquals("+ RTM VOL 9", ((Button) settings.findViewById(R.id.incr_rhythm_vol)).getText().toString());
        settings.findViewById(R.id.incr_acc_vol).performClick();
        assertEquals("- ACC VOL 7", ((Button) settings.findViewById(R.id.decr_acc_vol)).getText().toString());
    }

    @Test
    public void transposeStepsWithinItsRangeAndRetunesWhatSounds() {
        MainActivity activity = PlayDevice.launch().get();
        Dialog settings = menu(activity, 0, 9);
        Button up = settings.findViewById(R.id.incr_transpose);
        Button down = settings.findViewById(R.id.decr_transpose);

        // Transpose is shown as a percentage of the base rate. One step up from 100 gives 101 and
        // sets rate 1.01 on the 24 instrument sounds and the 13 chord sounds.
        up.performClick();
        assertEquals("+ Transpose 101", up.getText().toString());
        assertEquals(24, RecordingSoundPool.of(activity.instrumentPool).count("rate 1.01"));
        assertEquals(13, RecordingSoundPool.of(activity.accompPool).count("rate 1.01"));
        // Thirty more steps would reach 131, so baseRate stops at 1.2. The sixty steps down that
        // follow stop at 0.8, shown as 80.
        for (int i = 0; i < 30; i++) {
            up.performClick();
        }
        assertEquals(1.2f, activity.baseRate, 0f);
        for (int i = 0; i < 60; i++) {
            down.performClick();
        }
        assertEquals(0.8f, activity.baseRate, 0f);
        assertEquals("- Transpose 80", down.getText().toString());
    }

    @Test
    public void websiteKeyStopsEverySoundAndOpensThePublishersPage() {
        MainActivity activity = PlayDevice.launch().get();

        // Key 1,10 records one call per loaded sound in every pool before it opens the page.
        key(activity, 1, 10);

        assertEquals(24, RecordingSoundPool.of(activity.instrumentPool).calls.size());
        assertEquals(13, RecordingSoundPool.of(activity.accompPool).calls.size());
        assertEquals(28, RecordingSoundPool.of(activity.effectPool).calls.size());
        // The page opens as an ACTION_VIEW intent on the publisher's address.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://www.publisher.example"), opened.getData());
    }

    @Test
    public void backKeyStopsChordAndRhythmAndShowsTheExitDialogInItsLanguage() {
        MainActivity activity = PlayDevice.launch().get();

        // The back key stops the 13 chord sounds and the 28 effect sounds but makes no call on the
        // instrument pool.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("Exit", ((Button) exit.findViewById(R.id.exit_key)).getText().toString());
        assertEquals("Other apps", ((Button) exit.findViewById(R.id.site_key)).getText().toString());
        assertEquals("Rate this app", ((Button) exit.findViewById(R.id.rate_key)).getText().toString());
        assertEquals(13, RecordingSoundPool.of(activity.accompPool).calls.size());
        assertEquals(28, RecordingSoundPool.of(activity.effectPool).calls.size());
        assertTrue(RecordingSoundPool.of(activity.instrumentPool).calls.isEmpty());

        // With language index 1, the next exit dialog labels its keys with that language's strings
        // instead of the English ones.
        activity.languageIndex = 1;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View exitKey = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_key);
        assertEquals("\u062e\u0631\u0648\u062c", ((Button) exitKey).getText().toString());
    }
}
