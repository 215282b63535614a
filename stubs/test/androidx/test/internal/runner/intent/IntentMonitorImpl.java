// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.internal.runner.intent;

import android.content.Intent;

import androidx.test.runner.intent.IntentMonitor;

/** Nothing here listens for started intents, so there is no one to tell. */
public class IntentMonitorImpl implements IntentMonitor {

    public void signalIntent(Intent intent) {
    }
}
