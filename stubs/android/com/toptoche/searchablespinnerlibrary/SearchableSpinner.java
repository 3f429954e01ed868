/*
 * Stand-in for the searchable-spinner library's SearchableSpinner (not served here), which the dashboard's
 * filters use: a plain Spinner whose title becomes its prompt. The search dialog is not rebuilt.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }
}
