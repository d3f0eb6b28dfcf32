package unnamed;

import net.minecraft.client.Minecraft;

/**
 * A bar along which a thumb shows the value; orientation 0 is vertical, 1 horizontal. The value
 * stays within minimum .. maximum - visibleAmount.
 */
public class EllianGuiScrollbar extends EllianGuiButton
{
    int orientation;

    private float minimum;
    private float maximum;
    private float visibleAmount;
    private float value;

    public EllianGuiScrollbar(int id, int x, int y, int width, int height)
    {
        super(id, x, y, width, height, "");
    }

    public void setMinimum(float minimum)
    {
        this.minimum = minimum;
        setValue(value);
    }

    public void setMaximum(float maximum)
    {
        this.maximum = maximum;
        setValue(value);
    }

    public float getMaximum()
    {
        return maximum;
    }

    public void setVisibleAmount(float visibleAmount)
    {
        this.visibleAmount = visibleAmount;
        setValue(value);
    }

    public void setValue(float value)
    {
        // When visibleAmount exceeds maximum - minimum, the upper bound falls below minimum, and
        // Math.max holds the value at minimum.
        this.value = Math.max(minimum, Math.min(maximum - visibleAmount, value));
    }

    public float getValue()
    {
        return value;
    }

    @Override
    public void a(Minecraft mc, int mouseX, int mouseY)
    {
        a(c, d, c + a, d + b, 0x80000000);

        // the thumb covers the visible share of the bar, at least 2 px
        int length = orientation == 0 ? b : a;
        // A floor of 1 avoids dividing by zero when maximum equals minimum.
        float range = Math.max(1f, maximum - minimum);
        int start = (int)((value - minimum) / range * length);
        // E.g. minimum 0, maximum 12, visibleAmount 8 and value 4 on a 96 px bar give start 32 and
        // end 96.
        int end = Math.max(start + 2, (int)((value - minimum + visibleAmount) / range * length));
        if (orientation == 0)
            a(c, d + start, c + a, d + Math.min(b, end), 0xc0c0c0c0);
        else
            a(c + start, d, c + Math.min(a, end), d + b, 0xc0c0c0c0);
    }

    /**
     * A press centres the thumb where the bar was pressed.
     */
    @Override
    public boolean c(Minecraft mc, int mouseX, int mouseY)
    {
        if (!super.c(mc, mouseX, mouseY))
            return false;

        float along = orientation == 0 ? (mouseY - d) / (float)b : (mouseX - c) / (float)a;
        // E.g. minimum 0, maximum 12, visibleAmount 8: a press at the middle asks for 2, and one
        // at the far end asks for 8 and is held at 4.
        setValue(minimum + along * (maximum - minimum) - visibleAmount / 2);
        return true;
    }
}
