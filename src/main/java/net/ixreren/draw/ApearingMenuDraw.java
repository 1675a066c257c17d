/*
 * Renders the appearing-menu state with the plain menu scene from MenuDraw.
 */
package net.ixreren.draw;

public class ApearingMenuDraw
{

	public static void draw()
	{
		MenuDraw.draw();	
	}
}
