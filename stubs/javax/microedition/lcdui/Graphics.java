// Stand-in for the MIDP-on-Android layer: MIDP Graphics drawing on an android.graphics.Canvas.
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Graphics {
	public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32, BASELINE = 64;

	public Canvas mCanvas;
	public Paint mPaint = new Paint();
	private Font mFont = new Font(mPaint);

	public Graphics(Canvas c) {
		mCanvas = c;
		mPaint.setTextSize(24);
		mCanvas.save();
	}

	public void setColor(int rgb) {
		mPaint.setColor(0xff000000 | rgb);
	}

	public void setARGBColor(int argb) {
		mPaint.setColor(argb);
	}

	public int getColor() {
		return mPaint.getColor() & 0xffffff;
	}

	public Font getFont() {
		return mFont;
	}

	public void setClip(int x, int y, int w, int h) {
		mCanvas.restore();
		mCanvas.save();
		mCanvas.clipRect(x, y, x + w, y + h);
	}

	public void fillRect(int x, int y, int w, int h) {
		mPaint.setStyle(Paint.Style.FILL);
		mCanvas.drawRect(x, y, x + w, y + h, mPaint);
	}

	public void drawRect(int x, int y, int w, int h) {
		mPaint.setStyle(Paint.Style.STROKE);
		mCanvas.drawRect(x, y, x + w, y + h, mPaint);
		mPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Unlike MIDP, which throws IllegalArgumentException for a VCENTER text anchor, this stub
	 * accepts it and lowers the text by half the font height.
	 */
	public void drawString(String s, int x, int y, int anchor) {
		Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
		x -= anchorX((int) mPaint.measureText(s), anchor);
		if ((anchor & BOTTOM) != 0)
			y -= fm.descent;
		else if ((anchor & BASELINE) == 0)
			y -= fm.ascent + ((anchor & VCENTER) != 0 ? mFont.getHeight() / 2 : 0);
		mCanvas.drawText(s, x, y, mPaint);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, anchor);
	}

	/** transform: 0 none, 2 mirror, 1 mirror + rotate 180 (flip vertically), 3 rotate 180. */
	public void drawRegion(Image src, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest, int anchor) {
		// No check here that the region lies inside the image, where MIDP throws
		// IllegalArgumentException.
		xDest -= anchorX(w, anchor);
		yDest -= (anchor & BOTTOM) != 0 ? h : (anchor & VCENTER) != 0 ? h / 2 : 0;
		mCanvas.save();
		if (transform == 2 || transform == 3)
			mCanvas.scale(-1, 1, xDest + w / 2f, 0);
		if (transform == 1 || transform == 3)
			mCanvas.scale(1, -1, 0, yDest + h / 2f);
		mCanvas.drawBitmap(src.mBitmap, new Rect(xSrc, ySrc, xSrc + w, ySrc + h), new Rect(xDest, yDest, xDest + w, yDest + h), null);
		mCanvas.restore();
	}

	private static int anchorX(int w, int anchor) {
		return (anchor & RIGHT) != 0 ? w : (anchor & HCENTER) != 0 ? w / 2 : 0;
	}
}
