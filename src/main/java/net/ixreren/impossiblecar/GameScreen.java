/*
 * Runs the game as a state machine. libGDX calls render every frame, and render runs the update
 * and draw steps for the current value of the static state; those steps move the game on by
 * assigning a new state. The SpriteBatch and ActionResolver are also static so the update and draw
 * classes can reach them. create must run before the first render, because it builds the batch,
 * loads the splash and sets the starting state.
 */
package net.ixreren.impossiblecar;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.ixreren.draw.ApearingMenuDraw;
import net.ixreren.draw.AppearingRunningDraw;
import net.ixreren.draw.GameOverDraw;
import net.ixreren.draw.GameOverMenuDraw;
import net.ixreren.draw.HidingGameOverMenuDraw;
import net.ixreren.draw.HidingMenuDraw;
import net.ixreren.draw.MenuDraw;
import net.ixreren.draw.PauseDraw;
import net.ixreren.draw.RunningDraw;
import net.ixreren.draw.SplashDraw;
import net.ixreren.storage.SplashStorage;
import net.ixreren.update.ApearingMenuUpdate;
import net.ixreren.update.ApearingRunningUpdate;
import net.ixreren.update.GameOverMenuUpdate;
import net.ixreren.update.GameOverUpdate;
import net.ixreren.update.HidingGameOverMenuUpdate;
import net.ixreren.update.HidingMenuUpdate;
import net.ixreren.update.MenuUpdate;
import net.ixreren.update.PauseUpdate;
import net.ixreren.update.RunningUpdate;

public class GameScreen implements ApplicationListener {

    public enum GameState {
        SPLASH, MENU, HIDING_MENU, APEARINNG_RUNNING, RUNNING, PAUSE, TRIVIA, GAMEOVER, GAMEOVER_MENU,
        HIDING_GAMEOVER_MENU, APEARING_MENU
    }

    public static GameState state;
    public static SpriteBatch batch;
    public static ActionResolver actionResolver;
    private TriviaScreen trivia;

    public GameScreen(ActionResolver actionResolver) {
        GameScreen.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        SplashStorage.load();
        state = GameState.SPLASH;
    }

    @Override
    public void render() {
        // A null state would throw here, which is why create sets SPLASH before any render.
        switch (state) {
            // The splash only draws; no update runs in this state.
            case SPLASH:
                SplashDraw.draw();
                break;
            case MENU:
                MenuUpdate.update();
                MenuDraw.draw();
                break;
            case HIDING_MENU:
                HidingMenuUpdate.update();
                HidingMenuDraw.draw();
                break;
            case APEARINNG_RUNNING:
                ApearingRunningUpdate.update();
                AppearingRunningDraw.draw();
                break;
            case RUNNING:
                RunningUpdate.update();
                RunningDraw.draw();
                break;
            case PAUSE:
                PauseUpdate.update();
                PauseDraw.draw();
                break;
            case TRIVIA:
                trivia();
                break;
            case GAMEOVER:
                GameOverUpdate.update();
                GameOverDraw.draw();
                break;
            case GAMEOVER_MENU:
                GameOverMenuUpdate.update();
                GameOverMenuDraw.draw();
                break;
            case HIDING_GAMEOVER_MENU:
                HidingGameOverMenuUpdate.update();
                HidingGameOverMenuDraw.draw();
                break;
            case APEARING_MENU:
                ApearingMenuUpdate.update();
                ApearingMenuDraw.draw();
                break;
        }
    }

    // The run has ended: a right answer to a question keeps it going, anything else is game over.
    // A command waits until the finger that gave it has left the screen, which is drawn until then
    private void trivia() {
        // Built on first entry and cleared after any decision, so each visit starts with a fresh
        // prompt.
        if (trivia == null) {
            trivia = new TriviaScreen("Answer a question to keep your run going?");
        }
        trivia.Update();
        // Nothing is acted on while the screen is touched; the command is read on the first frame
        // after release.
        TriviaScreen.Command command = Gdx.input.isTouched() ? TriviaScreen.Command.NONE : trivia.getCommand();
        if (command == TriviaScreen.Command.YES) {
            // YES replaces the prompt with a TriviaScreen built with null and reads its command in
            // the same frame; the switch below then handles that command.
            trivia = new TriviaScreen(null);
            command = trivia.getCommand(); //ERROR when no question is loaded
        }
        switch (command) {
            case NONE:
                // The return skips the reset below, so the same screen is kept for the next frame.
                trivia.Draw();
                return;
            case CORRECT:
                RunningUpdate.continue_game();
                state = GameState.RUNNING;
                break;
            default:
                // Any command other than NONE or CORRECT ends the run; unlike CORRECT, this path
                // does not assign state here.
                RunningUpdate.finish_game();
        }
        trivia = null;
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
