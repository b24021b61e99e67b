package ixvilix.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Material Typography built once at class load from nine system-font text styles.
 */
object AppTypographyHolder {
    // Each size pairs with a taller line height, here 24sp text on 32sp lines. Only size, weight,
    // family and line height are set; every other property takes its default.
    // h6 and subtitle1 are identical, 16sp medium on 24sp, so they look the same.
    // From body1 on the weight is normal, for body1, body2 and caption.
    // Font family, h1, h2, button and overline keep Material defaults; the nine styles fill h3
    // through subtitle2, body1, body2 and caption in order.
    @JvmField
    val TYPOGRAPHY = Typography(
        h3 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, lineHeight = 32.sp),
        h4 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, lineHeight = 30.sp),
        h5 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, lineHeight = 28.sp),
        h6 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, lineHeight = 24.sp),
        subtitle1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, lineHeight = 24.sp),
        subtitle2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default, lineHeight = 20.sp),
        body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, lineHeight = 24.sp),
        body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, lineHeight = 20.sp),
        caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, lineHeight = 18.sp)
    )
}
