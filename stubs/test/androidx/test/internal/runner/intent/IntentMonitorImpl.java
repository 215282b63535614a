// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.internal.runner.intent;

import android.content.Intent;

import androidx.test.runner.intent.IntentMonitor;

import java.util.ArrayList;
import java.util.List;

public class IntentMonitorImpl implements IntentMonitor {

    private final List<Intent> intents = new ArrayList<>();

    public void signalIntent(Intent intent) {
        intents.add(new Intent(intent));
    }
}
