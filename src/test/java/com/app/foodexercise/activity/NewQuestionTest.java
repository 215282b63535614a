/*
 * Tests asking a new question from QuestionSearchActivity and building its steps in
 * NewQuestionActivity, with a session signed in as phone 5550100 named Asha and BackEnd started in
 * setUp. Picture picking is answered by hand: once a screen starts a picker, pick hands back
 * RESULT_OK with a file URI. ask runs the whole search-screen path of typing, clicking ask,
 * picking, and waiting for the next screen, then returns that screen. The tests then check what
 * BackEnd stored for the question and what the step rows show.
 */
package com.app.foodexercise.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.foodexercise.R;
import com.app.foodexercise.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import backend.BackEnd;
import host.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewQuestionTest {

    /**
     * A file URI relative to the working directory, carried as the result's data the way a picker
     * returns a chosen picture.
     */
    private static final Intent PICKED = new Intent().setData(Uri.fromFile(new File("stubs/test/backend/images/egg.png")));

    private Activity search;

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setPhone("5550100");
        session.setDisplayname("Asha");
        session.setSignedin("yes");
        search = Start.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionSearchActivity.class));
    }

    /** Asks a question on the search screen, picks its picture, and returns the screen that opens. */
    private Activity ask(String question) throws Exception {
        ((EditText) search.findViewById(R.id.quetion)).setText(question);
        search.findViewById(R.id.ask).performClick();
        pick(search);
        // Posting is asynchronous, so the test waits until the search screen has started its next
        // activity before following it.
        Start.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Start.follow(search);
    }

    /** Answers the picture picker that the screen has opened with a picked picture. */
    private static void pick(Activity screen) {
        // getNextStartedActivity also removes the picker intent from Robolectric's queue, so a
        // later peek sees only what the screen starts after the pick.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, PICKED);
    }

    private static View row(Activity screen, int position, int view) {
        // The steps list must already hold a row at position, or the lookup throws.
        return ((ViewGroup) screen.findViewById(R.id.stepslist)).getChildAt(position).findViewById(view);
    }

    @Test
    public void postingQuestionOpensItsSteps() throws Exception {
        Activity steps = ask("How do I cook rice?");

        assertEquals(NewQuestionActivity.class, steps.getClass());
        // The steps screen gets the server's question id and the typed text as extras; 4 is the id
        // BackEnd gives this question.
        assertEquals("4", steps.getIntent().getStringExtra("qid"));
        assertEquals("How do I cook rice?", steps.getIntent().getStringExtra("que"));
        // The stored question carries the category "shortcut".
        assertEquals("shortcut", BackEnd.question("4").get("category"));
    }

    @Test
    public void enteredStepIsStoredWithItsPicture() throws Exception {
        Activity steps = ask("How do I cook rice?");
        // The steps screen shows 20 step rows once laid out. The test waits for all of them, then
        // checks that row 0's picture starts hidden.
        Start.await(() -> ((ViewGroup) steps.findViewById(R.id.stepslist)).getChildCount() == 20);
        assertEquals(View.GONE, row(steps, 0, R.id.stepimage).getVisibility());

        ((EditText) row(steps, 0, R.id.stepedit)).setText("Rinse the rice");
        // OK on a row sends that row's step and then opens a picker, answered just as the
        // question's picture was.
        row(steps, 0, R.id.okbtn).performClick();
        pick(steps);
        // Both parts must arrive: one stored step for question 4, and a picture drawn in row 0.
        Start.await(() -> BackEnd.steps("4").size() == 1 && ((ImageView) row(steps, 0, R.id.stepimage)).getDrawable() != null);

        Map<String, String> stored = BackEnd.steps("4").get(0);
        assertEquals("Rinse the rice", stored.get("step"));
        // stepno is the row's position plus one, so row 0 is stored as step 1.
        assertEquals("1", stored.get("stepno"));
        assertEquals(View.VISIBLE, row(steps, 0, R.id.stepimage).getVisibility());
        // Only the row that got a picture shows its picture view; row 1 stays hidden.
        assertEquals(View.GONE, row(steps, 1, R.id.stepimage).getVisibility());
    }

    @Test
    public void placingQuestionToastsAndOpensMain() throws Exception {
        Activity steps = ask("How do I cook rice?");
        Start.await(() -> ((ViewGroup) steps.findViewById(R.id.stepslist)).getChildCount() == 20);
        // Row 8 shows no place button, while row 9, the tenth and last row checked here, has one.
        assertEquals(View.GONE, row(steps, 8, R.id.place).getVisibility());

        row(steps, 9, R.id.place).performClick();
        Start.await(() -> ShadowToast.getLatestToast() != null);

        // Placing shows the approval toast, sets the stored status to "placed" and starts
        // MainActivity. The class name is compared because the started intent holds only a
        // component name.
        assertEquals("your content would be visible after approval", ShadowToast.getTextOfLatestToast());
        assertEquals("placed", BackEnd.question("4").get("status"));
        assertEquals(MainActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placingQuestionTheBackEndRefusesKeepsTheScreen() throws Exception {
        // Built by hand with qid 99, which BackEnd holds no question for, so updatestatus.php
        // answers with an error.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), NewQuestionActivity.class)
                .putExtra("que", "How do I cook rice?").putExtra("qid", "99").putExtra("qin", "egg.png");
        Activity steps = Start.launch(unknown);
        Start.await(() -> ((ViewGroup) steps.findViewById(R.id.stepslist)).getChildCount() == 20);

        row(steps, 9, R.id.place).performClick();
        Start.await(() -> BackEnd.calls("updatestatus.php") == 1);
        Thread.sleep(500); // time for the error reply to reach the screen
        // Runs what the reply posted to the main looper, so any toast or screen start would
        // already have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // After the error reply the screen shows no toast and starts no activity.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(steps).getNextStartedActivity());
    }

    @Test
    public void emptyQuestionSendsNothing() throws Exception {
        // ask is clicked with the question field left empty.
        search.findViewById(R.id.ask).performClick();
        Thread.sleep(500); // time for a request, had one been sent, to reach the stand-in

        assertEquals("Write your question first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        // No request reaches BackEnd when the question is empty.
        assertEquals(0, BackEnd.calls("insertnewquestion.php"));
    }
}
