package dorvoria;

/**
 * Enum-like option list. Only the display text, page and values are kept from the constructor.
 */
public class EnumOption
{
    private String name;
    private EnumOptionValue values[];
    private int page;
    /**
     * A value's index is its place in this array, so reordering changes what each index selects.
     */
    public static final EnumOption BIGGER = new EnumOption("BIGGER", 0, "Bigger", 0, new EnumOptionValue[] {
    	        EnumOptionValue.SIZE_1, EnumOptionValue.SIZE_125, EnumOptionValue.SIZE_15, EnumOptionValue.SIZE_2 });
    public static final EnumOption FILTERED = new EnumOption("FILTERED", 0, "Distance filtered", 0, new EnumOptionValue[] {
        EnumOptionValue.ENABLE, EnumOptionValue.DISABLE
    });
    public static final EnumOption HIDDEN = new EnumOption("HIDDEN", 0, "Detector hidden", 0, new EnumOptionValue[] {
        EnumOptionValue.ENABLE, EnumOptionValue.DISABLE
    });
    public static final EnumOption POSITION = new EnumOption("POSITION", 0, "Detector position", 0, new EnumOptionValue[] {
        EnumOptionValue.RIGHT_MIDDLE, EnumOptionValue.RIGHT_BOTTOM, EnumOptionValue.RIGHT_TOP, EnumOptionValue.LEFT_TOP, EnumOptionValue.LEFT_MIDDLE, EnumOptionValue.LEFT_BOTTOM, EnumOptionValue.CENTER_TOP
    });
    public static final EnumOption VIEW = new EnumOption("VIEW", 0, "Detector view", 0, new EnumOptionValue[] {
        EnumOptionValue.HORIZONTAL, EnumOptionValue.VERTICAL
    });
    public static final int maxPage;
    private static final EnumOption[] VALUES = {BIGGER, FILTERED, HIDDEN, POSITION, VIEW};
    private EnumOption(String enumName, int ordinal, String text, int page, EnumOptionValue values[])
    {
        name = text;
        this.page = page;
        this.values = values;
    }
    public String getText(){
		return name;
    }
    public int getPage(){
    	return page;
    }
    public int getValueNum(){
		return values.length;
    }
    /**
     * Out-of-range indexes fall back to the first value.
     */
    public EnumOptionValue getValue(int i){
    	if (i >= 0 && i < values.length)
    	{
    		return values[i];
    	}
    	else
        {
    		return values[0];
        }
    }
    /**
     * Compares by identity and returns -1 when the value is not listed.
     */
    public int getValue(EnumOptionValue value){
        for (int i = 0; i < values.length; i++){
            if (values[i] == value) return i;
        }
    	return -1;
    }
    public static EnumOption[] values(){
    	// Returns a copy so callers cannot change the shared array.
    	return VALUES.clone();
    }
    static{
    	// This block must stay after VALUES, since static initialisers run in text order and
    	// values() would otherwise return null. Every page is 0 here, so maxPage is 0.
    	int max = 0;
        for (EnumOption option : values()){
            if (max < option.page){
                max = option.page;
            }
        }
        maxPage = max;
    }
}
