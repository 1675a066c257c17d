/*
 * Opens the menu with the quiz site running and checks what each menu button does to the saved
 * preferences, the button textures, the music, the shown dialog and the started activity. Settings
 * are read back from GeneralStorage.prefs as integers, 1 for on and 0 for off. Each default passed
 * to getInteger differs from the expected value, so an unwritten key fails the assert.
 */
package net.ixreren.impossiblecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.badlogic.gdx.audio.Sound;

import net.ixreren.impossiblecar.GameScreen.GameState;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void musicButtonSwitchesTheSettingItsIconAndTheMusicForTheNextLaunchToo() throws Exception {
        try (Game game = new Game().menu()) {
            game.tap(MenuStorage.music_button);
            assertEquals(0, GeneralStorage.prefs.getInteger("music", 1));
            assertSame(MenuStorage.music_off_texture, MenuStorage.music_button.sp.getTexture());
            assertFalse(GeneralStorage.background_music.isPlaying());
            // A second menu() on the same Game relaunches the activity without waiting for topics
            // again, because topicsLoaded is static. The saved setting alone must restore the off
            // icon and keep the music off.
            game.menu();
            assertSame(MenuStorage.music_off_texture, MenuStorage.music_button.sp.getTexture());
            assertFalse(GeneralStorage.background_music.isPlaying());
            game.tap(MenuStorage.music_button);
            assertEquals(1, GeneralStorage.prefs.getInteger("music", 0));
            assertSame(MenuStorage.music_on_texture, MenuStorage.music_button.sp.getTexture());
            assertTrue(GeneralStorage.background_music.isPlaying());
        }
    }

    @Test
    public void soundButtonSwitchesTheSettingItsIconAndTheCatchSound() throws Exception {
        try (Game game = new Game().menu()) {
            // The mock replaces the catch sound after the menu has loaded it, and collect_circle
            // is called straight on the first figure instead of driving to a circle.
            GeneralStorage.sound_ok = mock(Sound.class);
            game.tap(MenuStorage.sound_button);
            assertEquals(0, GeneralStorage.prefs.getInteger("sound", 1));
            assertSame(MenuStorage.sound_off_texture, MenuStorage.sound_button.sp.getTexture());
            GeneralStorage.figures[0].collect_circle();
            verify(GeneralStorage.sound_ok, never()).play();
            game.tap(MenuStorage.sound_button);
            assertEquals(1, GeneralStorage.prefs.getInteger("sound", 0));
            assertSame(MenuStorage.sound_on_texture, MenuStorage.sound_button.sp.getTexture());
            GeneralStorage.figures[0].collect_circle();
            // Mockito's verify without a count means exactly one play(). The earlier call made
            // none, so this one did.
            verify(GeneralStorage.sound_ok).play();
        }
    }

    @Test
    public void resetButtonZeroesBothBestScoresAndSaysSo() throws Exception {
        try (Game game = new Game().menu()) {
            // Nonzero bests are written and flushed first, so zeros afterwards can only come from
            // the reset.
            GeneralStorage.prefs.putInteger("best2", 7).putInteger("best3", 9).flush();
            game.tap(MenuStorage.reset_button);
            assertEquals(0, GeneralStorage.prefs.getInteger("best2", -1));
            assertEquals(0, GeneralStorage.prefs.getInteger("best3", -1));
            // dialog() idles the main looper so that the dialog the game posted there is shown
            // before it is read.
            AlertDialog dialog = Game.dialog();
            assertEquals("Scores Reset", shadowOf(dialog).getTitle());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The click's dismissal is posted as well, and idling again lets it run before
            // isShowing is checked.
            Game.dialog();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void rateButtonOpensTheAppsStorePage() throws Exception {
        try (Game game = new Game().menu()) {
            game.tap(MenuStorage.rate_button);
            Intent store = shadowOf(game.launcher).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=net.ixreren.impossiblecar", store.getDataString());
        }
    }

    @Test
    public void aTapOutsideEveryButtonChangesNothing() throws Exception {
        try (Game game = new Game().menu()) {
            // x 540, 60 px below the top edge of the 1080 × 1920 screen, since taps count y from
            // the top.
            game.tap(Game.W / 2, 60);
            assertEquals(GameState.MENU, GameScreen.state);
            assertEquals(1, GeneralStorage.prefs.getInteger("music", 1));
            assertEquals(1, GeneralStorage.prefs.getInteger("sound", 1));
            assertTrue(GeneralStorage.background_music.isPlaying());
            assertNull(Game.dialog());
            assertNull(shadowOf(game.launcher).getNextStartedActivity());
        }
    }
}
