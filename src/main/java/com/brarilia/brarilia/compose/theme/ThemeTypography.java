package com.brarilia.brarilia.compose.theme;

import androidx.compose.ui.text.font.a0;
import androidx.compose.ui.text.font.m;
import androidx.compose.ui.text.font.t;
import androidx.compose.ui.text.s0;

import com.facebook.appevents.cloudbridge.c;
import com.facebook.appevents.iap.u;
import com.facebook.appevents.ml.f;
import com.brarilia.brarilia.R;

/**
 * Every style is built once, when this class loads, and textStyles is shared by all readers.
 */
public abstract class ThemeTypography {
    public static final MdsTypography textStyles;

    static {
        long size14 = c.y(14);
        long size16 = c.y(16);
        long size17 = c.y(17);
        long size20 = c.y(20);
        long size28 = c.y(28);
        long size32 = c.y(32);
        // Each font file is paired with the same t constant its styles pass below. For example,
        // t.i goes with open_sans_semi_bold and semiBold17.
        a0[] openSansFonts = {f.b(R.font.open_sans_regular, t.g, 12), f.b(R.font.open_sans_semi_bold, t.i, 12), f.b(R.font.open_sans_bold, t.j, 12)};
        m openSans = u.d(openSansFonts);
        m gilroy = u.d(f.b(R.font.gilroy_bold, t.j, 12), f.b(R.font.gilroy_extra_bold, t.k, 12));
        // The value after the zeros scales with size: 38.4 = 1.2 × 32, 33.6 = 1.2 × 28, 26 = 1.3 ×
        // 20, and 19.6 and 22.4 = 1.4 × 14 and 16.
        s0 gilroyBold32 = new s0(0L, size32, t.j, gilroy, 0L, 0, c.x(38.4), 16646105);
        s0 bold28 = new s0(0L, size28, t.j, openSans, 0L, 0, c.x(33.6), 16646105);
        s0 bold20 = new s0(0L, size20, t.j, openSans, 0L, 0, c.y(26), 16646105);
        s0 bold14 = new s0(0L, size14, t.j, openSans, 0L, 0, c.x(19.6), 16646105);
        s0 regular16 = new s0(0L, size16, t.g, openSans, 0L, 0, c.x(22.4), 16646105);
        s0 bold16 = new s0(0L, size16, t.j, openSans, 0L, 0, c.x(22.4), 16646105);
        s0 regular14 = new s0(0L, size14, t.g, openSans, 0L, 0, c.x(19.6), 16646105);
        s0 semiBold17 = new s0(0L, size17, t.i, openSans, 0L, 0, c.x(21.6), 16646105);
        // Arguments follow MdsTypography's parameter order, so regular14 comes before bold14 here.
        textStyles = new MdsTypography(gilroyBold32, bold28, bold20, regular14, bold14, regular16, bold16, semiBold17);
    }
}
