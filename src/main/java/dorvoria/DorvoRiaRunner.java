package dorvoria;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class DorvoRiaRunner
{
    private DorvoRia detector = null;
    private boolean enabled = true;
    private String message = "";
    private int cooldown = 0;
    private boolean isPressed = false;
    private int refreshTimer = 20000;
    private int timer = 0;
    private int messageTimer = 0;
    
    /**
     * If any step throws, the later loads are skipped. If the DorvoRia constructor itself
     * throws, detector stays null.
     */
    public DorvoRiaRunner()
    {
    	try	{
    		detector = new DorvoRia();
    		DorvoRiaConfiguration.loadBlockColors(detector);
    		DorvoRiaConfiguration.loadMaterials(detector);
    		DorvoRiaConfiguration.loadCurrentConf(detector);
    	}
    	catch(Exception e){e.printStackTrace();}
    }

    public boolean OnTickInGame(Minecraft mc)
    {
        if (DorvoRia.game == null) {
        	DorvoRia.game = mc;
        }
        if(enabled && !detector.isHidden()){
            // Each Set method pushes timer past refreshTimer to force a recalculation here.
            if (detector.hasPlayerMoved() || (timer > refreshTimer) || (detector.isVertical() && detector.isDirectionChanged())){ calcMap(); }
        }
        
        // isPressed lets each key act once per press: nothing fires again until none of the four
        // keys is down. Zoom is checked first, so it wins when several keys are held.
        if(!isMenuShowing()){
    	if(Keyboard.isKeyDown(DorvoRia.KEY_ZOOM.getKeyIndex())){
            if (!isPressed)
            {
                SetZoom();
                isPressed = true;
            }
        }
        else if (Keyboard.isKeyDown(DorvoRia.KEY_MATERIAL.getKeyIndex()))
        {
            if (!isPressed)
            {
                SetMaterial();
                isPressed = true;
            }
        }
		else if (Keyboard.isKeyDown(DorvoRia.KEY_MENU.getKeyIndex()))
		{
            if (!isPressed)
            {
    			DorvoRia2MinecraftProxy.displayOptionScreen(detector);
                isPressed = true;
            }
        }
        else if (Keyboard.isKeyDown(DorvoRia.KEY_DIRECTION.getKeyIndex()))
        {
            if (!isPressed)
            {
                SetDirection();
                isPressed = true;
            }
        }
        else {
        	isPressed = false;
        }
        }

        // While a screen is open or debug info is shown, the map is not recalculated or drawn, and
        // keys are ignored.
        if (isMenuShowing()) {
        	enabled = false;
        }
        else {
        	enabled = true;
        }

        DorvoRiaRenderer.getInstance().refreshWindowSize();
        detector.refreshDirection();
        
        // A message stays up for 200 ticks. A new one set meanwhile replaces the text without
        // restarting the count.
        if (!message.equals("") && messageTimer == 0){
        	messageTimer = 200;
        }
        if (messageTimer > 0){
        	messageTimer--;
        }
        if (cooldown > 0){
        	cooldown--;
        }
        if (messageTimer == 0 && !message.equals("")){
        	message = "";
        }
        if (!(!enabled || detector.isHidden()))
        {
            renderMap();
            if (messageTimer > 0) {
            	DorvoRia2MinecraftProxy.write(message, 20, 20, 0xffffff);
            }
            // Undoes the renderer's state changes. The message is written before this.
            GL11.glDepthMask(true);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        return true;
    }

    /**
     * calcMap and renderMap share this runner's monitor, so they never overlap through it.
     */
    private synchronized void calcMap() {
    	DorvoRiaCalculator.getInstance().mapCalcDetector(detector);
    }

    private boolean isMenuShowing(){
		if (DorvoRia2MinecraftProxy.getMenu() == null && !DorvoRia2MinecraftProxy.showDebugInfo()) {
			return false;
		}
		return true;
    }

    private synchronized void renderMap(){
        DorvoRiaRenderer.getInstance().renderMap(detector);
    }

    /**
     * cooldown blocks another change for 20 ticks after one is made.
     */
    private void SetDirection() {
		if (cooldown>0) {
			return;
		}
		if (detector.isVertical()) {
			detector.setVertical(false);
			message = "Detection direction: Horizontal";
		}
		else {
			detector.setVertical(true);
			message = "Detection direction: Vertical";
		}
		timer = refreshTimer+1;
		DorvoRiaConfiguration.writeCurrentConf(detector);
		cooldown = 20;
    }

	private void SetMaterial() {
		if (cooldown>0) {
			return;
		}
		detector.changeMaterial();
		message = "Material: "+detector.getCurrentMaterialName();
		timer = refreshTimer+1;
		DorvoRiaConfiguration.writeCurrentConf(detector);
		cooldown = 20;
	}

	/**
	 * Cycles 0, 2, 1, shown as 4x, 1x, 2x. Any other value changes nothing, but it still saves and
	 * forces a refresh.
	 */
	private void SetZoom() {
		if (cooldown>0) {
			return;
		}
		if (detector.getZoom() == 0) {
			detector.setZoom(2);
			message = "Zoom Level: (1.0x)";
		}
		else if (detector.getZoom() == 2) {
			detector.setZoom(1);
			message = "Zoom Level: (2.0x)";
		}
		else if (detector.getZoom() == 1) {
			detector.setZoom(0);
			message = "Zoom Level: (4.0x)";
		}
		timer = refreshTimer+1;
		DorvoRiaConfiguration.writeCurrentConf(detector);
		cooldown = 20;
	}
}
