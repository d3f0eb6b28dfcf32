package unnamed;

import dorvoria.DorvoRia;
import dorvoria.EnumOption;
import dorvoria.EnumOptionValue;

import net.minecraft.client.Minecraft;

// one option row: the option's text on the left, its value on the right
public class EllianGuiOptionButton extends EllianGuiButton
{
	// width of every option row and of its value area
	private static final int WIDTH = 180;
	/**
	 * The value area is the right 80 px of the row; its text is centred 40 px in from the row's
	 * right end.
	 */
	private static final int VALUE_WIDTH = 80;
	
	private EnumOption option;
	private EnumOptionValue value;
	
	public EllianGuiOptionButton(DorvoRia detector, EnumOption option)
	{
		super(0, 0, 0, WIDTH, 9, option.getText());
		this.option = option;
	}
	
	public static int getWidth()
	{
		return WIDTH;
	}
	
	public EnumOption getOption()
	{
		return this.option;
	}
	
	public EnumOptionValue getValue()
	{
		return this.value;
	}
	
	public void setValue(EnumOptionValue value)
	{
		this.value = value;
	}
	
	/**
	 * setValue must have run before the first draw, which reads the value's colour and text.
	 */
	@Override
	public void a(Minecraft mc, int mouseX, int mouseY)
	{
		boolean hover = mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;
		b(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, this.option.getText(), c, d + 1, hover ? -1 : -4144960);
		a(c + a - VALUE_WIDTH, d, c + a, d + b, hover ? 0x66FFFFFF : this.value.color);
		a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, this.value.text(), c + a - VALUE_WIDTH / 2, d + 1, -1);
	}
	
	// a press moves to the next value; past the last, or from a value not listed, to the first
	@Override
	public boolean c(Minecraft mc, int mouseX, int mouseY)
	{
		// Only a press the base button accepts moves the value.
		if (!super.c(mc, mouseX, mouseY))
		{
			return false;
		}
		this.value = this.option.getValue(this.option.getValue(this.value) + 1);
		return true;
	}
}
