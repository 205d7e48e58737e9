/*
 * Shared constants: inventory sizes in slots (45 is five rows of nine, 27 is three), the config
 * version checked by ConfigManager, and the placeholders HomeInventory replaces in bed texts.
 */
package de.lordavo.bunnyhomes;

public final class Const
{
    public static final int HOME_INV_SIZE = 45;
    public static final int CONFIRM_INV_SIZE = 27;
    public static final int CURRENT_VERSION = 1;

    private Const() {}

    public static class Placeholder
    {
        public static final String HOME_NAME = "%HOME_NAME%";
        public static final String WORLD_NAME = "%WORLD_NAME%";
        public static final String LOC_X = "%LOC_X%";
        public static final String LOC_Y = "%LOC_Y%";
        public static final String LOC_Z = "%LOC_Z%";
    }
}
