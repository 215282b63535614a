// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.runner.intent;

/** No stubber is ever loaded here, so started intents always go through Robolectric itself. */
public final class IntentStubberRegistry {

    private IntentStubberRegistry() {
    }

    public static boolean isLoaded() {
        return false;
    }

    public static IntentStubber getInstance() {
        throw new IllegalStateException("No intent stubber loaded");
    }
}
