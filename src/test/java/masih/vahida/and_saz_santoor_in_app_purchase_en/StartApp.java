/*
 * Launches the app through PlayDevice and prints the text of every shown TextView, first from the
 * activity's window and then from each dialog still open. It asserts nothing. words walks the view
 * tree depth first, in child order, and adds each text in brackets, so a view showing "A" adds "
 * [A]".
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app on a device with Google Play and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = PlayDevice.launch().get();
        StringBuilder screen = new StringBuilder("screen:");
        words(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
        // This list can also hold dialogs shown earlier and since closed, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                StringBuilder words = new StringBuilder("dialog open:");
                words(dialog.getWindow().getDecorView(), words);
                System.out.println(words);
            }
        }
    }

    private static void words(View view, StringBuilder out) {
        // isShown is false when any ancestor is hidden, so such text is left out, while its
        // children are still walked.
        if (view instanceof TextView && view.isShown()) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
