/*
 * Fades the game scene in: alpha rises from 0 to 1 over time_original seconds and is applied to
 * the background, the car sprite and the pause sprite. When alpha reaches 1, the state becomes
 * RUNNING and the menu widgets are set back to full opacity.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;

public class ApearingRunningUpdate {
    public static float alpha;
    public static float time_original =0.9f;

    public static void update(){

        alpha+= Gdx.graphics.getDeltaTime()/time_original;
        if(alpha>1){
            alpha=1;
            GameScreen.state= GameScreen.GameState.RUNNING;

            // HidingMenuUpdate leaves the menu sprites at alpha 0, so they are reset here to stay
            // visible the next time the menu is shown.
            restore_alpha_menu();
        }
        GeneralStorage.background_game.setAlpha(alpha);
        GeneralStorage.car.sp.setAlpha(alpha);
        GeneralStorage.pause_sprite.setAlpha(alpha);
    }

    public static void restore_alpha_menu(){
        MenuStorage.play_button_2.sp.setAlpha(1);
        MenuStorage.play_button_3.sp.setAlpha(1);
        MenuStorage.sound_button.sp.setAlpha(1);
        MenuStorage.music_button.sp.setAlpha(1);
        MenuStorage.rate_button.sp.setAlpha(1);
        MenuStorage.title.setAlpha(1);
        MenuStorage.reset_button.sp.setAlpha(1);
        MenuStorage.subjects_button.sp.setAlpha(1);
        MenuStorage.topics_button.sp.setAlpha(1);
    }
}
