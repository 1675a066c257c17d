/*
 * Checks the splash-to-menu timing, and that the storage classes' assets are loaded and the music
 * plays once the menu shows.
 */
package net.ixreren.impossiblecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.ixreren.impossiblecar.GameScreen.GameState;
import net.ixreren.storage.GameOverMenuStorage;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;
import net.ixreren.storage.PauseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashForOneSecondThenMenuWithMusic() throws Exception {
        try (Game game = new Game()) {
            game.launch();
            // 18 frames (0.9 s) still show the splash; 3 more make 1.05 s, by which time the menu
            // is up.
            game.seconds(0.9f);
            assertEquals(GameState.SPLASH, GameScreen.state);
            game.seconds(0.15f);
            assertEquals(GameState.MENU, GameScreen.state);
            assertNotNull(GeneralStorage.particles);
            assertNotNull(MenuStorage.menuFont);
            assertNotNull(PauseStorage.pauseFont);
            assertNotNull(GameOverMenuStorage.font_gameover_title);
            assertTrue(GeneralStorage.background_music.isPlaying());
        }
    }
}
