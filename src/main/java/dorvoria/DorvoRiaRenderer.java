package dorvoria;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/**
 * Draws the round map, compass letters, labels and vein markers with direct GL calls. One instance
 * is shared through getInstance(), and the images are loaded once when it is first made.
 */
public class DorvoRiaRenderer
{
    private static DorvoRiaRenderer renderer = null;
    private float bigger = 1f;
    private float direction = 0;
    private int posX = 2;
    private int posY = 1;
    private int mapTexture = 0;
    private int scHeight;
    private int scWidth;
    private int zoom = 1;
    private BufferedImage IMG_aboveabove;
    private BufferedImage IMG_above;
    private BufferedImage IMG_mat_Vroundmap;
    private BufferedImage IMG_mat_roundmap;
    private BufferedImage IMG_belowbelow;
    private BufferedImage IMG_below;
    private BufferedImage IMG_same;

    public static DorvoRiaRenderer getInstance(){
    	if(renderer == null){
    		renderer = new DorvoRiaRenderer();
    	}
    	return renderer;
    }

    private DorvoRiaRenderer(){
    	IMG_aboveabove = readImage("/dorvoria/aboveabove.png");
    	IMG_above = readImage("/dorvoria/above.png");
    	IMG_mat_Vroundmap = readImage("/dorvoria/mat_Vroundmap.png");
    	IMG_mat_roundmap = readImage("/dorvoria/mat_roundmap.png");
    	IMG_belowbelow = readImage("/dorvoria/belowbelow.png");
    	IMG_below  = readImage("/dorvoria/below.png");
    	IMG_same = readImage("/dorvoria/same.png");
	}

