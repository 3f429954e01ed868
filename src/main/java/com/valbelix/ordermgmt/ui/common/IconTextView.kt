package com.valbelix.ordermgmt.ui.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * IconTextView: this custom view is used to add font-awesome light fonts to textviews
 *
 * */
class IconTextView : androidx.appcompat.widget.AppCompatTextView {

    /**
     * Holds the Context passed to super; createView reads the inherited getContext() instead.
     */
    private var context: Context

    /**
     * Constructor to initialize the context and creating IconTextView instance
     *
     * @param context used for referring application screen
     */
    constructor(context: Context) : super(context) {
        this.context = context
        // Only these two constructors apply the font; inflation from XML uses the one taking
        // attrs.
        createView()
    }

    /**
     * Constructor to initialize the context and creating IconTextView instance
     *
     * @param context used for referring application screen
     * @param attrs   variable accepts the attribute set of xml values
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        createView()
    }

    /**
     * This method used to design the IconTextView with specified setting
     */
    private fun createView() {
        gravity = Gravity.CENTER
        // createFromAsset throws if this file is not in assets under exactly this name. Each
        // instance loads its own Typeface.
        typeface = Typeface.createFromAsset(getContext().assets, "fa-pro-light-300.ttf")
    }
}
