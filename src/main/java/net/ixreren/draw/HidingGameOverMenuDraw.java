/*
 * Renders the game-over menu while it hides: the replay, home and share buttons, then the score
 * and best rows and the title. The text heights come from the y_score, y_best and y_title fields
 * of HidingGameOverMenuUpdate, so the rows move as that class changes them between frames. The
 * button positions are held in their own sprites.
 */
package net.ixreren.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import net.ixreren.storage.GameOverMenuStorage;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.update.HidingGameOverMenuUpdate;
import net.ixreren.update.RunningUpdate;

public class HidingGameOverMenuDraw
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
		// Labels start at 26% of the width and values end at 74%, so each row spans the middle of
		// the screen.
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, "SCORE", (int)(GeneralStorage.w*0.26), HidingGameOverMenuUpdate.y_score);
		// Subtracting the text width right-aligns the value: w=480 and width 40 give
		// x=(int)(355.2-40)=315.
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, String.valueOf(RunningUpdate.score), 
				(int)(GeneralStorage.w*0.74 -  GameOverMenuStorage.font_gameover_other.getBounds(String.valueOf(RunningUpdate.score)).width), 
				HidingGameOverMenuUpdate.y_score);
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, "BEST", (int)(GeneralStorage.w*0.26), HidingGameOverMenuUpdate.y_best);
		GameOverMenuStorage.font_gameover_other.draw(GeneralStorage.batch, String.valueOf(RunningUpdate.best), 
				(int)(GeneralStorage.w*0.74 -  GameOverMenuStorage.font_gameover_other.getBounds(String.valueOf(RunningUpdate.best)).width), 
				HidingGameOverMenuUpdate.y_best);
		// Centred horizontally by halving the space left beside the title.
		GameOverMenuStorage.font_gameover_title.draw(GeneralStorage.batch, "GAME OVER", 
				(GeneralStorage.w - GameOverMenuStorage.font_gameover_title.getBounds("GAME OVER").width)/2, 
				HidingGameOverMenuUpdate.y_title);
		
		GeneralStorage.batch.end();
	}
}
