/*
 * Exercises LoginRegister under Robolectric against BackEnd, started in setUp, and reads results
 * through a UserSession on the same application. submit fills the three fields and clicks the
 * register button, so each test passes through the screen's own check and request. The cases are a
 * new phone that is accepted, the known phone 5550100 with a wrong password that is refused, and
 * an empty display name that sends nothing.
 */
package com.app.foodexercise.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.foodexercise.R;
import com.app.foodexercise.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackEnd;
import host.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    private UserSession session;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        session = new UserSession(RuntimeEnvironment.getApplication());
        screen = Start.launch(new Intent(RuntimeEnvironment.getApplication(), LoginRegister.class));
    }

    private void submit(String phone, String password, String displayname) {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((EditText) screen.findViewById(R.id.displayname)).setText(displayname);
        screen.findViewById(R.id.register).performClick();
    }

    @Test
    public void registeringNewPhoneReachesQuestions() throws Exception {
        submit("5559876", "secret", "Ravi");
        // The reply is asynchronous, so the test waits until the screen finishes itself, which it
        // does only after filling the session and starting the next screen.
        Start.await(screen::isFinishing);

        assertEquals(QuestionSearchActivity.class, Start.follow(screen).getClass());
        assertEquals("5559876", session.getPhone());
        assertEquals("Ravi", session.getDisplayname());
        assertEquals("yes", session.getSignedin());
    }

    @Test
    public void wrongPasswordForKnownPhoneIsRefused() throws Exception {
        submit("5550100", "not-salad", "Asha");
        // A refusal shows only a toast, so the test waits for one to appear.
        Start.await(() -> ShadowToast.getLatestToast() != null);

        assertFalse(screen.isFinishing());
        // Nothing is written on refusal; the session's signed-in value reads as an empty string,
        // not null.
        assertEquals("", session.getSignedin());
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        submit("5559876", "secret", "");
        Thread.sleep(500); // time for a request, had one been sent, to reach the stand-in

        assertEquals("Enter phone, password and display name", ShadowToast.getTextOfLatestToast());
        // BackEnd counts the requests it got for each path; zero shows that the empty field
        // stopped the screen before Retrofit was called.
        assertEquals(0, BackEnd.calls("registeruser.php"));
        assertFalse(screen.isFinishing());
    }
}
