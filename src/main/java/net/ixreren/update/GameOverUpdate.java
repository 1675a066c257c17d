/*
 * Adds up frame time and, once more than 1.6 seconds have passed, moves the game to the
 * GAMEOVER_MENU state.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;

public class GameOverUpdate {
    public static boolean pressed,first=true;
    public static int first_x,first_y;
    public static float time=0;

    public static void update(){
        time+= Gdx.graphics.getDeltaTime();
        if(time>1.6){
            GameScreen.state= GameScreen.GameState.GAMEOVER_MENU;
        }
    }
}
