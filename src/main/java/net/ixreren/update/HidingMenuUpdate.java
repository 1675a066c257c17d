/*
 * Fades the main menu out over time_original seconds while shrinking both play buttons. At the end
 * it switches to APEARINNG_RUNNING with that fade's alpha set to 0, so the running scene fades in
 * from transparent.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.MenuStorage;

public class HidingMenuUpdate {

    public static float alpha=1;
    public static float time_original =0.6f;

    public static void update(){

        MenuStorage.play_button_2.decrease_size(Gdx.graphics.getDeltaTime());
        MenuStorage.play_button_3.decrease_size(Gdx.graphics.getDeltaTime());

        // Starting from 1 at 60 fps, each frame subtracts about 0.028, so the fade lasts roughly
        // 36 frames.
        alpha-=Gdx.graphics.getDeltaTime()/time_original;

        // The clamp keeps the alpha handed to the widgets from going negative on the last frame.
        if(alpha<0){
            alpha=0;
            GameScreen.state= GameScreen.GameState.APEARINNG_RUNNING;
            ApearingRunningUpdate.alpha=0;
        }
        MenuStorage.play_button_2.changeAlpha(alpha);
        MenuStorage.play_button_3.changeAlpha(alpha);
        MenuStorage.sound_button.changeAlpha(alpha);
        MenuStorage.music_button.changeAlpha(alpha);
        MenuStorage.rate_button.changeAlpha(alpha);
        MenuStorage.title.setAlpha(alpha);
        MenuStorage.subjects_button.changeAlpha(alpha);
        MenuStorage.topics_button.changeAlpha(alpha);
        MenuStorage.reset_button.changeAlpha(alpha);
    }
}
