package net.alreren.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.ixreren.impossiblecar.Game;
import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.impossiblecar.GameScreen.GameState;
import net.ixreren.storage.MenuStorage;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import quizdata.QuizData;

// The first test plays before anything listens for the quiz site; the others start its stand-in
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class KidsTest {
    /**
     * Every callback adds to this one queue. A poll with a timeout gives null when nothing
     * arrives, and the last test relies on that.
     */
    private final BlockingQueue<ArrayList<?>> loaded = new LinkedBlockingQueue<>();
    private final KidsDBListener listener = new KidsDBListener() {
        public void SubjectsLoaded(ArrayList<String> items) { loaded.add(items); }
        public void TopicsLoaded(ArrayList<String> items) { loaded.add(items); }
        public void QuestionsLoaded(ArrayList<Question> items) { loaded.add(items); }
    };

    @Test
    public void aSiteThatDoesNotAnswerIsLoggedAndPlayWaits() throws Exception {
        try (Game game = new Game(false).launch()) {
            // 1.05 s is 21 frames of 50 ms, just past the splash, so the menu is up before play is
            // tapped.
            game.seconds(1.05f);
            // awaitLog polls the log for up to 5 s (100 × 50 ms) for the failed load.
            Game.awaitLog("Kids Database Error");
            game.tap(MenuStorage.play_button_2);
            game.frames(5);
            assertEquals(GameState.MENU, GameScreen.state);
        }
    }

    @Test
    public void eachQuestionHoldsTheCorrectAnswerAtCorrectAndEachFakeOnce() throws Exception {
        QuizData.start();
        // Repeated five times so the check holds for whatever slot Correct points at on each load.
        for (int load = 0; load < 5; load++) {
            new Kids().LoadQuestionList("Animals", listener);
            List<?> questions = loaded.poll(5, TimeUnit.SECONDS);
            Question whale = (Question) questions.get(0);
            assertEquals("Which animal is the largest mammal?", whale.Question);
            assertEquals("Blue whale", whale.Answers.get(whale.Correct));
            // Taking the correct answer out and sorting the rest leaves the fakes in a fixed order
            // to compare.
            whale.Answers.remove(whale.Correct);
            whale.Answers.sort(null);
            assertEquals(Arrays.asList("Elephant", "Giraffe"), whale.Answers);
        }
    }

    @Test
    public void subjectsLeaveOutABlankName() throws Exception {
        QuizData.start();
        new Kids().LoadSubjectList(listener);
        assertEquals(Arrays.asList("Science", "History"), loaded.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void unknownTopicIsLoggedAndNothingIsDelivered() throws Exception {
        QuizData.start();
        new Kids().LoadQuestionList("Nowhere", listener);
        Game.awaitLog("Kids Database Error");
        // A 100 ms poll that returns null shows that no callback delivered a list after the error.
        assertNull(loaded.poll(100, TimeUnit.MILLISECONDS));
    }
}
