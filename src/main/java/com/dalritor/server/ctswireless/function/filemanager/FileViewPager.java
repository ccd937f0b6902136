/*
 * A ViewPager whose touch interception swallows any IllegalArgumentException thrown by the
 * superclass. It logs the exception and returns false, so the gesture is not intercepted and the
 * event continues to child views.
 */
package com.dalritor.server.ctswireless.function.filemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class FileViewPager extends ViewPager {
    public FileViewPager(Context context) {
        super(context);
    }

    public FileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean canIntercept = false;

        try {
            canIntercept = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return canIntercept;
    }
}
