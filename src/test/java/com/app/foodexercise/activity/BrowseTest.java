/*
 * Drives QuestionSearchActivity under Robolectric against BackEnd, which setUp starts before each
 * test, with a session signed in as phone 5550100. The lists fill from asynchronous replies and
 * their pictures load later, so every check goes through assertRows. assertRows polls with
 * Start.await until a list's rows show the expected texts and every row has a drawable. The tests
 * cover the category strip, the first question list, reloading questions when a category is
 * tapped, and opening a question's numbered steps in StepsActivity.
 */
package com.app.foodexercise.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.foodexercise.R;
import com.app.foodexercise.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackEnd;
import host.Start;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private Activity screen;

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setPhone("5550100");
        session.setSignedin("yes");
        screen = Start.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionSearchActivity.class));
    }

    /** Waits until the rows of a list show the expected texts, each with its picture loaded. */
    static void assertRows(Activity screen, int list, int text, int picture, String... expected) throws Exception {
        ViewGroup rows = screen.findViewById(list);
        List<String> texts = new ArrayList<>();
        try {
            // Each pass clears and refills texts, so after a timeout the list holds what the last
            // pass saw.
            Start.await(() -> {
                texts.clear();
                boolean loaded = true;
                // loaded stays true only if every row has a drawable. A list with no rows gives
                // loaded true and an empty text list, which passes only when no texts are
                // expected.
                for (int i = 0; i < rows.getChildCount(); i++) {
                    texts.add(((TextView) rows.getChildAt(i).findViewById(text)).getText().toString());
                    loaded &= ((ImageView) rows.getChildAt(i).findViewById(picture)).getDrawable() != null;
                }
                return loaded && texts.equals(Arrays.asList(expected));
            });
        } catch (AssertionError timeout) {
            assertEquals("rows, each with its picture", Arrays.asList(expected), texts);
            throw timeout;
        }
    }

    /**
     * The list must already hold a child at position; otherwise getChildAt gives null and the
     * lookup throws NullPointerException.
     */
    private static View row(Activity screen, int list, int position, int view) {
        return ((ViewGroup) screen.findViewById(list)).getChildAt(position).findViewById(view);
    }

    @Test
    public void startShowsCategoriesAndShortcutQuestions() throws Exception {
        // The category strip starts with a "shortcut" entry ahead of "food" and "exercise", and
        // the question list first shows a single question.
        assertRows(screen, R.id.menurecyclerview, R.id.categoryname, R.id.qimage, "shortcut", "food", "exercise");
        assertRows(screen, R.id.my_recycler_view, R.id.question, R.id.qimage, "How do I make a quick salad?");
    }

    @Test
    public void tappingCategoryReloadsQuestions() throws Exception {
        assertRows(screen, R.id.menurecyclerview, R.id.categoryname, R.id.qimage, "shortcut", "food", "exercise");
        // Clicks the picture of the row at position 2, which is "exercise" in the order asserted
        // just above.
        row(screen, R.id.menurecyclerview, 2, R.id.qimage).performClick();

        // The question list is replaced, not extended: only the exercise question is left.
        assertRows(screen, R.id.my_recycler_view, R.id.question, R.id.qimage, "How do I stretch after a run?");
    }

    @Test
    public void tappingQuestionShowsItsNumberedSteps() throws Exception {
        assertRows(screen, R.id.my_recycler_view, R.id.question, R.id.qimage, "How do I make a quick salad?");
        row(screen, R.id.my_recycler_view, 0, R.id.qimage).performClick();
        // Start.follow gives the screen that the click started, here the steps screen.
        Activity steps = Start.follow(screen);

        assertEquals(StepsActivity.class, steps.getClass());
        assertEquals("How do I make a quick salad?", ((TextView) steps.findViewById(R.id.stepquestion)).getText().toString());
        // In step rows the step view holds the number, 1 to 3 in order, and stepid holds the
        // step's text, as the next check shows.
        assertRows(steps, R.id.stepsrecylerview, R.id.step, R.id.simage, "1", "2", "3");
        assertRows(steps, R.id.stepsrecylerview, R.id.stepid, R.id.simage,
                "Wash the lettuce and tomatoes", "Tear the lettuce into a bowl", "Add oil, lemon and salt");
    }
}
