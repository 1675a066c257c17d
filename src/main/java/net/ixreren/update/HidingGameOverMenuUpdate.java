/*
 * Slides the game-over screen away. initialize sets a speed and the starting heights of the three
 * text lines. Each update then moves the three buttons down and the title, score and best lines
 * up, all at that speed. When the replay button is fully below the screen, the replay flag chooses
 * the next fade-in, and that fade's alpha is reset to 0.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.GameOverMenuStorage;
import net.ixreren.storage.GeneralStorage;

public class HidingGameOverMenuUpdate {
    public static float velocity;
    public static float time_original =0.65f;
    public static float y_title,y_score,y_best;
    public static boolean replay;

    public static void update(){
        // The replay button's top edge drops below 0 after about time_original seconds, because
        // initialize derived the speed from that same edge.
        if(GameOverMenuStorage.replay_button.sp.getY()+ GameOverMenuStorage.replay_button.sp.getHeight()<0){
            if(replay){
                GameScreen.state= GameScreen.GameState.APEARINNG_RUNNING;
                ApearingRunningUpdate.alpha=0;
            }else {
                GameScreen.state= GameScreen.GameState.APEARING_MENU;
                ApearingMenuUpdate.alpha=0;
            }
        }
        GameOverMenuStorage.replay_button.sp.setPosition(GameOverMenuStorage.replay_button.sp.getX(),GameOverMenuStorage.replay_button.sp.getY()-velocity* Gdx.graphics.getDeltaTime());
        GameOverMenuStorage.home_button.sp.setPosition(GameOverMenuStorage.home_button.sp.getX(),GameOverMenuStorage.home_button.sp.getY()-velocity* Gdx.graphics.getDeltaTime());
        GameOverMenuStorage.share_button.sp.setPosition(GameOverMenuStorage.share_button.sp.getX(),GameOverMenuStorage.share_button.sp.getY()-velocity* Gdx.graphics.getDeltaTime());
        y_title+=velocity*Gdx.graphics.getDeltaTime();
        y_score+=velocity*Gdx.graphics.getDeltaTime();
        y_best+=velocity*Gdx.graphics.getDeltaTime();
        Gdx.app.log("valor", String.valueOf(GameOverMenuStorage.replay_button.sp.getY()));
    }

    public static void initialize(){
        // The speed is the distance from the button's top edge to the screen bottom divided by
        // time_original: a top at 600 gives 600 / 0.65 ≈ 923 px per second.
        velocity=(GameOverMenuStorage.replay_button.sp.getY()+GameOverMenuStorage.replay_button.sp.getHeight())/time_original;
        y_title= (float) (GeneralStorage.h-GeneralStorage.h*0.322+GeneralStorage.h*0.125);
        y_score=GeneralStorage.h-GeneralStorage.h*0.322f;
        // The best line sits below the score line by the height of the current score's text plus
        // 2% of the screen height.
        y_best=GeneralStorage.h-GeneralStorage.h*0.322f-(GameOverMenuStorage.font_gameover_other.getBounds(String.valueOf(RunningUpdate.score)).height)-GeneralStorage.h*0.02f;
    }
}
