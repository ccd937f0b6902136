package com.dalritor.server.ctswireless.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A page's title bar: a back button, the title, and room on the right for one view.
 */
public class FreTitleBar extends LinearLayout {
    public final TextView backView;
    public final TextView titleView;
    public final FrameLayout rightContainer;
    private Function0<Unit> onBackCallBack;

    public FreTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        backView = new TextView(context);
        backView.setText("‹");
        backView.setTextColor(Color.WHITE);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        backView.setGravity(Gravity.CENTER);
        backView.setOnClickListener(v -> {
            if (onBackCallBack != null) {
                onBackCallBack.invoke();
            }
        });
        addView(backView, new LayoutParams(height, height));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightContainer = new FrameLayout(context);
        addView(rightContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightView(View view) {
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }

    public void setOnBackCallBack(Function0<Unit> callBack) {
        onBackCallBack = callBack;
    }
}
