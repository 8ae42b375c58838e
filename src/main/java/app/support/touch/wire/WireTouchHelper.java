package app.support.touch.wire;

import masih.vahida.and_saz_santoor_in_app_purchase_en.MainActivity;

/** Applies a wire's drag to the sound that the wire is playing. */
public class WireTouchHelper {

    /**
     * Rebuilds the wire index from its row, the row width and its column, and retunes that wire's
     * sound by the activity's current drag speed.
     */
    public static void onWireTouch(int row, int rowWidth, int column, MainActivity activity) {
        activity.adjustRate(row * rowWidth + column);
    }
}
