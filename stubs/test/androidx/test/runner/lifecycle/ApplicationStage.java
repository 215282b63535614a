// Stand-in for androidx.test (not served by any registry here): only what Robolectric 4.18.1 itself calls.
package androidx.test.runner.lifecycle;

public enum ApplicationStage {
    PRE_ON_CREATE, CREATED
}
