/*
 * Creates a DorvoRiaRunner and registers with ModLoader for in-game ticks, so each onTickInGame
 * call forwards the game to the runner.
 */
package unnamed;

import dorvoria.DorvoRiaRunner;

import net.minecraft.client.Minecraft;

public final class mod_DorvoRia extends BaseMod
{
	private DorvoRiaRunner runner = null;
	
	public mod_DorvoRia()
	{
		try
		{
			// detector set up
			if (this.runner == null)
			{
				this.runner = new DorvoRiaRunner();
			}
			
			// hooks
			ModLoader.setInGameHook(this, true, false);
		}
		catch (Exception e)
		{
			// The exception is printed and not rethrown, so construction still finishes.
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTickInGame(float tick, Minecraft game)
	{
		// update detector and draw results
		this.runner.OnTickInGame(game);
		return true;
	}

	@Override
	public String getVersion()
	{
		return "V2.1 [1.5]";
	}

	@Override
	public void load()
	{
		// nothing in load
	}
}
