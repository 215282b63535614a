// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.platform.app;

import android.app.Instrumentation;
import android.os.Bundle;

public final class InstrumentationRegistry {

    private static Instrumentation instrumentation;

    private InstrumentationRegistry() {
    }

    /**
     * arguments is dropped here; androidx.test keeps it for getArguments.
     */
    public static void registerInstance(Instrumentation given, Bundle arguments) {
        instrumentation = given;
    }

    public static Instrumentation getInstrumentation() {
        if (instrumentation == null) {
            throw new IllegalStateException("No instrumentation registered");
        }
        return instrumentation;
    }
}
