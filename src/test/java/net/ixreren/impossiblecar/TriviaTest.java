/*
 * Drives runs into the trivia prompt that follows a crash and taps its buttons at fixed spots:
 * Yes, then an answer, then a confirmation, or No. crash() gets there from a new menu, and
 * buttons() counts the laid-out buttons by reflection. The tests cover the game over menu with its
 * replay, share and home buttons, a right answer resuming the run, a wrong one ending it and
 * saving the best score for that lane count, and a topic with no questions.
 */
package net.ixreren.impossiblecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.Gdx;

import java.lang.reflect.Field;
import java.util.List;

import net.alreren.data.Question;
import net.ixreren.impossiblecar.GameScreen.GameState;
import net.ixreren.storage.GameOverMenuStorage;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;
import net.ixreren.update.MenuUpdate;
import net.ixreren.update.RunningUpdate;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

// Taps land where TriviaScreen lays its buttons out for fonts whose text has no size (the
// stand-in's): Yes on the prompt and the first answer share the spot (81, 288). The last
// test picks a topic with no questions, which lives on in MenuUpdate.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TriviaTest {

    static void promptYes(Game game) { game.tap(81, 288); }
    static void promptNo(Game game) { game.tap(108, 384); }
    /**
     * Answer rows are 96 px apart starting at y 288: index 0 at 288, 1 at 384, 2 at 480.
     */
    static void answer(Game game, int index) { game.tap(54, 288 + 96 * index); }
    static void confirmYes(Game game) { game.tap(108, 480); }
    static void confirmNo(Game game) { game.tap(108, 576); }

    // How many buttons the trivia screen on show has laid out
    static int buttons() throws Exception {
        // Reads the private trivia field of the running application listener, then that
        // TriviaScreen's m_Buttons list. Renaming either field makes getDeclaredField throw.
        Field trivia = GameScreen.class.getDeclaredField("trivia"), buttons = TriviaScreen.class.getDeclaredField("m_Buttons");
        trivia.setAccessible(true);
        buttons.setAccessible(true);
        return ((List<?>) buttons.get(trivia.get(Gdx.app.getApplicationListener()))).size();
    }

    // A run on lanes that catches circles up to score, then runs into every figure up to a
    // square, or out of the way of every figure up to a missed circle
    static Game crash(int lanes, int score, boolean into) throws Exception {
        Game game = RunTest.run(lanes);
        // Waits up to 5 s (100 × 50 ms) for MenuUpdate to hold a question, so the crash has one to
        // ask.
        for (int i = 0; i < 100 && MenuUpdate.getQuestion() == null; i++) Thread.sleep(50);
        RunTest.drive(game, true, false, () -> RunningUpdate.score == score);
        // With into true every figure is hit, so the run ends on the first square. With into false
        // every figure is avoided, so it ends on the first circle let past.
        RunTest.drive(game, into, into, () -> GameScreen.state != GameState.RUNNING);
        game.frames(1);
        assertEquals(GameState.TRIVIA, GameScreen.state);
        return game;
    }

    @Test
    public void gameOverMenuSharesReplaysAndGoesHomeWithItsButtonsInPlace() throws Exception {
        try (Game game = crash(3, 0, false)) {
            // The three-lane best is seeded at 5, above this run's score of 0, so the best must
            // stay 5.
            GeneralStorage.prefs.putInteger("best3", 5).flush();
            promptNo(game);
            assertEquals(GameState.GAMEOVER, GameScreen.state);
            assertEquals(5, RunningUpdate.best);
            assertTrue(GeneralStorage.figures[0].parpadear_bool || GeneralStorage.figures[1].parpadear_bool || GeneralStorage.figures[2].parpadear_bool);
            game.seconds(1.5f);
            assertEquals(GameState.GAMEOVER, GameScreen.state);
            game.until(GameState.GAMEOVER_MENU);
            float replayY = GameOverMenuStorage.replay_button.sp.getY(), homeY = GameOverMenuStorage.home_button.sp.getY();

            game.tap(GameOverMenuStorage.share_button);
            // The started intent carries the ACTION_SEND intent in its EXTRA_INTENT extra, and
            // that intent's text must hold the score 0.
            Intent send = shadowOf(game.launcher).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("0"));

            game.tap(GameOverMenuStorage.replay_button);
            assertEquals(GameState.HIDING_GAMEOVER_MENU, GameScreen.state);
            game.until(GameState.APEARINNG_RUNNING);
            game.until(GameState.RUNNING);
            assertEquals(0, RunningUpdate.score);
            assertEquals(GeneralStorage.road3, GeneralStorage.background_game.getTexture());
            // Avoids circles and hits squares, so this run ends either way. That gives a second
            // game over whose button positions are compared with the first.
            RunTest.drive(game, false, true, () -> GameScreen.state != GameState.RUNNING);
            game.frames(1);
            promptNo(game);
            game.until(GameState.GAMEOVER_MENU);
            assertEquals(replayY, GameOverMenuStorage.replay_button.sp.getY(), 0);
            assertEquals(homeY, GameOverMenuStorage.home_button.sp.getY(), 0);

            game.tap(GameOverMenuStorage.home_button);
            game.until(GameState.APEARING_MENU);
            game.until(GameState.MENU);
        }
    }

    @Test
    public void rightAnswerAfterNoOnTheConfirmationKeepsTheRunAndItsScore() throws Exception {
        try (Game game = crash(2, 2, true)) {
            // crash(2, 2, true) caught two circles, then hit figures until a square ended the run.
            int score = RunningUpdate.score;
            Question question = MenuUpdate.getQuestion();
            promptYes(game);
            confirmYes(game); //the finger on Yes chose no answer: there is nothing to confirm
            // A wrong index: with three answers and Correct 2, (2 + 1) % 3 picks 0.
            answer(game, (question.Correct + 1) % question.Answers.size());
            // No on the confirmation goes back to the answers, so the correct one can still be
            // chosen.
            confirmNo(game);
            answer(game, question.Correct);
            confirmYes(game);
            assertEquals(GameState.TRIVIA, GameScreen.state);
            // The run stays on the result until the next tap. That tap resumes the run, with the
            // car on the first lane.
            game.tap(Game.W - 100, Game.H / 2);
            assertEquals(GameState.RUNNING, GameScreen.state);
            assertEquals(score, RunningUpdate.score);
            assertEquals(RunningUpdate.positions[0], GeneralStorage.car.sp.getX(), 0);
            game.seconds(0.5f);
            assertEquals(GameState.RUNNING, GameScreen.state);
        }
    }

    @Test
    public void wrongAnswerIsGameOverAndTheBestIsKeptPerLaneCount() throws Exception {
        try (Game game = crash(2, 2, true)) {
            // The two-lane best starts at 1, below this run's score of at least 2; the three-lane
            // best of 5 must be left untouched.
            GeneralStorage.prefs.putInteger("best2", 1).putInteger("best3", 5).flush();
            Question question = MenuUpdate.getQuestion();
            game.frames(5);
            assertEquals(2, buttons()); //Yes and No, however long the prompt shows
            promptYes(game);
            answer(game, (question.Correct + 1) % question.Answers.size());
            confirmYes(game);
            game.frames(5);
            assertEquals(1, buttons()); //the result's one button
            game.tap(Game.W / 2, Game.H / 2);
            assertEquals(GameState.GAMEOVER, GameScreen.state);
            assertFalse(GeneralStorage.particles.isComplete());
            game.until(GameState.GAMEOVER_MENU);
            int score = RunningUpdate.score;
            assertTrue(score >= 2);
            assertEquals(score, RunningUpdate.best);
            assertEquals(5, GeneralStorage.prefs.getInteger("best3"));
            // Read after a relaunch, so the new two-lane best must have been stored, not just held
            // in RunningUpdate.
            game.menu();
            assertEquals(score, GeneralStorage.prefs.getInteger("best2"));
        }
    }

    @Test
    public void zeroQuestionsLoadedIsGameOverWithoutAQuestion() throws Exception {
        try (Game game = new Game().menu()) {
            game.tap(MenuStorage.topics_button);
            shadowOf(Game.dialog()).clickOnItem(2);
            game.tap(MenuStorage.play_button_2);
            Game.awaitLog("Questions Loaded for subject Plants: 0");
            game.until(GameState.RUNNING);
            RunTest.drive(game, true, true, () -> GameScreen.state != GameState.RUNNING);
            game.frames(1);
            // With no question to ask, Yes on the prompt goes straight to game over.
            promptYes(game);
            assertEquals(GameState.GAMEOVER, GameScreen.state);
            assertNotNull(GameOverMenuStorage.replay_button);
        }
    }
}
