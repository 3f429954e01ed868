/*
 * Static one-line helpers that each touch a single platform API: color-space and config fields of
 * BitmapFactory.Options, and saving styleable attribute data on a ViewPager2. They hold no state,
 * so call order does not matter.
 */
package androidx.transition;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewGroupUtils$$ExternalSyntheticApiModelOutline0 {
    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Named m$1 because it takes the same parameter types as the m above.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }
}
