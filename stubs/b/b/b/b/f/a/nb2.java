// Stand-in for the Google Mobile Ads SDK's start, under the name the app calls. It starts nothing:
// it keeps the app id it was given.
package b.b.b.b.f.a;

import android.content.Context;

public class nb2 {
    private static final nb2 INSTANCE = new nb2();
    private String appId;

    public static nb2 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
