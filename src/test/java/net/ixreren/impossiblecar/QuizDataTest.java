/*
 * Follows the quiz data through the menu. The loader's log lines show what was loaded and in what
 * order, and the subject and topic dialogs show what the menu offers. The third test's topic
 * choice depends on the second test having picked History.
 */
package net.ixreren.impossiblecar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.Arrays;

import net.ixreren.impossiblecar.GameScreen.GameState;
import net.ixreren.storage.MenuStorage;
import net.ixreren.update.MenuUpdate;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The quiz data lives on in MenuUpdate from one test to the next, as in the app: they run in order
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuizDataTest {

    @Test
    public void firstMenuLoadsTheSubjectsThenTheFirstSubjectsTopics() throws Exception {
        try (Game game = new Game().menu()) {
            String logs = ShadowLog.getLogs().toString();
            // Guards the next check: if the text were missing, indexOf would give -1 and the order
            // check would pass anyway.
            assertTrue(logs.indexOf("Subjects Loaded") >= 0);
            assertTrue(logs.indexOf("Subjects Loaded") < logs.indexOf("Topics Loaded for subject Science"));
        }
    }

    @Test
    public void pickASubjectLoadsItsTopics() throws Exception {
        try (Game game = new Game().menu()) {
            game.tap(MenuStorage.subjects_button);
            AlertDialog subjects = Game.dialog();
            assertEquals("Pick a Subject", shadowOf(subjects).getTitle());
            assertArrayEquals(new CharSequence[] {"Science", "History"}, shadowOf(subjects).getItems());
            // Item 1 is History, the second subject.
            shadowOf(subjects).clickOnItem(1);
            Game.awaitLog("Topics Loaded for subject History");
            game.tap(MenuStorage.topics_button);
            assertArrayEquals(new CharSequence[] {"Inventors", "Explorers"}, shadowOf(Game.dialog()).getItems());
        }
    }

    @Test
    public void pickATopicAsksItsQuestions() throws Exception {
        try (Game game = new Game().menu()) {
            game.tap(MenuStorage.topics_button);
            AlertDialog topics = Game.dialog();
            assertEquals("Pick a Topic", shadowOf(topics).getTitle());
            // With History left chosen by the previous test, item 1 is Explorers, whose two
            // questions the log reports.
            shadowOf(topics).clickOnItem(1);
            game.tap(MenuStorage.play_button_2);
            // The state moves on as soon as play is tapped, before the questions have finished
            // loading.
            assertEquals(GameState.HIDING_MENU, GameScreen.state);
            Game.awaitLog("Questions Loaded for subject Explorers: 2");
            assertTrue(Arrays.asList("Who first sailed around the world?", "Who reached the South Pole first?")
                    .contains(MenuUpdate.getQuestion().Question));
        }
    }
}
