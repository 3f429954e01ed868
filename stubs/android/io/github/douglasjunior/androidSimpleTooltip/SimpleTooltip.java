package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for android-simple-tooltip's SimpleTooltip (not served): a text bubble in a PopupWindow
 * beside the anchor view, on the side the gravity names, closed by a touch outside it. It draws no
 * arrow and does not animate, so arrowDirection() and animated() change nothing.
 */
public class SimpleTooltip {
    private final Builder builder;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        View anchor = builder.anchorView;
        TextView bubble = new TextView(context);
        bubble.setText(builder.text);
        bubble.setTextColor(builder.textColor);
        bubble.setBackgroundColor(0xE0333333);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        if (builder.maxWidthRes != 0) {
            bubble.setMaxWidth(context.getResources().getDimensionPixelSize(builder.maxWidthRes));
        }
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        int gravity = builder.gravity;
        if (gravity == Gravity.TOP) {
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + bubble.getMeasuredHeight()));
        } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            popup.showAsDropDown(anchor, -bubble.getMeasuredWidth(), -anchor.getHeight());
        } else if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
            popup.showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight());
        } else {
            // Any other gravity, CENTER included, lands below the anchor here; the library centres
            // a CENTER tooltip on its anchor and throws for gravities other than CENTER, START,
            // END, TOP and BOTTOM.
            popup.showAsDropDown(anchor);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private int textColor = Color.WHITE;
        private int maxWidthRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder arrowDirection(int arrowDirection) {
            return this;
        }

        /** @param maxWidthRes a dimension resource id */
        public Builder maxWidth(int maxWidthRes) {
            this.maxWidthRes = maxWidthRes;
            return this;
        }

        public Builder animated(boolean animated) {
            return this;
        }

        /** The overlay is always clear: the screen behind is never dimmed. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        /**
         * There is no check here that an anchor was set; the library's build throws without one,
         * while this show only stops when it reaches the null anchor.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
