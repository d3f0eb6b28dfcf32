/*
 * Base screen that copies four inherited values into named fields. initialise copies them again,
 * so values taken at construction are refreshed before layout, as A_ in the key screen does.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

public abstract class EllianGUIScreenInterface extends axl
{
    protected Minecraft mine = f;
    protected int width = g;
    protected int height = h;
    protected List buttons = i;

    public EllianGUIScreenInterface()
    {
    }

    protected void initialise()
    {
        width = g;
        height = h;
        buttons = i;
        mine = f;
    }
}
