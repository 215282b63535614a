// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.runner.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleCallback {
    void onActivityLifecycleChanged(Activity activity, Stage stage);
}
