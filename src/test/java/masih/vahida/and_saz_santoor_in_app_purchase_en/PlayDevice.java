package masih.vahida.and_saz_santoor_in_app_purchase_en;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.PlayBillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The host's part: a device with Google Play installed, and MainActivity started on it. */
final class PlayDevice {
    private PlayDevice() {
    }

    /** Registers the Play billing stand-in as the device's billing service. */
    static void installPlay() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(play);
        packages.addIntentFilterForService(play, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(play, new PlayBillingService(app));
    }

    /** Starts MainActivity as a launch does: created, started, resumed, visible, focused. */
    static ActivityController<MainActivity> launch() {
        installPlay();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);
        settle(controller.get());
        return controller;
    }

    /** Runs the main thread until the loading tasks and the owned-purchases query have ended. */
    static void settle(MainActivity activity) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!loading() && (activity.billing == null || !"refresh inventory".equals(activity.billing.asyncOperation))) {
                return;
            }
            SystemClock.sleep(10);
        }
        throw new AssertionError("loading did not end");
    }

    static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Sends one touch event, at x, y within the view, to the view's listener. */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }
}
