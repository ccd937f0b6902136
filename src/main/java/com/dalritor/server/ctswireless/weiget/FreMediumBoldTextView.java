package com.dalritor.server.ctswireless.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is drawn bold, whatever its typeface.
 */
public class FreMediumBoldTextView extends AppCompatTextView {

    public FreMediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
