/*
 * Checks where the app's launcher entry sends a user, based on the signed-in value stored in
 * UserSession before launch. launchApp takes the launch intent from the package manager, so it
 * starts whatever activity the app declares as its launcher, and returns the screen that activity
 * opens. Only the exact value "yes" reaches the questions screen; "Yes" is cleared to an empty
 * string and leads to login.
 */
package com.app.foodexercise.activity;

import android.app.Activity;
import android.content.Context;

import com.app.foodexercise.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackEnd;
import host.Start;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private UserSession session;

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        session = new UserSession(RuntimeEnvironment.getApplication());
    }

    /** Starts the app the way its launcher icon does, and returns the screen it lands on. */
    private Activity launchApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return Start.follow(Start.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    @Test
    public void signedInUserGoesOnToQuestions() throws Exception {
        session.setPhone("5550100");
        session.setSignedin("yes");

        assertEquals(QuestionSearchActivity.class, launchApp().getClass());
    }

    @Test
    public void anyOtherValueIsClearedAndGoesToLogin() throws Exception {
        session.setSignedin("Yes");

        assertEquals(LoginRegister.class, launchApp().getClass());
        assertEquals("", session.getSignedin());
    }
}
