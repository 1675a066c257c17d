/*
 * Plays the running phase through Game. run() gets from the menu to a running road with two or
 * three lanes, and drive() steers the car as a player would, by looking at the figures' sprites
 * and the car's x. The tests check lane moves, scoring, the fall-time table, both ways a run ends,
 * and pause. Score and speed live in RunningUpdate's static fields, which the tests read and one
 * of them sets directly.
 */
package net.ixreren.impossiblecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Sound;

import java.util.function.BooleanSupplier;

import net.ixreren.impossiblecar.GameScreen.GameState;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;
import net.ixreren.storage.PauseStorage;
import net.ixreren.update.RunningUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

    // From the menu, a tap on play and the fades, to the running game
    static Game run(int lanes) throws Exception {
        Game game = new Game().menu();
        // Any lane count other than 2 picks the three-lane button. until() then allows 200 frames
        // (10 s) for the fades.
        game.tap(lanes == 2 ? MenuStorage.play_button_2 : MenuStorage.play_button_3);
        game.until(GameState.RUNNING);
        return game;
    }

    // Drives as a player who sees the road: into or out of the lane of the next figure
    // to reach the car, by its look, until done
    static void drive(Game game, boolean intoCircles, boolean intoSquares, BooleanSupplier done) {
        // Capped at 2000 iterations so that a drive whose goal is never met still ends and the
        // caller's asserts report it. A tap runs five frames, so one iteration can cover 250 ms.
        for (int frame = 0; frame < 2000 && !done.getAsBoolean(); frame++) {
            // The next figure is the moving one whose top edge is still above the car line (y +
            // height > h_car) and whose y is the lowest among those.
            Figure next = null;
            for (Figure figure : GeneralStorage.figures)
                if (figure.moving && figure.sp.getY() > GeneralStorage.h_car - figure.sp.getHeight()
                        && (next == null || figure.sp.getY() < next.sp.getY())) next = figure;
            float car = GeneralStorage.car.sp.getX();
            // The car counts as settled only when its x equals a lane position exactly. Between
            // lanes it is mid-move, so a frame passes instead.
            boolean settled = false;
            for (int lane : RunningUpdate.positions) settled |= lane == car;
            if (next == null || !settled) {
                game.frames(1);
                continue;
            }
            // Only the first circle texture marks a circle; any other texture is treated as a
            // square.
            boolean into = next.sp.getTexture() == GeneralStorage.circle_textures.get(0) ? intoCircles : intoSquares;
            // Taps at x 100 or 980 (W - 100) move the car one lane left or right, as the lane test
            // shows; y 960 is mid-screen.
            if (into && next.sp.getX() != car) game.tap(next.sp.getX() < car ? 100 : Game.W - 100, Game.H / 2);
            else if (!into && next.sp.getX() == car) game.tap(car == RunningUpdate.positions[0] ? Game.W - 100 : 100, Game.H / 2);
            else game.frames(1);
        }
    }

    @Test
    public void playFadesTheMenuOutAndTheRoadIn() throws Exception {
        try (Game game = new Game().menu()) {
            game.tap(MenuStorage.play_button_3);
            assertEquals(GameState.HIDING_MENU, GameScreen.state);
            assertEquals(3, RunningUpdate.positions.length);
            assertSame(GeneralStorage.road3, GeneralStorage.background_game.getTexture());
            game.seconds(0.5f);
            assertTrue(MenuStorage.title.getColor().a < 0.2f);
            game.until(GameState.APEARINNG_RUNNING);
            game.until(GameState.RUNNING);
            assertEquals(1, GeneralStorage.background_game.getColor().a, 0.01f);
            assertEquals(0, RunningUpdate.score);
        }
    }

    @Test
    public void tapsMoveTheCarOneLaneAndNeverPastTheOuterLanes() throws Exception {
        try (Game game = run(2)) {
            Integer[] lanes = RunningUpdate.positions;
            assertSame(GeneralStorage.road2, GeneralStorage.background_game.getTexture());
            game.tap(100, Game.H / 2);
            assertEquals(lanes[0], GeneralStorage.car.sp.getX(), 0);
            game.tap(Game.W - 100, Game.H / 2);
            // The second right tap finds the car already on the outer lane. The three extra frames
            // leave time for any move past it to show.
            game.tap(Game.W - 100, Game.H / 2);
            game.frames(3);
            assertEquals(lanes[1], GeneralStorage.car.sp.getX(), 0);
            game.tap(100, Game.H / 2);
            game.frames(3);
            assertEquals(lanes[0], GeneralStorage.car.sp.getX(), 0);
        }
    }

    @Test
    public void caughtCirclesScoreOneEachAndSpeedTheRoadUp() throws Exception {
        try (Game game = run(2)) {
            // Catches circles and avoids squares until the score is 4, then until it changes. This
            // checks the speed on both sides of the step at 5: 1.8 s, then 1.7 s.
            drive(game, true, false, () -> RunningUpdate.score == 4);
            assertEquals(1.8f, RunningUpdate.time_fall, 0);
            drive(game, true, false, () -> RunningUpdate.score != 4);
            assertEquals(5, RunningUpdate.score);
            assertEquals(1.7f, RunningUpdate.time_fall, 0);
            assertEquals(GameState.RUNNING, GameScreen.state);
        }
    }

    @Test
    public void aSquareHitEndsTheRunWithParticlesAndTheCrashSound() throws Exception {
        try (Game game = run(3)) {
            GeneralStorage.sound_crash = mock(Sound.class);
            // Running into squares too ends the run on a square, which leads to the trivia prompt,
            // not straight to game over.
            drive(game, true, true, () -> GameScreen.state != GameState.RUNNING);
            assertEquals(GameState.TRIVIA, GameScreen.state);
            assertFalse(RunningUpdate.finish_cause_of_circle);
            assertFalse(GeneralStorage.particles.isComplete());
            verify(GeneralStorage.sound_crash).play();
        }
    }

    @Test
    public void aCircleLetPastEndsTheRun() throws Exception {
        try (Game game = run(3)) {
            // Avoiding every figure from the start lets the first circle pass, so no point is
            // scored.
            drive(game, false, false, () -> GameScreen.state != GameState.RUNNING);
            assertEquals(GameState.TRIVIA, GameScreen.state);
            assertTrue(RunningUpdate.finish_cause_of_circle);
            assertEquals(0, RunningUpdate.score);
        }
    }

    @Test
    public void theSpeedStepsUpAtEachScoreThreshold() throws Exception {
        try (Game game = run(2)) {
            // Pairs of score and expected fall time, including both sides of the 300 step (299
            // keeps 1 s). For example, at 300 the speed is (h - h_car) / 0.95 pixels per second.
            int[] scores = {4, 5, 15, 30, 45, 75, 100, 150, 299, 300};
            float[] times = {1.8f, 1.7f, 1.6f, 1.45f, 1.3f, 1.2f, 1.1f, 1f, 1f, 0.95f};
            for (int i = 0; i < scores.length; i++) {
                RunningUpdate.score = scores[i];
                RunningUpdate.increase_difficulty();
                assertEquals(times[i], RunningUpdate.time_fall, 0);
                assertEquals((GeneralStorage.h - GeneralStorage.h_car) / times[i], RunningUpdate.pixels_second, 0.01f);
            }
        }
    }

    @Test
    public void pauseResumesTheSameRunAndHomeLeadsToANewOne() throws Exception {
        try (Game game = run(2)) {
            // One caught circle gives a score to compare after the pause.
            drive(game, true, false, () -> RunningUpdate.score == 1);
            game.tap(GeneralStorage.pause_sprite);
            assertEquals(GameState.PAUSE, GameScreen.state);
            game.tap(PauseStorage.play_button);
            assertEquals(GameState.RUNNING, GameScreen.state);
            assertEquals(1, RunningUpdate.score);
            game.tap(GeneralStorage.pause_sprite);
            game.tap(PauseStorage.home_button);
            assertEquals(GameState.MENU, GameScreen.state);
            // A new run's score is zeroed on the play tap, before the fades finish.
            game.tap(MenuStorage.play_button_2);
            assertEquals(0, RunningUpdate.score);
            game.until(GameState.RUNNING);
        }
    }
}
