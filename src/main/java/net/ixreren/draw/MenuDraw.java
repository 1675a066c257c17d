/*
 * Draws the main menu scene for the appearing, plain and hiding menu states. It clears to the
 * common background colour, then draws the title and each menu button sprite in one batch pass;
 * positions come from the MenuStorage sprites.
 */
package net.ixreren.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;

public class MenuDraw
{
	public static void draw()
	{
		Gdx.gl.glClearColor(0.15294118f,0.2f,0.4509804f,0.3f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		GeneralStorage.batch.begin();
		
		// The title is drawn first, so any button overlapping it appears on top.
		MenuStorage.title.draw(GeneralStorage.batch);
		MenuStorage.play_button_2.sp.draw(GeneralStorage.batch);
		MenuStorage.play_button_3.sp.draw(GeneralStorage.batch);
		MenuStorage.rate_button.sp.draw(GeneralStorage.batch);		
		MenuStorage.music_button.sp.draw(GeneralStorage.batch);
		MenuStorage.sound_button.sp.draw(GeneralStorage.batch);
		MenuStorage.reset_button.sp.draw(GeneralStorage.batch);	
		MenuStorage.subjects_button.sp.draw(GeneralStorage.batch);
		MenuStorage.topics_button.sp.draw(GeneralStorage.batch);
		
		
		GeneralStorage.batch.end();
	}
}
