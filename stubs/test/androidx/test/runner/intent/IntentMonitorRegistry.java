// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.runner.intent;

public final class IntentMonitorRegistry {

    private static IntentMonitor monitor;

    private IntentMonitorRegistry() {
    }

    public static void registerInstance(IntentMonitor given) {
        monitor = given;
    }
}
