// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.runner.lifecycle;

public final class ApplicationLifecycleMonitorRegistry {

    private static ApplicationLifecycleMonitor monitor;

    private ApplicationLifecycleMonitorRegistry() {
    }

    public static void registerInstance(ApplicationLifecycleMonitor given) {
        monitor = given;
    }
}
