package net.ixreren.impossiblecar;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.ArrayList;

import net.ixreren.storage.GeneralStorage;
import net.ixreren.update.MenuUpdate;
import net.alreren.data.Question;

public class TriviaScreen {
	public enum Command { NONE, CORRECT, INCORRECT, ERROR, YES, NO }
	public enum Mode { TRIVIA, CONFIRM, RESULT, CONFIRM_PROMPT }
	private BitmapFont m_QuestionFont;
	private BitmapFont m_AnswerFont;
	private Command m_Command;
	private ArrayList<But> m_Buttons;
	Texture m_Blank;
	private int m_SelAnswer;
    private boolean m_DoLayout;
    private boolean m_TouchLock;
	private Mode m_Mode;
	private Question m_Question;
	private String m_Prompt;
	
	public TriviaScreen(String confirmPrompt)
	{
		// Initialize fonts
		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Font sizes scale with GeneralStorage.ratio. At ratio 0.5 this is 40 and the answer font
        // is 30.
        param.size = (int)(80.0f * GeneralStorage.ratio);
        m_QuestionFont = gen.generateFont(param);
        param.size = (int)(60.0f * GeneralStorage.ratio);
        m_AnswerFont = gen.generateFont(param);

        // And initialize the rest of the members		
		m_Command = Command.NONE;
		m_Buttons = new ArrayList<But>();
		m_Blank = new Texture("background_transparent.png");
		// Stays -1 until an answer is picked in TRIVIA. CONFIRM and RESULT then index Answers with
		// it.
		m_SelAnswer = -1;
		m_DoLayout = true;
		m_TouchLock = false;
		
		// If no confirmation prompt is given, use the default trivia mode
		if (confirmPrompt != null)
		{
			m_Mode = Mode.CONFIRM_PROMPT;
			m_Question = null;
			m_Prompt = confirmPrompt;
		}
		else
		{
			m_Mode = Mode.TRIVIA;
			m_Question = MenuUpdate.getQuestion();
	        if (m_Question == null)
	        {
	        	Log.e("Question Load", "No Questions loaded for trivia screen");
	        	// m_Question stays null here, and the caller learns of it only through getCommand.
	        	m_Command = Command.ERROR;
	        }
	        m_Prompt = null;
		}
	}
	
	public void Update()
	{
		// Touch locking so buttons don't go berserk
		if (!Gdx.input.isTouched())
		{
			// Lifting the finger is the only thing that re-arms button presses.
			m_TouchLock = false;
		}
		
		// From here on we implement a finite state machine, determined
		// by the mode -- we wish to use the states
		for (int counter = 0; counter < m_Buttons.size(); counter++)
		{
			But b = m_Buttons.get(counter);
			if (Gdx.input.isTouched() && b.isPressed() && !m_TouchLock)
			{
				// A button's index is the order Draw added it: answer order in TRIVIA, and 0 for
				// Yes, 1 for No in both confirm modes.
				if (m_Mode == Mode.CONFIRM_PROMPT)
				{
					// Yes/no confirmation
					if (counter == 0)
					{
						m_Command = Command.YES;
					}
					else
					{
						m_Command = Command.NO;
					}
				}
				else if (m_Mode == Mode.TRIVIA)
				{
					// Move on to confirmation
					m_SelAnswer = counter;
					m_Mode = Mode.CONFIRM;
					// ResetLayout empties m_Buttons, so this loop ends at once and no button
					// reacts until Draw has laid out the new mode.
					ResetLayout();
				}
				else if (m_Mode == Mode.CONFIRM)
				{
					if (counter == 0)
					{
						// Yes selected, move on to showing result
						m_Mode = Mode.RESULT;
					}
					else
					{
						// No selected, back to trivia
						m_Mode = Mode.TRIVIA;
					}
					ResetLayout();
				}
				else if (m_Mode == Mode.RESULT)
				{
					// Check what the user picked to signal correct or incorrect
					if (m_SelAnswer == m_Question.Correct)
					{
						// The mode stays RESULT and the command is left for the caller to poll
						// through getCommand; further taps only set it again.
						m_Command = Command.CORRECT;
					}
					else
					{
						m_Command = Command.INCORRECT;
					}
				}
				// Set after any handled press so a held finger cannot fire again, on later buttons
				// in this loop or on later frames, until the touch is lifted and the lock is
				// cleared above.
				m_TouchLock = true;
			}
		}
	}
	
