/*
 * Builds one page of the detector's option screen and reacts to its buttons. A_ keeps the
 * EnumOption values whose page matches this screen's page. It turns each into an option button
 * holding the detector's stored value, stacks them in a centered column and adds navigation
 * buttons below it. The layout fields it sets are read later by the drawing method, so A_ must run
 * before drawing. a(awa) writes changed options back to the detector and saves them, or passes a
 * new screen, or null, to this.mine.a.
 */
package unnamed;

import dorvoria.DorvoRia;
import dorvoria.EnumOption;

import java.util.ArrayList;

// class representing in-game option screen
public class EllianGuiOptionScreen extends EllianGUIScreenInterface
{
	// pages
	public static final int minimapMenu = 0;
	
	// strings for title
	private static final String[] TITLE_STRING = { "Ellian's Material Detector Options", "Ellian's Material Detector Materials" };
	
	// true detector
	private DorvoRia detector;
	
	// drawing
	private int page;
	private int centerX;
	private int left;
	private int right;
	private int top;
	private int bottom;
	
	// buttons and list
	private ArrayList<EllianGuiOptionButton> buttonList;
	private EllianGuiSimpleButton exitMenu;
	private EllianGuiSimpleButton material;
	private EllianGuiSimpleButton keyconfig;
	
	// constructors
	public EllianGuiOptionScreen(DorvoRia detector)
	{
		this.detector = detector;
		this.buttonList = new ArrayList<EllianGuiOptionButton>();
		this.mine = DorvoRia.game;
	}
	/**
	 * The page is set only here; the public constructor leaves it at the int default 0, which
	 * equals minimapMenu.
	 */
	EllianGuiOptionScreen(DorvoRia detector, int pageNumber)
	{
		this.detector = detector;
		this.buttonList = new ArrayList<EllianGuiOptionButton>();
		this.page = pageNumber;
		this.mine = DorvoRia.game;
	}
	
	public void A_()
	{
		super.initialise();
		
		// set center and clear buttons
		this.centerX = this.width / 2;
		// Both lists are cleared so that calling A_ again rebuilds the buttons instead of adding
		// duplicates.
		this.buttons.clear();
		this.buttonList.clear();
		
		// The font renderer is static and is shared with EllianGuiSimpleButton, so it must be set
		// before any button draws text.
		EllianGUIFontRenderer.ELLIANGUIFONTRENDERER = this.mine.q;
		
		// add option buttons (buttonsList is for easier drawing)
		for (EnumOption enuopt : EnumOption.values())
		{
			// check for options and add options for right page
			if (enuopt.getPage() == this.page)
			{
				EllianGuiOptionButton button = new EllianGuiOptionButton(this.detector, enuopt);
				button.setValue(this.detector.getOption(enuopt));
				this.buttons.add(button);
				this.buttonList.add(button);
			}
		}
		
		// set drawing frames
		this.left = this.width - EllianGuiOptionButton.getWidth() >> 1;
		// Each row is 10 pixels tall. With four buttons and height 240, top is (240 - 40) >> 1 =
		// 100 and bottom is 140.
		this.top = this.height - (this.buttonList.size() * 10) >> 1;
		this.right = this.width + EllianGuiOptionButton.getWidth() >> 1;
		this.bottom = this.height + (this.buttonList.size() * 10) >> 1;
		
		// give frames to buttons
		for (int row = 0; row < this.buttonList.size(); ++row)
		{
			EllianGuiOptionButton butt = this.buttonList.get(row);
			butt.c = this.left;
			// Rows start at top and step down by 10, so row 2 sits at top + 20.
			butt.d = this.top + (row * 10);
		}
		
		// add buttons to options
		if (this.page == 0)
		{
			// add quit button
			this.exitMenu = new EllianGuiSimpleButton(0, this.centerX - 95, (this.bottom + 7), 60, 14, "Exit");
			this.buttons.add(this.exitMenu);
			
			// add material config button
			this.material = new EllianGuiSimpleButton(1, this.centerX - 30, (this.bottom + 7), 60, 14, "Materials");
			this.buttons.add(this.material);
			
			// add key config button
			this.keyconfig = new EllianGuiSimpleButton(2, this.centerX + 35, (this.bottom + 7), 60, 14, "Keys");
			this.buttons.add(this.keyconfig);
		}
		// add exit button
		else if (this.page == 1)
		{
			// add quit button
			this.exitMenu = new EllianGuiSimpleButton(0, this.centerX - 30, (this.bottom + 7), 60, 14, "Back");
			this.buttons.add(this.exitMenu);
		}
	}
	
	protected void a(awa button)
	{
		// The two instanceof checks are independent. An option button click saves to the detector
		// at once.
		if (button instanceof EllianGuiOptionButton)
		{
			EllianGuiOptionButton optionButton = (EllianGuiOptionButton)button;
			this.detector.setOption(optionButton.getOption(), optionButton.getValue());
			this.detector.saveOptions();
		}
		if (button instanceof EllianGuiSimpleButton)
		{
			// The buttons are compared by identity. On page 1, material and keyconfig are never
			// assigned, so those checks cannot match.
			if (button == this.exitMenu)
			{
				// when exit button pushed; going to minimap menu
				if (this.page != EllianGuiOptionScreen.minimapMenu)
				{
					this.mine.a(new EllianGuiOptionScreen(this.detector, EllianGuiOptionScreen.minimapMenu));
				}
				// open in-game screen
				else
				{
					this.mine.a((EllianGuiOptionScreen)null);
				}
			}
			if (button == this.material)
			{
				// This screen is passed along so the new screen keeps a reference to it.
				this.mine.a(new EllianGuiMaterialScreen(this, this.detector));
			}
			if (button == this.keyconfig)
			{
				this.mine.a(new EllianGuiKeyConfigScreen(this, this.detector));
			}
		}
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		// title calculations
		String title = EllianGuiOptionScreen.TITLE_STRING[this.page];
		int stringWidth = EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.a(title);
		int titleLeft = this.width - stringWidth >> 1;
		int titleRight = this.width + stringWidth >> 1;
		
		// draw title
		this.a(titleLeft - 2, this.top - 22, titleRight + 2, this.top - 8, -0x60000000);
		this.a(EllianGUIFontRenderer.ELLIANGUIFONTRENDERER, title, this.centerX, this.top - 19, -1);
		
		// draw backing
		this.a(this.left - 2, this.top - 2, this.right + 2, this.bottom + 1, -0x60000000);
		
		// draw components
		super.a(mouseX, mouseY, partialTicks);
	}
}
