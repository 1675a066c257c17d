/*
 * Handles the game-over menu each frame. While a finger is down, each of the three buttons grows
 * if the touch is over it and shrinks otherwise. On the first frame after the finger lifts, the
 * button under the last touch point acts: replay, home or sharing the score.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.GameOverMenuStorage;

public class GameOverMenuUpdate {
    /**
     * first stays true until a touch is seen and is reset on every frame without a touch, so a
     * release acts only once.
     */
    public static boolean pressed,first=true;

    public static void update() {
        pressed= Gdx.input.isTouched();
        if(pressed&&first){
            first=false;
        }

        if(!pressed){
            if(!first){
                // After release, Gdx.input still reports the last touch position, so this tests
                // where the finger lifted.
                if(GameOverMenuStorage.replay_button.isPressed()){
                    hide(true);
                }
                if(GameOverMenuStorage.home_button.isPressed()){
                    hide(false);
                }
                if(GameOverMenuStorage.share_button.isPressed()){
                    GameScreen.actionResolver.share(RunningUpdate.score);
                }
            }
        }
        else{
            GameOverMenuStorage.replay_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            GameOverMenuStorage.home_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            GameOverMenuStorage.share_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
        }
        if(!pressed){
            GameOverMenuStorage.replay_button.decrease_size(Gdx.graphics.getDeltaTime());
            GameOverMenuStorage.home_button.decrease_size(Gdx.graphics.getDeltaTime());
            GameOverMenuStorage.share_button.decrease_size(Gdx.graphics.getDeltaTime());
            first=true;
        }
    }

    //Slides the menu off, then a new run on the same road (replay) or the menu
    static void hide(boolean replay){
        // Buttons go back to base size so they are not still enlarged the next time this menu
        // shows.
        restore_sizes();
        RunningUpdate.initialize_game();
        HidingGameOverMenuUpdate.replay=replay;
        HidingGameOverMenuUpdate.initialize();
        GameScreen.state = GameScreen.GameState.HIDING_GAMEOVER_MENU;
    }

    public static void restore_sizes(){
        GameOverMenuStorage.replay_button.restore_size();
        GameOverMenuStorage.home_button.restore_size();
        GameOverMenuStorage.share_button.restore_size();
    }
}