    /**
     * Each label gets its own push/pop so the half scale and its offset do not add up across
     * labels. At scale 0.5 every coordinate is doubled, hence scWidth*2 and a radius of 64, which
     * is bigger*32 on screen.
     */
    private void drawDirections(DorvoRia detector)
    {
        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        // W, N, E and S sit on the circle at direction-90, direction, direction+90 and
        // direction+180, so the ring turns with the player.
        GL11.glTranslated(bigger*64.0D*Math.sin(Math.toRadians(-(direction-90D))), bigger*64.0D*Math.cos(Math.toRadians(-(direction-90D))), 0.0D);
        DorvoRia2MinecraftProxy.write("W", (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(bigger*64.0D*Math.sin(Math.toRadians(-direction)), bigger*64.0D*Math.cos(Math.toRadians(-direction)), 0.0D);
        DorvoRia2MinecraftProxy.write("N", (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(bigger*64.0D*Math.sin(Math.toRadians(-(direction+90D))), bigger*64.0D*Math.cos(Math.toRadians(-(direction+90D))), 0.0D);
        DorvoRia2MinecraftProxy.write("E", (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(bigger*64.0D*Math.sin(Math.toRadians(-(direction+180D))), bigger*64.0D*Math.cos(Math.toRadians(-(direction+180D))), 0.0D);
        DorvoRia2MinecraftProxy.write("S", (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(bigger*64.0D*Math.sin(Math.toRadians(+0D))-12, bigger*64.0D*Math.cos(Math.toRadians(+0D))+7, 0.0D);
        String str = "Zoom ";
        // zoom 2, 1 and 0 read as 1x, 2x and 4x. Any other value leaves just "Zoom ".
        if (zoom == 2) str = str+"1x";
        else if (zoom == 1) str = str+"2x";
        else if (zoom == 0) str = str+"4x";
        DorvoRia2MinecraftProxy.write(str, (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(bigger*64.0D*Math.sin(Math.toRadians(+180D))-12, bigger*64.0D*Math.cos(Math.toRadians(+180D))-10, 0.0D);
        if (!detector.isVertical()) DorvoRia2MinecraftProxy.write(detector.getCurrentMaterialName(), (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        else DorvoRia2MinecraftProxy.write("V mode", (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glScalef(0.5F, 0.5F, 1.0F);
        GL11.glTranslated(bigger*64.0D*Math.sin(Math.toRadians(+0D))+28, bigger*64.0D*Math.cos(Math.toRadians(+0D))-5, 0.0D);
        DorvoRia2MinecraftProxy.write("Menu="+DorvoRia.KEY_MENU.getKeyName(), (int)((scWidth*2) - (bigger*66F)), (int)(bigger*70F), 0xffffff);
        GL11.glPopMatrix();
    }

    private void drawMap()
    {
        // The corners of a square bigger*64 wide whose right edge is scWidth and whose top is 5 px
        // down. With bigger 1.5 and scWidth 395 it spans x 299 to 395 and y 5 to 101.
        DorvoRia2MinecraftProxy.ldrawthree(scWidth-(bigger*64.0D), bigger*64.0D+5.0D, 1.0D, 0.0D, 1.0D);
        DorvoRia2MinecraftProxy.ldrawthree(scWidth, bigger*64.0D+5.0D, 1.0D, 1.0D, 1.0D);
        DorvoRia2MinecraftProxy.ldrawthree(scWidth, 5D, 1.0D, 1.0D, 0.0D);
        DorvoRia2MinecraftProxy.ldrawthree(scWidth-(bigger*64.0D), 5D, 1.0D, 0.0D, 0.0D);
    }

    private void drawRound(DorvoRia detector)
    {
        try	{
        	DorvoRia2MinecraftProxy.disp(DorvoRia2MinecraftProxy.img(detector.isVertical()? IMG_mat_Vroundmap : IMG_mat_roundmap));
        	DorvoRia2MinecraftProxy.drawPre();
            drawMap();
            DorvoRia2MinecraftProxy.drawPost();
        }
        catch (Exception e){	e.printStackTrace();}
    }

    /**
     * Returns null when the resource is missing or cannot be decoded. A failure on close is
     * ignored, so an image that was already decoded is still returned.
     */
    private static BufferedImage readImage(String stream){
    	InputStream in = DorvoRiaRenderer.class.getResourceAsStream(stream);
    	if (in == null) return null;
        BufferedImage bufferedimage = null;
        try
        {
            bufferedimage = ImageIO.read(in);
        }
		catch (IOException e1)
		{
            e1.printStackTrace();
		}
        try	{
        	in.close();
        }
        catch (Exception e)	{}
    	return bufferedimage;
    }

    /**
     * scWidth is kept 5 px short so the map, anchored at scWidth, sits 5 px from the right edge,
     * matching the 5 px top margin.
     */
    public void refreshWindowSize()
    {
        scWidth = DorvoRia2MinecraftProxy.getWidth();
        scHeight = DorvoRia2MinecraftProxy.getHeight();
                scWidth -= 5;
    }

    /**
     * posX 2 keeps the map at the right, 1 centres it and 0 moves it left; posY 0, 1 and 2 mean
     * top, middle and bottom. Other values keep x 0 and y 5. With scWidth 395, scHeight 240 and
     * bigger 1: posX 1 gives (int)(-165.5)+5 = -160, posX 0 gives -331+7 = -324, posY 1 gives
     * 120-32-5 = 83.
     */
    public void renderMap(DorvoRia detector)
    {
        float x = 0F;
        if (posX == 2) x = 0F;
        else if (posX == 1) x = ((int)(-scWidth*0.5 + (bigger*32F)))+5;
        else if (posX == 0) x = ((int)(-scWidth + (2F*bigger*32F)))+7;

        float y = 5F;
        if (posY == 0) y = 5F;
        else if (posY == 1) y = ((int)((scHeight/2) - (bigger*32F)))-5;
        else if (posY == 2) y = ((int)(scHeight - (2F*bigger*32F)))-12;

        // The runner restores depth test, depth writes and blending after this returns.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDepthMask(false);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        if (!detector.isHidden())
        {
        	// mapTexture stays 0 until the first texture is made, so this call is skipped on the
        	// first frame.
        	if(mapTexture != 0){
        		DorvoRia2MinecraftProxy.deleteTexture(mapTexture);
        	}
        	GL11.glPushMatrix();
        	GL11.glTranslatef(x, y, 0.0F);
            if(bigger != 1){
            	mapTexture = DorvoRia2MinecraftProxy.tex(zoom(detector.getMapImage(zoom),bigger));
            }
            else{
            	mapTexture = DorvoRia2MinecraftProxy.tex(detector.getMapImage(zoom));
            }
            // Rotates about the map centre (scWidth - bigger*32, bigger*32+5). The horizontal view
            // turns with direction+90, and the vertical view is fixed at 180.
            if(!detector.isVertical()){
            	GL11.glTranslatef(scWidth - (bigger*32F), bigger*32F+5F, 0.0F);
            	GL11.glRotatef(direction + 90F, 0.0F, 0.0F, 1.0F);
            	GL11.glTranslatef(-(scWidth - (bigger*32F)), -(bigger*32F+5F), 0.0F);
            }
            else{
            	GL11.glTranslatef(scWidth - (bigger*32F), bigger*32F+5F, 0.0F);
            	GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
            	GL11.glTranslatef(-(scWidth - (bigger*32F)), -(bigger*32F+5F), 0.0F);
            }
            if (zoom == 0) GL11.glTranslatef(-1.1F,-0.8F, 0.0F);
            else GL11.glTranslatef(-0.5F,-0.5F, 0.0F);
			    DorvoRia2MinecraftProxy.drawPre();
		        drawMap();
			    DorvoRia2MinecraftProxy.drawPost();
            GL11.glPopMatrix();

            GL11.glColor3f(1.0F, 1.0F, 1.0F);

            // This offset is outside any push/pop, so it must stay paired with the
            // glTranslatef(-x, -y) at the end of the block.
            GL11.glTranslatef(x, y, 0.0F);
            drawRound(detector);
            drawDirections(detector);

            for (Vein vein : DorvoRiaCalculator.getInstance().getVeins().values())
            {
                int wayX = DorvoRia2MinecraftProxy.xCoord() - vein.getX();
                int wayZ = DorvoRia2MinecraftProxy.yCoord() - vein.getZ();

                // wayX and wayZ point from the vein to the player. hypot is the distance divided
                // by 2^zoom/2, so a vein 10 blocks away plots at 20 with zoom 0, 10 with zoom 1
                // and 5 with zoom 2.
                float locate = (float)Math.toDegrees(Math.atan2(wayX,wayZ));
                double hypot = Math.sqrt((wayX*wayX)+(wayZ*wayZ)) / (Math.pow(2d,zoom)/2D);
                double radius = bigger*31D;
                // veins outside the round map are not drawn; a marker is drawn hypot*bigger from
                // the centre
                if (hypot*bigger >= radius ) continue;

                try
                {
                	GL11.glPushMatrix();
                    GL11.glColor3f(1.0F, 1.0F, 1.0F);
                    // Marker by vertical offset: over 10 aboveabove, over 0 up to 10 above, 0
                    // same, below 0 down to -10 below, under -10 belowbelow.
                    if (vein.getDirection() > 0) {
                        if(vein.getDirection() > 10){
        					DorvoRia2MinecraftProxy.disp(DorvoRia2MinecraftProxy.img(IMG_aboveabove));
                    	}
                    	else{
                    		DorvoRia2MinecraftProxy.disp(DorvoRia2MinecraftProxy.img(IMG_above));
                    	}
                    }
                    else if (vein.getDirection() < 0){
                    	if(vein.getDirection() < -10){
                    		DorvoRia2MinecraftProxy.disp(DorvoRia2MinecraftProxy.img(IMG_belowbelow));
                    	}
                    	else{
                    		DorvoRia2MinecraftProxy.disp(DorvoRia2MinecraftProxy.img(IMG_below));
                    	}
                    }
                    else {
                    	DorvoRia2MinecraftProxy.disp(DorvoRia2MinecraftProxy.img(IMG_same));
                    }

                    // These seven steps leave a pure translation of length hypot*bigger at angle
                    // -locate+direction+180, with no rotation left over, so the marker stays
                    // upright. In vertical view the marker is drawn without an offset.
                    if (!detector.isVertical()){
    	                GL11.glTranslatef(scWidth - (bigger*32F), bigger*32F+5F, 0.0F);
    	                GL11.glRotatef(-locate + direction + 180F, 0.0F, 0.0F, 1.0F);
    	                GL11.glTranslated(0.0D, -hypot*bigger, 0.0D);
    	                GL11.glRotatef(-(-locate + direction + 180F), 0.0F, 0.0F, 1.0F);
    	                GL11.glTranslated(0.0D, hypot*bigger, 0.0D);
    	                GL11.glTranslatef(-(scWidth - (bigger*32F)), -(bigger*32F+5F), 0.0F);
    	                GL11.glTranslated(0.0D, -hypot*bigger, 0.0D);
                    }
    	            DorvoRia2MinecraftProxy.drawPre();
    		        drawMap();
    		        DorvoRia2MinecraftProxy.drawPost();
                }
                catch (Exception e){e.printStackTrace();}
                finally {GL11.glPopMatrix();}
            }

            GL11.glTranslatef(-x, -y, 0.0F);
        }
    }

    public void setBigger(float bigger)
    {
        this.bigger = bigger;
    }
    public float getBigger(){
    	return bigger;
    }

    public void setDirection(float direction)
    {
        this.direction = direction;
    }

    public void setScHeight(int scHeight)
    {
        this.scHeight = scHeight;
    }

    public void setScWidth(int scWidth)
    {
        this.scWidth = scWidth;
    }

    public void setXPosition(int x)
    {
        posX = x;
    }

    public void setYPosition(int y)
    {
        posY = y;
    }

    /**
     * 0, 1 and 2 show as 4x, 2x and 1x. The value selects the map image and scales vein distances.
     */
    public void setZoom(int zoom)
    {
        this.zoom = zoom;
    }
    /**
     * Nearest-neighbour enlargement. Here zoom is the bigger factor, not the zoom field. Sizes are
     * truncated: 64 px becomes 80 at 1.25 and 96 at 1.5. Null input gives null.
     */
    private BufferedImage zoom( BufferedImage bi, double zoom) {
      if (bi==null) return null;
      BufferedImage biNew = new BufferedImage ((int)(bi.getWidth () * zoom), (int) (bi.getHeight () * zoom), bi.getType ());
      for (int it=0; it<biNew.getWidth (); it++) {
          for (int jt=0; jt<biNew.getHeight (); jt++) {
              biNew.setRGB (it,jt, bi.getRGB ((int)(it/zoom),(int)(jt/zoom)));
          }
        }
      return biNew;
    }
    private String position = "RIGHT_MIDDLE";
    public String getPosition(){
		return position;
    }
    /**
     * An unknown name is still stored in position but leaves posX and posY unchanged.
     * getInstance() is this same shared object.
     */
    public void updatePosition(String pos){
    	position = pos;
    	if(pos.equals("RIGHT_MIDDLE")){
			DorvoRiaRenderer.getInstance().setXPosition(2);
	        DorvoRiaRenderer.getInstance().setYPosition(1);
	    }
    	else if(pos.equals("RIGHT_TOP")){
	        DorvoRiaRenderer.getInstance().setXPosition(2);
	        DorvoRiaRenderer.getInstance().setYPosition(0);
    	}
    	else if(pos.equals("RIGHT_BOTTOM")){
	        DorvoRiaRenderer.getInstance().setXPosition(2);
	        DorvoRiaRenderer.getInstance().setYPosition(2);
    	}
    	else if(pos.equals("LEFT_MIDDLE")){
    		DorvoRiaRenderer.getInstance().setXPosition(0);
    		DorvoRiaRenderer.getInstance().setYPosition(1);
    	}
    	else if(pos.equals("LEFT_TOP")){
    		DorvoRiaRenderer.getInstance().setXPosition(0);
    		DorvoRiaRenderer.getInstance().setYPosition(0);
    	}
    	else if(pos.equals("LEFT_BOTTOM")){
    		DorvoRiaRenderer.getInstance().setXPosition(0);
    		DorvoRiaRenderer.getInstance().setYPosition(2);
    	}
    	else if(pos.equals("CENTER_TOP")){
    		DorvoRiaRenderer.getInstance().setXPosition(1);
    		DorvoRiaRenderer.getInstance().setYPosition(0);
    	}
    }
}
