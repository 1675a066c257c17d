/*
 * Renders the hiding-menu state with the same scene as MenuDraw.
 */
package net.ixreren.draw;

public class HidingMenuDraw
{
	public static void draw()
	{
		MenuDraw.draw();
	}
}
