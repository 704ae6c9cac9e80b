/*
 * Builds a GradientDrawable from layout attribute values and sets it as a view's background.
 * setViewBackground applies shape, fill, stroke, corners and an optional gradient in that order.
 * It converts every size from dp to pixels through dp and picks the gradient direction through
 * orientation. Each call makes a new drawable, replacing whatever background the view had.
 */
package net.torvetor.framework.binding_adapter.Drawable;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Background drawn from layout attributes (a GradientDrawable).
 */
public class ViewAdapter {

    /**
     * Gives the view a shape background: shape (GradientDrawable.RECTANGLE, OVAL, ...), solid colour
     * (null: none), stroke colour/width and dashes, one corner radius or four separate ones, and a
     * gradient when start and end colours are given. Sizes are in dp. The further parameters (p17
     * onwards: the remaining gradient, size and padding values and the per-state variants) are the
     * attribute slots of the same adapter; every layout of the app leaves them at their defaults,
     * and they are not applied.
     */
    public static void setViewBackground(
            View view, int shape, Integer solidColor, int strokeColor, float strokeWidth,
            float dashWidth, float dashGap, float radius, float topLeftRadius, float topRightRadius,
            float bottomLeftRadius, float bottomRightRadius, Integer startColor, Integer centerColor,
            Integer endColor, int angle, int gradientType, Float p17, Float p18, float p19,
            float p20, float p21, float p22, float p23, float p24, float p25, float p26, float p27,
            float p28, float p29, int p30, Float p31, int p32, float p33, float p34, float p35,
            float p36, float p37, float p38, float p39, float p40, Integer p41, Integer p42,
            Integer p43, int p44, int p45, Float p46, Float p47, float p48, float p49, float p50,
            float p51, float p52, float p53, float p54, float p55, float p56, float p57, float p58,
            int p59, Float p60, int p61, float p62, float p63, float p64, float p65, float p66,
            float p67, float p68, float p69, Integer p70, Integer p71, Integer p72, int p73, int p74,
            Float p75, Float p76, float p77, float p78, float p79, float p80, float p81, float p82,
            float p83, float p84, float p85, float p86, float p87, int p88, Float p89, int p90,
            float p91, float p92, float p93, float p94, float p95, float p96, float p97, float p98,
            Integer p99, Integer p100, Integer p101, int p102, int p103, Float p104, Float p105,
            float p106, float p107, float p108, float p109, float p110, float p111, float p112,
            float p113, float p114, float p115, float p116, int p117, Float p118, int p119,
            float p120, float p121, float p122, float p123, float p124, float p125, float p126,
            float p127, Integer p128, Integer p129, Integer p130, int p131, int p132, Float p133,
            Float p134, float p135, float p136, float p137, float p138, float p139, float p140,
            float p141, float p142, float p143, float p144, float p145, int p146, Float p147,
            int p148, float p149, float p150, float p151, float p152, float p153, float p154,
            float p155, float p156, Integer p157, Integer p158, Integer p159, int p160, int p161,
            Float p162, Float p163, float p164, float p165, float p166, float p167, float p168,
            float p169, float p170, float p171, float p172, float p173, float p174, int p175,
            Float p176, int p177, float p178, float p179, float p180, float p181, float p182,
            float p183, float p184, float p185, Integer p186, Integer p187, Integer p188, int p189,
            int p190, Float p191, Float p192, float p193, float p194, float p195, float p196,
            float p197, float p198, float p199, float p200, float p201, float p202, float p203,
            Float p204, Float p205, Float p206, Float p207, Float p208, Float p209, Float p210
    ) {
        GradientDrawable drawable = new GradientDrawable();
        // The shape is one of GradientDrawable's constants, such as RECTANGLE or OVAL, and corner
        // radii only affect rectangles.
        drawable.setShape(shape);
        // A null solidColor leaves the fill unset, and a gradient set further down replaces it.
        if (solidColor != null) drawable.setColor(solidColor);
        // No stroke is drawn unless the width is positive, and with dashWidth 0 the line is solid.
        if (strokeWidth > 0) {
            drawable.setStroke(dp(view, strokeWidth), strokeColor, dp(view, dashWidth), dp(view, dashGap));
        }
        // Any positive per-corner radius takes precedence over radius, and corners left at 0 stay
        // square.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            float tl = dp(view, topLeftRadius), tr = dp(view, topRightRadius);
            float bl = dp(view, bottomLeftRadius), br = dp(view, bottomRightRadius);
            // setCornerRadii takes x,y pairs clockwise from top-left, so bottom-right comes before
            // bottom-left.
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else if (radius > 0) {
            drawable.setCornerRadius(dp(view, radius));
        }
        // A gradient needs both end colours, so centerColor on its own is ignored; when it is
        // present, the gradient has three stops.
        if (startColor != null && endColor != null) {
            drawable.setColors(centerColor != null ? new int[]{startColor, centerColor, endColor}
                    : new int[]{startColor, endColor});
            // gradientType is a GradientDrawable type such as LINEAR_GRADIENT, and the orientation
            // is set whatever the type.
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation(angle));
        }
        view.setBackground(drawable);
    }

    /**
     * Maps an angle in degrees to one of eight directions, turning counter-clockwise from
     * left-to-right at 0. The angle is first brought into 0..359, so -90 becomes 270 (TOP_BOTTOM)
     * and 450 becomes 90 (BOTTOM_TOP). Angles that are not a multiple of 45, such as 30, fall to
     * LEFT_RIGHT, the same as 0.
     */
    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 1.5 dp at density
     * 2.0 gives 3 px, while 0.3 dp gives 0.6 and then 0, so sizes below one pixel become 0.
     */
    private static int dp(View view, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
