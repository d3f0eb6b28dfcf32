package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for the mod loader's base of every mod. */
public abstract class BaseMod
{
    public abstract void load();

    public abstract String getVersion();

    public boolean onTickInGame(float tick, Minecraft game)
    {
        return false;
    }
}
