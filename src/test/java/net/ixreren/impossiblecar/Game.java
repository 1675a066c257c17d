package net.ixreren.impossiblecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import quizdata.QuizData;
import standin.Device;

// Plays the game as a player does: launches AndroidLauncher on the device stand-in,
// runs 50 ms frames on Robolectric's clock and taps the screen (y from the top).
public class Game implements AutoCloseable {
    public static final int W = 1080, H = 1920;
    /**
     * Static, so only the first menu() in a run waits for the topics log; later launches may keep
     * the loaded topics and never log it again.
     */
    private static boolean topicsLoaded;
    public final Device device;
    public AndroidLauncher launcher;
    private AndroidGraphics graphics;

    public Game() throws Exception {
        this(true);
    }

    // With site false, nothing is started for the quiz data site
    public Game(boolean site) throws Exception {
        if (site) QuizData.start();
        device = new Device();
    }

    public Game launch() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        // Sizes the surface before any frame; button positions and taps assume this W by H.
        graphics.onSurfaceChanged(device.gl10, W, H);
        return this;
    }

    // Launches and plays past the splash to the menu, the first subject's topics loaded
    public Game menu() throws InterruptedException {
        launch();
        seconds(1.05f);
        if (!topicsLoaded) awaitLog("Topics Loaded");
        topicsLoaded = true;
        return this;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Moves Robolectric's clock 50 ms and runs what was posted to the main thread before
            // the frame draws.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            graphics.onDrawFrame(device.gl10);
        }
    }

    public void seconds(float seconds) {
        // 20 frames a second: 1.05 s gives 21 frames, 0.9 s gives 18.
        frames(Math.round(seconds * 20));
    }

    // A finger's tap: down for three frames (150 ms), then off for the frame that sees it
    // leave and one more free frame (100 ms) before the next tap
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    public void tap(But button) {
        tap(button.sp);
    }

    public void tap(Sprite sprite) {
        // Sprite y counts from the bottom, taps from the top: a 200-high sprite at y 100 is tapped
        // at 1920 - 100 - 100 = 1720.
        tap(sprite.getX() + sprite.getWidth() / 2, H - sprite.getY() - sprite.getHeight() / 2);
    }

    // Runs frames until the game is in state, for at most ten seconds
    public void until(GameScreen.GameState state) {
        for (int i = 0; i < 200 && GameScreen.state != state; i++) frames(1);
        assertEquals(state, GameScreen.state);
    }

    private void touch(int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        frames(1);
    }

    // The dialog the game posted to the main thread, once shown
    public static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Waits for the quiz data thread to log text (as tag or message), then for the callback that follows the log
    public static void awaitLog(String text) throws InterruptedException {
        // Polls every 50 ms for up to five seconds.
        for (int i = 0; i < 100 && !logged(text); i++) Thread.sleep(50);
        assertTrue("logged: " + text, logged(text));
        Thread.sleep(50);
    }

    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.tag.contains(text) || log.msg != null && log.msg.contains(text));
    }

    @Override
    public void close() {
        device.close();
    }
}
