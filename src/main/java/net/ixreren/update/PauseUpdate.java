/*
 * Handles taps on the pause screen in the same way as the menu. The frame a touch starts sets
 * first to false. The release frame checks the home and play buttons and switches to MENU or
 * RUNNING, after restoring button sizes. While the finger is held, both buttons get the touch
 * position through increase_or_decrease.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.PauseStorage;

public class PauseUpdate {
    public static boolean pressed,first=true;
    public static int first_x,first_y;

    public static void update() {
        pressed= Gdx.input.isTouched();
        if(pressed&&first){
            first_x=Gdx.input.getX();
            first_y=Gdx.input.getY();
            first=false;
        }

        if(!pressed){
            if(!first){
                if(PauseStorage.home_button.isPressed()){
                    GameScreen.state = GameScreen.GameState.MENU;
                    restore_sizes();
                }
                // This is a separate if, not an else, so if both buttons report pressed on the
                // same release, RUNNING is set last and wins.
                if(PauseStorage.play_button.isPressed()){
                    GameScreen.state = GameScreen.GameState.RUNNING;
                    restore_sizes();
                }
            }
        }
        else{
            PauseStorage.play_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            PauseStorage.home_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
        }
        // Placed after the release checks so first stays false until they have seen the finished
        // tap.
        if(!pressed){
            PauseStorage.play_button.decrease_size(Gdx.graphics.getDeltaTime());
            PauseStorage.home_button.decrease_size(Gdx.graphics.getDeltaTime());
            first=true;
        }
    }

    public static void restore_sizes(){
        PauseStorage.home_button.restore_size();
        PauseStorage.play_button.restore_size();
    }
}
