/*
 * Renders the game-over frame of a run on a red clear: the background, every figure, the car, the
 * score and the pause icon, with particles drawn last so they sit on top.
 */
package net.ixreren.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import net.ixreren.storage.GeneralStorage;
import net.ixreren.update.RunningUpdate;

public class GameOverDraw
{
	public static void draw()
	{
		Gdx.gl.glClearColor(1,0,0,1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    Gdx.gl.glEnable(GL20.GL_BLEND);
	    GeneralStorage.batch.begin();
	    GeneralStorage.background_game.draw(GeneralStorage.batch);
		for(int i = 0; i< GeneralStorage.figures.length; i++)GeneralStorage.figures[i].draw();
		GeneralStorage.car.sp.draw(GeneralStorage.batch);
		
		// Right-aligns the score with a margin of 8% of the width; for w=480 and a 60-pixel-wide
		// score, x=(int)(480-60-38.4)=381.
		GeneralStorage.scoreFont.draw(GeneralStorage.batch, String.valueOf(RunningUpdate.score), 
				(int)(GeneralStorage.w- GeneralStorage.scoreFont.getBounds(String.valueOf(RunningUpdate.score)).width - GeneralStorage.w*0.08),
				(int)(GeneralStorage.h * 0.96));
		
		// Vertically centres the pause icon on the score line that starts at 0.96h; with h=800,
		// text height 30 and icon height 40, y=768+5-40=733.
		GeneralStorage.pause_sprite.setPosition(GeneralStorage.pause_sprite.getX(), 
				GeneralStorage.h * 0.96f - (GeneralStorage.scoreFont.getBounds(String.valueOf(RunningUpdate.score)).height - GeneralStorage.pause_sprite.getHeight())/2 - GeneralStorage.pause_sprite.getHeight());
		GeneralStorage.pause_sprite.draw(GeneralStorage.batch);
		
		
		// Particles are skipped when RunningUpdate marks the run as ended by a circle.
		if(!RunningUpdate.finish_cause_of_circle)GeneralStorage.particles.draw(GeneralStorage.batch, Gdx.graphics.getDeltaTime());
		GeneralStorage.batch.end();
	}
}
