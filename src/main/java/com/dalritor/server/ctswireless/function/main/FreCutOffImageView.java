/*
 * Draws a bitmap scaled to the view's full width and shows only its top part, cutting the rest so
 * the shown area has the same aspect ratio as the view. setImageRes turns a drawable resource into
 * the bitmap, onSizeChanged makes the whole view the destination, and updateSrcRect works out the
 * source crop from the two sizes. onDraw then scales that crop into the view.
 */
package com.dalritor.server.ctswireless.function.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 支持裁切的图片视图；
 */
public final class FreCutOffImageView extends View {

    public Bitmap image;

    public final Rect dstRect = new Rect();

    public final Rect srcRect = new Rect();

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreCutOffImageView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    /**
     * Keeps the full image width and picks a source height so that srcHeight / imageWidth equals
     * viewHeight / viewWidth. For example, a view of 1080x540 with a 400-wide image gives
     * srcHeight = 540 * 400 / 1080 = 200.
     */
    public final void updateSrcRect() {
	Bitmap image = this.image;
	int viewWidth = getWidth();
	// Before the first layout the width is zero, and going on would divide by zero below.
	// onSizeChanged calls this again once a size is known.
	if (viewWidth == 0) {
	    return;
	}
	if (image == null) {
	    srcRect.set(0, 0, 0, 0);
	} else {
	    //srcWidth / srcHeight = viewWidth / viewHeight;
	    int viewHeight = getHeight();
	    int srcHeight = viewHeight * image.getWidth() / viewWidth;
	    srcRect.set(0, 0, image.getWidth(), srcHeight);
	}
    }

    @Override
    public void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	Bitmap image = this.image;
	if (image != null) {
	    canvas.drawBitmap(image, srcRect, dstRect, paint);
	}
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
	// The destination must be set before updateSrcRect runs, so the crop is drawn over the whole
	// view.
	dstRect.set(0, 0, w, h);
	super.onSizeChanged(w, h, oldW, oldH);
	updateSrcRect();
    }

    /**
     * 设置图片资源；
     *
     * @param res 图片资源；
     */
    public final void setImageRes(int res) {
	// A missing drawable leaves the current image and crop as they are.
	Drawable drawable = ContextCompat.getDrawable(getContext(), res);
	if (drawable == null) {
	    // do nothing;
	    return;
	}
	int width = drawable.getIntrinsicWidth();
	int height = drawable.getIntrinsicHeight();
	Bitmap bitmap;
	if (drawable instanceof BitmapDrawable) {
	    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
	    if (width == bitmapDrawable.getIntrinsicWidth() && height == bitmapDrawable.getIntrinsicHeight()) {
		bitmap = bitmapDrawable.getBitmap();
	    } else {
		bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
	    }
	} else {
	    // 按固有尺寸绘制到新位图，之后恢复原来的边界；
	    Rect bounds = drawable.getBounds();
	    int left = bounds.left;
	    int top = bounds.top;
	    int right = bounds.right;
	    int bottom = bounds.bottom;
	    // Any drawable that is not a bitmap drawable is drawn once into an ARGB_8888 bitmap at its
	    // intrinsic size.
	    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    drawable.setBounds(0, 0, width, height);
	    drawable.draw(new Canvas(bitmap));
	    drawable.setBounds(left, top, right, bottom);
	}
	// A new image changes the crop height, so the crop is recomputed before redrawing.
	image = bitmap;
	updateSrcRect();
	invalidate();
    }
}
