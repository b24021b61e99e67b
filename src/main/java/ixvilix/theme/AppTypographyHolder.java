package ixvilix.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Material Typography built once at class load from nine system-font text styles.
 */
public abstract class AppTypographyHolder {
    public static final Typography TYPOGRAPHY;

    static {
        FontFamily.Companion companion = FontFamily.Companion;
        SystemFontFamily family = companion.getDefault();
        FontWeight.Companion companion1 = FontWeight.Companion;
        FontWeight medium = companion1.getMedium();
        // getSp returns a TextUnit packed in a long; each size pairs with a taller line height,
        // here 24sp text on 32sp lines.
        long sp = TextUnitKt.getSp(24);
        long sp1 = TextUnitKt.getSp(32);
        // Mask 16646105 leaves bits 1, 2, 5 and 17 clear, so only size, weight, family and line
        // height are used; every other argument takes its default.
        TextStyle style = new TextStyle(0L, sp, medium, null, null, family, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp1, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family1 = FontFamily.Companion.getDefault();
        FontWeight medium1 = companion1.getMedium();
        long sp2 = TextUnitKt.getSp(20);
        long sp3 = TextUnitKt.getSp(30);
        TextStyle style1 = new TextStyle(0L, sp2, medium1, null, null, family1, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp3, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family2 = FontFamily.Companion.getDefault();
        FontWeight medium2 = companion1.getMedium();
        long sp4 = TextUnitKt.getSp(18);
        long sp5 = TextUnitKt.getSp(28);
        TextStyle style2 = new TextStyle(0L, sp4, medium2, null, null, family2, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp5, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family3 = FontFamily.Companion.getDefault();
        FontWeight medium3 = companion1.getMedium();
        long sp6 = TextUnitKt.getSp(16);
        long sp7 = TextUnitKt.getSp(24);
        // style3 and style4 are identical, 16sp medium on 24sp, so h6 and subtitle1 look the same.
        TextStyle style3 = new TextStyle(0L, sp6, medium3, null, null, family3, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp7, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family4 = FontFamily.Companion.getDefault();
        FontWeight medium4 = companion1.getMedium();
        long sp8 = TextUnitKt.getSp(16);
        long sp9 = TextUnitKt.getSp(24);
        TextStyle style4 = new TextStyle(0L, sp8, medium4, null, null, family4, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp9, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family5 = FontFamily.Companion.getDefault();
        FontWeight medium5 = companion1.getMedium();
        long sp10 = TextUnitKt.getSp(14);
        long sp11 = TextUnitKt.getSp(20);
        TextStyle style5 = new TextStyle(0L, sp10, medium5, null, null, family5, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp11, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family6 = FontFamily.Companion.getDefault();
        // From here on the weight is normal, for body1, body2 and caption.
        FontWeight normal = companion1.getNormal();
        long sp12 = TextUnitKt.getSp(16);
        long sp13 = TextUnitKt.getSp(24);
        TextStyle style6 = new TextStyle(0L, sp12, normal, null, null, family6, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp13, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family7 = FontFamily.Companion.getDefault();
        FontWeight normal1 = companion1.getNormal();
        long sp14 = TextUnitKt.getSp(14);
        long sp15 = TextUnitKt.getSp(20);
        TextStyle style7 = new TextStyle(0L, sp14, normal1, null, null, family7, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp15, null, null, null, 0, 0, null, 16646105, null);
        SystemFontFamily family8 = FontFamily.Companion.getDefault();
        FontWeight normal2 = companion1.getNormal();
        long sp16 = TextUnitKt.getSp(12);
        long sp17 = TextUnitKt.getSp(18);
        TextStyle style8 = new TextStyle(0L, sp16, normal2, null, null, family8, null, 0L, null, null, null, 0L, null, null, null, 0, 0, sp17, null, null, null, 0, 0, null, 16646105, null);
        // Mask 10247 sets bits 0, 1, 2, 11 and 13, so font family, h1, h2, button and overline
        // keep Material defaults; the nine styles fill h3 through subtitle2, body1, body2 and
        // caption in order.
        TYPOGRAPHY = new Typography(null, null, null, style, style1, style2, style3, style4, style5, style6, style7, null, style8, null, 10247, null);
    }
}
