package com.brarilia.brarilia.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.brarilia.brarilia.R

/** Every style is built once, when this object loads, and textStyles is shared by all readers. */
object ThemeTypography {
    private val openSans = FontFamily(
        Font(R.font.open_sans_regular, FontWeight.Normal),
        Font(R.font.open_sans_semi_bold, FontWeight.SemiBold),
        Font(R.font.open_sans_bold, FontWeight.Bold),
    )
    private val gilroy = FontFamily(
        Font(R.font.gilroy_bold, FontWeight.Bold),
        Font(R.font.gilroy_extra_bold, FontWeight.ExtraBold),
    )

    // The line height scales with size: 38.4 = 1.2 × 32, 33.6 = 1.2 × 28, 26 = 1.3 × 20, and 19.6
    // and 22.4 = 1.4 × 14 and 16.
    @JvmField
    val textStyles = MdsTypography(
        alternativeL = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = gilroy, lineHeight = 38.4.sp),
        headingL = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = openSans, lineHeight = 33.6.sp),
        headingS = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = openSans, lineHeight = 26.sp),
        textSRegular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = openSans, lineHeight = 19.6.sp),
        textSBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = openSans, lineHeight = 19.6.sp),
        textMRegular = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = openSans, lineHeight = 22.4.sp),
        textMBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = openSans, lineHeight = 22.4.sp),
        textLRegular = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSans, lineHeight = 21.6.sp),
    )
}
