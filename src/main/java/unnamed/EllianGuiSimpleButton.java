/*
 * Draws a button as a filled rectangle with its label centered in it, and draws nothing while h is
 * false. The fill color changes when the mouse lies inside the rectangle.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class EllianGuiSimpleButton extends EllianGuiButton
{
	public EllianGuiSimpleButton(int buttonID, int x, int y, int width, int height, String name)
	{
		super(buttonID, x, y, width, height, name);
	}
	
	public void a(Minecraft mine, int mouseX, int mouseY)
	{
		if (!h)
		{
			return;
		}
		
		// The bounds are half-open, so a mouse at exactly c + a or d + b counts as outside.
		boolean buttonHovered = mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;
		int argb = buttonHovered && h ? -0x3799999A : -0x60000000;
		
		a(c, d, c + a, d + b, argb);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, e, c + (a / 2), d + ((b - 8) / 2), h ? -1 : -0x7F7F80);
	}
}
