/*
 * Records, in one list, the stop, rate and volume calls a SoundPool gets under Robolectric, so
 * tests can check their order; a test registers it through @Config(shadows = ...), reaches it with
 * of(), then reads calls or count().
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/** Robolectric's SoundPool shadow, also recording the stop, rate and volume calls it gets. */
@Implements(SoundPool.class)
public class RecordingSoundPool extends ShadowSoundPool {
    final List<String> calls = new ArrayList<>();

    /**
     * The cast works only while this class is the registered SoundPool shadow.
     */
    static RecordingSoundPool of(SoundPool pool) {
        return Shadow.extract(pool);
    }

    @Implementation
    protected void stop(int streamId) {
        calls.add("stop " + streamId);
    }

    @Implementation
    protected void setRate(int streamId, float rate) {
        // Only the rate is kept, so setRate(7, 1.025f) records "rate 1.025".
        calls.add("rate " + rate);
    }

    @Implementation
    protected void _setVolume(int streamId, float left, float right) {
        // Only the left volume goes into the entry.
        calls.add("volume " + left);
    }

    long count(String call) {
        return calls.stream().filter(call::equals).count();
    }
}
