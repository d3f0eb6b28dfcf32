package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the mod loader: it keeps the in-game hooks and runs them once a frame. */
public class ModLoader
{
    private static final List<BaseMod> inGameHooks = new ArrayList<BaseMod>();

    /**
     * clock is ignored here; ModLoader runs a clocked hook only once per game tick.
     */
    public static void setInGameHook(BaseMod mod, boolean enable, boolean clock)
    {
        inGameHooks.remove(mod);
        if (enable)
        {
            inGameHooks.add(mod);
        }
    }

    public static void runInGameHooks(Minecraft game)
    {
        for (BaseMod mod : inGameHooks)
        {
            mod.onTickInGame(0f, game);
        }
    }
}