	private void ResetLayout()
	{
		m_DoLayout = true;
		m_Buttons = new ArrayList<But>();
	}
	
	public void Draw()
	{
		// Set up the screen
		Gdx.gl.glClearColor(39.0f / 255.0f, 51.0f / 255.0f, 115.0f / 255.0f, 0.3f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		GeneralStorage.batch.begin();
		
		// Arrange based on that mode
		if (m_Mode == Mode.TRIVIA)
		{
			// Set up some spacing
			float xPad = GeneralStorage.w * 0.05f;
			float yPad = GeneralStorage.h * 0.05f;
			float yCurrent = GeneralStorage.h - yPad;
			
			// Draw the question wrapped 
			m_QuestionFont.drawWrapped(GeneralStorage.batch, m_Question.Question, xPad, yCurrent, GeneralStorage.w - (2.0f * xPad));
			BitmapFont.TextBounds bounds = m_QuestionFont.getWrappedBounds(m_Question.Question, GeneralStorage.w - (2.0f * xPad));
			
			// Move down past the height of the question and give buffer
			yCurrent -= bounds.height + (2.0f * yPad);
			
			// Draw the list of possible answers and add "buttons" behind them
			for (int counter = 0; counter < m_Question.Answers.size(); counter++)
			{
				String comp = Integer.toString(counter + 1) + ") " + m_Question.Answers.get(counter);
				m_AnswerFont.draw(GeneralStorage.batch, comp, 2.0f * xPad, yCurrent);
				bounds = m_AnswerFont.getBounds(comp);
				
				// When doing layout, we add a button
				if (m_DoLayout)
				{
					
                    // Draw places text by its top edge, so yCurrent minus the height is its
                    // bottom. The box reaches yPad/2 below that and yPad/2 above the top. With h =
                    // 800, yPad is 40, and a 50-high line gets a 90-high box.
                    m_Buttons.add(new But(xPad - (xPad / 2.0f), yCurrent - bounds.height - (yPad / 2.0f), bounds.width + xPad, bounds.height + yPad, m_Blank, GeneralStorage.w, GeneralStorage.h));
				}
				// Each answer line steps down by its own height plus one yPad.
				yCurrent -= bounds.height + yPad;
			}
			// Buttons are built only on the first Draw after construction or ResetLayout. Later
			// frames redraw the text and keep the existing buttons.
			m_DoLayout = false;
		}
		else if (m_Mode == Mode.CONFIRM)
		{
			// Set up some spacing
			float xPad = GeneralStorage.w * 0.05f;
			float yPad = GeneralStorage.h * 0.05f;
			float yCurrent = GeneralStorage.h - yPad;
			
			// Draw the question wrapped 
			m_QuestionFont.drawWrapped(GeneralStorage.batch, m_Question.Question, xPad, yCurrent, GeneralStorage.w - (2.0f * xPad));
			BitmapFont.TextBounds bounds = m_QuestionFont.getWrappedBounds(m_Question.Question, GeneralStorage.w - (2.0f * xPad));
			
			// Move down past the height of the question and give buffer
			yCurrent -= bounds.height + (2.0f * yPad);
			
			// Print the confirmation and buttons below
			String comp = "You have chosen " + m_Question.Answers.get(m_SelAnswer) + " as your answer. Is this correct?";
			m_AnswerFont.drawWrapped(GeneralStorage.batch, comp, 2.0f * xPad, yCurrent, GeneralStorage.w - (4.0f * xPad));
			bounds = m_AnswerFont.getWrappedBounds(comp, GeneralStorage.w - (4.0f * xPad));
			
			// Move past and drop buttons "yes" and "no"
			yCurrent -= bounds.height + (2.0f * yPad);
			m_AnswerFont.draw(GeneralStorage.batch, "Yes", 2.0f * xPad, yCurrent);
			bounds = m_AnswerFont.getBounds("Yes");
			if (m_DoLayout)
			{
				m_Buttons.add(new But(xPad * 1.5f, yCurrent - bounds.height - (yPad / 2.0f), bounds.width + xPad, bounds.height + yPad, m_Blank, GeneralStorage.w, GeneralStorage.h));
			}
			yCurrent -= bounds.height + yPad;
			m_AnswerFont.draw(GeneralStorage.batch, "No", 2.0f * xPad, yCurrent);
			bounds = m_AnswerFont.getBounds("No");
			if (m_DoLayout)
			{
                m_Buttons.add(new But(xPad * 1.5f, yCurrent - bounds.height - (yPad / 2.0f), bounds.width + xPad, bounds.height + yPad, m_Blank, GeneralStorage.w, GeneralStorage.h));
			}
			m_DoLayout = false;
		}
		else if (m_Mode == Mode.RESULT)
		{
			// Set up some spacing
			float xPad = GeneralStorage.w * 0.05f;
			float yPad = GeneralStorage.h * 0.05f;
			float yCurrent = GeneralStorage.h - yPad;
			
			// Show whether they were correct or not
			String comp;
			if (m_Question.Correct == m_SelAnswer)
			{
				comp = "You have selected the correct answer!"; 
			}
			else
			{
				comp = "The answer " + m_Question.Answers.get(m_SelAnswer) + " is incorrect. The correct answer is " + m_Question.Answers.get(m_Question.Correct) + ".";	
			}
			m_QuestionFont.drawWrapped(GeneralStorage.batch, comp, xPad, yCurrent, GeneralStorage.w - (2.0f * xPad));
			
			// If performing layout then make a giant button
			if (m_DoLayout)
			{
                // A whole-screen button, so a tap anywhere on the result continues.
                m_Buttons.add(new But(0.0f, 0.0f, GeneralStorage.w, GeneralStorage.h, m_Blank, GeneralStorage.w, GeneralStorage.h));
	   		}
			m_DoLayout = false;
		}
		else if (m_Mode == Mode.CONFIRM_PROMPT)
		{
			// Set up some spacing
			float xPad = GeneralStorage.w * 0.05f;
			float yPad = GeneralStorage.h * 0.05f;
			float yCurrent = GeneralStorage.h - yPad;
			
			// Draw the question wrapped 
			m_QuestionFont.drawWrapped(GeneralStorage.batch, m_Prompt, xPad, yCurrent, GeneralStorage.w - (2.0f * xPad));
			BitmapFont.TextBounds bounds = m_QuestionFont.getWrappedBounds(m_Prompt, GeneralStorage.w - (2.0f * xPad));
			
			// Move down past the height of the question and give buffer
			yCurrent -= bounds.height + (2.0f * yPad);
			
			// Dropping buttons "yes" and "no" and layout
			m_AnswerFont.draw(GeneralStorage.batch, "Yes", 2.0f * xPad, yCurrent);
			bounds = m_AnswerFont.getBounds("Yes");
			if (m_DoLayout)
			{
				m_Buttons.add(new But(xPad * 1.5f, yCurrent - bounds.height - (yPad / 2.0f), bounds.width + xPad, bounds.height + yPad, m_Blank, GeneralStorage.w, GeneralStorage.h));
			}
			
			yCurrent -= bounds.height + yPad;
			m_AnswerFont.draw(GeneralStorage.batch, "No", 2.0f * xPad, yCurrent);
			bounds = m_AnswerFont.getBounds("No");
			if (m_DoLayout)
			{
	            m_Buttons.add(new But(xPad * 1.5f, yCurrent - bounds.height - (yPad / 2.0f), bounds.width + xPad, bounds.height + yPad, m_Blank, GeneralStorage.w, GeneralStorage.h));
			}
			m_DoLayout = false;
		}
		GeneralStorage.batch.end();
	}
	
	public Command getCommand()
	{
		return m_Command;
	}
	
}
