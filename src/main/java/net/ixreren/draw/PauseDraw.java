/*
 * Draws the pause screen: the home and play buttons plus a PAUSE caption over the common clear
 * colour, in one batch pass.
 */
package net.ixreren.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.PauseStorage;

public class PauseDraw
{

	public static void draw()
	{
		Gdx.gl.glClearColor(0.15294118f,0.2f,0.4509804f,0.3f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		GeneralStorage.batch.begin();
		
		PauseStorage.home_button.sp.draw(GeneralStorage.batch);
		PauseStorage.play_button.sp.draw(GeneralStorage.batch);
		// The caption is centred by halving the leftover width and placed at 75% height; w=480
		// with a 120-wide caption gives x=180.
		PauseStorage.pauseFont.draw(GeneralStorage.batch, "PAUSE", (GeneralStorage.w - PauseStorage.pauseFont.getBounds("PAUSE").width)/2, (float)(GeneralStorage.h * 0.75));
		
		GeneralStorage.batch.end();
	}
}
