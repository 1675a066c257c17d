/*
 * Shows the splash sprite on a red clear and adds each frame's time to time_acu_splash. Once a
 * second has built up, it loads the general, menu, pause and game-over storages and moves the game
 * to the MENU state.
 */
package net.ixreren.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.GameOverMenuStorage;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;
import net.ixreren.storage.PauseStorage;
import net.ixreren.storage.SplashStorage;

public class SplashDraw
{
	/**
	 * Seconds the splash has been drawn so far, summed from frame deltas.
	 */
	public static float time_acu_splash = 0;
	
	public static void draw()
	{
		Gdx.gl.glClearColor(1,0,0,1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    Gdx.gl.glEnable(GL20.GL_BLEND);
	    GameScreen.batch.begin();
	    SplashStorage.splash_sprite.draw(GameScreen.batch);
	    time_acu_splash += Gdx.graphics.getDeltaTime();
	    if(time_acu_splash >= 1)	//1 second of splash displaying
	    {
	    	// GeneralStorage loads first, because the music check below reads its prefs and
	    	// background_music.
	    	GeneralStorage.load();
	    	MenuStorage.load();
	    	PauseStorage.load();
	    	GameOverMenuStorage.load();
	    	GameScreen.state = GameScreen.GameState.MENU;
	    	if(GeneralStorage.prefs.getInteger("music", 1) == 1) GeneralStorage.background_music.play();
	    }
	    // The batch is ended on both paths, so begin and end stay paired.
	    GameScreen.batch.end();	    
	}
}
