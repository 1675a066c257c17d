/*
 * Renders the game-over screen: clears the frame, then within one batch begin/end pair draws the
 * three button sprites, a score row, a best row and a centred title, placing everything by
 * fractions of the screen size and reading the values from RunningUpdate.
 */
package net.ixreren.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import net.ixreren.storage.GameOverMenuStorage;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.update.RunningUpdate;

public class GameOverMenuDraw
{
	public static void draw()
	{
		
		Gdx.gl.glClearColor(0.15294118f,0.2f,0.4509804f,0.3f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		GeneralStorage.batch.begin();
		GameOverMenuStorage.replay_button.sp.draw(GeneralStorage.batch);
		GameOverMenuStorage.home_button.sp.draw(GeneralStorage.batch);
		GameOverMenuStorage.share_button.sp.draw(GeneralStorage.batch);
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, "SCORE", (int)(GeneralStorage.w*0.26), (int)(GeneralStorage.h - GeneralStorage.h*0.322));
		// Right-aligns the score so its right edge sits at 74% of the width; with w=1000 and a
		// 60-pixel-wide number, x=740-60=680.
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, String.valueOf(RunningUpdate.score), 
				(int)(GeneralStorage.w*0.74 -  GameOverMenuStorage.font_gameover_other.getBounds(String.valueOf(RunningUpdate.score)).width), 
				(int)(GeneralStorage.h - GeneralStorage.h*0.322));
		// The best row sits below the score row by the score text's height plus 2% of the screen
		// height.
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, "BEST", (int)(GeneralStorage.w*0.26), (int)(GeneralStorage.h - GeneralStorage.h*0.322 -  GameOverMenuStorage.font_gameover_other.getBounds(String.valueOf(RunningUpdate.score)).height - GeneralStorage.h*0.020 ));
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, String.valueOf(RunningUpdate.best), 
				(int)(GeneralStorage.w*0.74 -  GameOverMenuStorage.font_gameover_other.getBounds(String.valueOf(RunningUpdate.best)).width), 
				(int)(GeneralStorage.h - GeneralStorage.h*0.322 -  GameOverMenuStorage.font_gameover_other.getBounds(String.valueOf(RunningUpdate.score)).height - GeneralStorage.h*0.020 ));
		// Centred horizontally and raised 12.5% of the height above the score row.
		GameOverMenuStorage.font_gameover_title.draw(GeneralStorage.batch, "GAME OVER", 
				(GeneralStorage.w - GameOverMenuStorage.font_gameover_title.getBounds("GAME OVER").width)/2, 
				(float)(GeneralStorage.h - GeneralStorage.h*0.322 + GeneralStorage.h*0.125 ));
		GeneralStorage.batch.end();
	}
}
