package ixvilix.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemePalette {
    /**
     * Color reads the long as packed 0xAARRGGBB; any value below 4278190080 (0xFF000000) is not
     * fully opaque.
     */
    public static final long Palette01 = ColorKt.Color(4278208345L);
    public static final long Palette02 = ColorKt.Color(4294967295L);
    public static final long Palette03 = ColorKt.Color(4292997355L);
    public static final long Palette04 = ColorKt.Color(4282229624L);
    public static final long Palette05 = ColorKt.Color(4294965215L);
    public static final long Palette06 = ColorKt.Color(4293651440L);
    public static final long Palette07 = ColorKt.Color(4292401372L);
    public static final long Palette08 = ColorKt.Color(4290559168L);
    public static final long Palette09 = ColorKt.Color(4289638066L);
    public static final long Palette10 = ColorKt.Color(4287532691L);
    public static final long Palette11 = ColorKt.Color(4285295728L);
    public static final long Palette12 = ColorKt.Color(4283716694L);
    public static final long Palette13 = ColorKt.Color(4280558630L);
    /**
     * The single translucent entry: 1342177280 is 0x50000000, alpha 0x50 with zero color channels.
     */
    public static final long Palette14 = ColorKt.Color(1342177280);
    public static final long Palette15 = ColorKt.Color(4294831615L);
    public static final long Palette16 = ColorKt.Color(4293327871L);
    public static final long Palette17 = ColorKt.Color(4278428103L);



    /**
     * Only Palette06 has a getter; the fields themselves are public.
     */
    public static final long getPalette06() {
        return Palette06;
    }
}
