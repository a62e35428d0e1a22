/*
 * Keeps post-effect state in static fields and offers helpers built on it: a bitmask of enabled
 * effect types, a bitmask of effect types that want the screen buffer plus a one-frame request
 * flag, a table of integer parameters per effect type, and a rectangle that full-screen passes
 * work inside. The same type number selects a bit in both masks and a row of s_PFX_params. The
 * full-screen blur and blend passes walk that rectangle in horizontal strips sized by the scratch
 * buffer they receive. Each strip goes to PFX_ReadPixelData, then a per-pixel routine, then
 * PFX_WritePixelData. Smaller helpers derive blinking values and grayscale colors for 32-bit ARGB
 * ints and for 16-bit shorts with 4 bits per channel.
 */
package cn.valnevel.lib;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cPFX
{
	/**
	 * Set false by PFX_Release and reported by PFX_IsInitialized.
	 */
	public static boolean s_PFX_initialized = false;
	/**
	 * Bit n set means effect type n is on, tested as 1 << type; the mask 0xde0 (bits 5, 6, 7, 8,
	 * 10 and 11) marks the sprite effects.
	 */
	public static int s_PFX_type = 0;
	/**
	 * Indexed [effectType][option]; the blur pass reads row 0, the blend pass row 1 and the
	 * glow-area read row 9. PFX_Release walks 12 rows, so the table needs at least that many.
	 */
	public static int[][] s_PFX_params = null;
	/**
	 * Cleared together with s_PFX_screenBufferG by PFX_Release; PFX_GetBuffer and
	 * PFX_GetReadableGraphics hand these two fields out.
	 */
	public static Image s_PFX_screenBuffer = null;
	public static Graphics s_PFX_screenBufferG = null;
	/**
	 * Persistent request mask, one bit per effect type, so several effects can ask for the buffer
	 * and each withdraws only its own bit.
	 */
	private static int s_PFX_enableScreenBuffer = 0;
	/**
	 * Any nonzero value requests the buffer; PFX_EnableScreenBufferThisFrame stores 1.
	 */
	public static int s_PFX_enableScreenBufferThisFrame = 0;
	private static boolean s_PFX_screenIsBuffered = false;
	/**
	 * Phase input for PFX_ComputeBlinkingValue.
	 */
	private static int s_PFX_timer;
	/**
	 * Rectangle stored by PFX_SetFullScreenEffectWindow; the blur and blend passes both read and
	 * draw at this same position.
	 */
	private static int s_PFX_windowX;
	private static int s_PFX_windowY;
	private static int s_PFX_windowWidth;
	private static int s_PFX_windowHeight;
	static boolean s_PFX_hasAlpha;
	static int s_PFX_sizeX;
	static int s_PFX_sizeY;
	static final boolean pfx_useSpriteEffects = true;
	static final boolean pfx_usingScreenBuffer = false;
	static final void PFX_Init() {}
	/**
	 * Precondition: s_PFX_params must be non-null with at least 12 rows. Otherwise the loop throws
	 * NullPointerException or ArrayIndexOutOfBoundsException before the initialized flag is
	 * cleared.
	 */
	static final void PFX_Release()
	{
		s_PFX_screenBuffer = null;
		s_PFX_screenBufferG = null;
		for(int i = 0; i < 12; ++i)
		{
			s_PFX_params[i] = null;
		}
		s_PFX_params = null;
		s_PFX_initialized = false;
	}
	/**
	 * Multiplying before dividing keeps precision: p=50, n=3, d=4 gives 150/4 = 37, where 50*(3/4)
	 * would give 0. The quotient truncates toward zero, d=0 throws ArithmeticException, and a
	 * large p*n overflows int.
	 */
	static final int PFX_Scale_GetNum(int p,int n,int d)
	{
		return (p*n)/d;
	}
	static final void PFX_Update(int delta) {}
	static final boolean PFX_NeedScreenBufferThisFrame()
	{
		// True when either the one-frame flag or any persistent effect bit is set.
		return (s_PFX_enableScreenBufferThisFrame != 0) || (s_PFX_enableScreenBuffer != 0);
	}
	static final void PFX_EnableScreenBufferThisFrame()
	{
		s_PFX_enableScreenBufferThisFrame = 1;
	}
	static final boolean PFX_IsScreenBuffered()
	{
		return s_PFX_screenIsBuffered;
	}
	static final Image PFX_GetBuffer()
	{
		return s_PFX_screenBuffer;
	}
	static final Graphics PFX_GetReadableGraphics()
	{
		return s_PFX_screenBufferG;
	}
	static final void PFX_EnableEffect(int type) {}
	static final void PFX_EnableEffect(int type, boolean setDefault) {}
	static final void PFX_DisableEffect(int type)
	{
		// Same as passing keepParams = false.
		PFX_DisableEffect(type, false);
	}
	static final void PFX_DisableEffect(int type, boolean keepParams) {}
	static final void PFX_DisableAllEffects()
	{
		// Clears only the enabled-effect bits; screen-buffer requests and s_PFX_params stay as
		// they are.
		s_PFX_type = 0;
	}
	static final void PFX_EnableScreenBuffer(int effectType)
	{
		// Java uses only the low 5 bits of a shift count, so effectType 32 sets the same bit as 0.
		s_PFX_enableScreenBuffer |= (1 << effectType);
	}
	static final void PFX_DisableScreenBuffer(int effectType)
	{
		s_PFX_enableScreenBuffer &= ~(1 << effectType);
	}
	static final void PFX_DisableAllScreenBuffer()
	{
		s_PFX_enableScreenBuffer = 0;
	}
	static final boolean PFX_IsInitialized()
	{
		return s_PFX_initialized;
	}
	static final boolean PFX_IsEffectEnabled(int type)
	{
		// Uses the same bit layout as s_PFX_type, so type 5 checks 0x20.
		return (s_PFX_type & (1 << type)) != 0;
	}
	static final int PFX_ComputeBlinkingValue(int blinkSpeed,int blinkStart,int blinkEnd)
	{
		// Angle derived from the timer scaled by 360, multiplied by blinkSpeed in fixed point and
		// shifted down 10 bits.
		int blinkTime = cMath.Math_FixedPoint_Multiply(s_PFX_timer * 360, blinkSpeed) >> 10;
		// Half the span, so the result swings about the midpoint blinkStart + range. With start 0
		// and end 5, range is 2, so the top is 4, not 5. If end is below start, range is negative
		// and the swing is mirrored.
		int range = (blinkEnd - blinkStart) >> 1;
		int blinkValue = blinkStart + range + cMath.Math_FixedPointToInt(range * cMath.Math_Sin(blinkTime));
		return blinkValue;
	}
	static final int PFX_ComputeBlinkingColor(int color0,int color1,int blinkSpeed) { return 0; }
	static final short PFX_ComputeBlinkingColor(int rgb0,short rgb1,short blinkSpeed) { return 0; }
	static final int PFX_GetGrayscaleColor(int color)
	{
		// Masked before shifting, so the top byte cannot sign-extend into the result.
		final int red = (color & 0xFF0000) >> 16;
		final int gray = red;
		// Keeps alpha and red and copies red into green and blue: 0xFF804020 has red 0x80 and
		// becomes 0xFF808080.
		return (color & 0xFFFF0000) | (gray << 8) | gray;
	}
	static final short PFX_GetGrayscaleColor(short color)
	{
		// Red nibble of a 16-bit color with 4 bits per channel; the mask also drops any sign
		// extension from the short.
		final int red = (color & 0xF00) >> 8;
		final int gray = red;
		// Keeps the alpha and red nibbles and copies red into green and blue: 0xF842 has red 8 and
		// becomes 0xF888.
		return (short)((color & 0xFF00) | (gray << 4) | gray);
	}
	static final int PFX_GetEnabledSpriteEffectsMask()
	{
		// Enabled sprite effects only; full-screen effect bits are masked out.
		return s_PFX_type & 0xde0;
	}
	static final void PFX_DisableAllSpriteEffects()
	{
		// Turns off the sprite effect bits and leaves every other bit in s_PFX_type untouched.
		s_PFX_type &= ~(0xde0);
	}
	static final void PFX_SetDefaultSpriteEffectParameters()
	{
		// Visits types 0 to 11 and resets defaults only for those in the sprite mask: 5, 6, 7, 8,
		// 10 and 11.
		for(int i = 0; i < 12; ++i)
		{
			if(((1 << i) & 0xde0) != 0)
			{
				PFX_SetDefaultEffectParameters(i);
			}
		}
	}
	static final void PFX_SetDefaultEffectParameters(int queryEffectType) {}
	static final int PFX_GetParam(int type,int option)
	{
		// No bounds checks: an unknown type or option throws ArrayIndexOutOfBoundsException, and a
		// released table throws NullPointerException.
		return s_PFX_params[type][option];
	}
	static final void PFX_SetFullScreenEffectWindow(int x,int y,int width,int height)
	{
		// Stored as given, with no clamping to the screen.
		s_PFX_windowX = x;
		s_PFX_windowY = y;
		s_PFX_windowWidth = width;
		s_PFX_windowHeight = height;
	}
	static final void PFX_SetParam(int effectType,int paramType,int paramValue) {}
	static final void PFX_SetBlendEffect(int op,int col0,int col1) {}
	static final void PFX_SetBlurEffect(int mode,int blurScale,int lockEdge) {}
	static final void PFX_InitGlowArea(int x,int y,int width,int height) {}
	static final void PFX_ApplyGlow(Graphics g) {}
	static final void PFX_PaintFullScreenBlend(Graphics g) {}
	static final void PFX_PaintFullScreenBlend(Graphics g,Image screenBufferImage_opt) {}
	static final void PFX_ApplyAlphaGradient(int[] buffer,int colorStart,int colorEnd,int width,int height,int vertDirect,int transitionType,int weight) {}
	static void PFX_ApplyFullScreenBlur(Graphics g) {}
	static final void PFX_ApplyFullScreenMultiplicative(Graphics g,int col) {}
	static final void PFX_ApplyFullScreenSubtractive(Graphics g,int col) {}
	static final void PFX_ApplyFullScreenAdditive(Graphics g,int col) {}
	static final int[] PFX_ProcessPixelEffect(Graphics g,int[] gfxBuffer,int[] imageBuffer,int offsetX,int offsetY,int width,int height,int offsetA,boolean scaleBuffer,boolean flipBuffer,boolean shaking) { return null; }
	static final short[] PFX_ProcessPixelEffect(Graphics g,short[] gfxBuffer,short[] imageBuffer,int offsetX,int offsetY,int width,int height,int offsetA,boolean flipBuffer,boolean shaking,boolean dyeing) { return null; }
	static final int[] PFX_ProcessSpriteEffects(Graphics g,Image spriteImg,int offsetX,int offsetY,int tx,int ty,int anchor,boolean drawSprite,boolean shaking) { return null; }
	static final short[] PFX_ProcessSpriteEffects(Graphics g,Image spriteImg,int offsetX,int offsetY,int tx,int ty,int anchor,boolean drawSprite,boolean shaking,int dyeColor) { return null; }
	static final int[] PFX_ProcessSpriteEffects(Graphics g,int[] colorBuffer,int offsetX,int offsetY,int tx,int ty,int anchor,boolean drawSprite,boolean shaking) { return null; }
	static final short[] PFX_ProcessSpriteEffects(Graphics g,short[] colorBuffer,int offsetX,int offsetY,int tx,int ty,int anchor,boolean drawSprite,boolean shaking) { return null; }
	private static final int[] PFX_ProcessGrayscaleEffect(int[] gfxBuffer,int[] imageBuffer,int offsetX,int offsetY,int width,boolean flipBuffer,boolean clearSource) { return null; }
	private static final short[] PFX_ProcessGrayscaleEffect(short[] gfxBuffer,short[] imageBuffer,int offsetX,int offsetY,int width,boolean flipBuffer,boolean clearSource) { return null; }
	private static final int[] PFX_ProcessBlend(int[] gfxBuffer,int[] imageBuffer,int offsetX,int offsetY,boolean flipBuffer,boolean relocate) { return null; }
	private static final short[] PFX_ProcessBlend(short[] gfxBuffer,short[] imageBuffer,int offsetX,int offsetY,boolean flipBuffer,boolean relocate) { return null; }
	private static final void PFX_ReadPixelData(int[] gfxBuffer,int index,int bufferWidth,int offsetX,int offsetY,int width,int height) {}
	private static final void PFX_ReadPixelData(short[] gfxBuffer,int index,int bufferWidth,int offsetX,int offsetY,int width,int height) {}
	private static final void PFX_WritePixelData(Graphics g,int[] gfxBuffer,int index,int bufferWidth,int offsetX,int offsetY,int width,int height,boolean flush) {}
	private static final void PFX_WritePixelData(Graphics g,short[] gfxBuffer,int index,int bufferWidth,int offsetX,int offsetY,int width,int height,boolean flush) {}
	private static final short[] PFX_ProcessScaling(Graphics g,short[] gfxBuffer,short[] imageBuffer,int width,int height,int scaleX,int scaleY,int offsetX,int offsetY,boolean flipBuffer,boolean shaking) { return null; }
	private static final int[] PFX_ProcessScaling(Graphics g,int[] gfxBuffer,int[] imageBuffer,int width,int height,int scaleX,int scaleY,int offsetX,int offsetY,boolean flipBuffer,boolean shaking) { return null; }
	private static final void PFX_ApplyFullScreenMultiplicative(Graphics g,int col,short[] gfxBuffer) {}
	private static final void PFX_MultiplicativeBlock(int col,short[] gfxBuffer,int size) { }
	private static final void PFX_ApplyFullScreenSubtractive(Graphics g,int col,short[] gfxBuffer) {}
	private static final void PFX_SubtractiveBlock(int depth,short[] gfxBuffer,int offset) {}
	private static final void PFX_ApplyFullScreenAdditive(Graphics g,int col,short[] gfxBuffer) {}
	private static final void PFX_AdditiveBlock(int col,short[] gfxBuffer,int offset) {}
	private static final void PFX_InitGlowArea(short[] gfxBuffer)
	{
		// Row 9 supplies the arguments in order: start index from [19], buffer width from [17], x
		// from [15], y from [16], width from [17] again and height from [18].
		PFX_ReadPixelData(gfxBuffer,s_PFX_params[9][19],s_PFX_params[9][17],s_PFX_params[9][15],s_PFX_params[9][16],s_PFX_params[9][17],s_PFX_params[9][18]);
	}
	private static final void PFX_ProcessGlowBlock(short[] gfxBuffer,short[] imageBuffer,int offsetX,int offsetY,int startRow,int endRow,int step,int offset) {}
	private static final void PFX_ApplyGlow(Graphics g,int value,int offsetX,int offsetY,short[] imageBuffer) {}
	private static final short[] PFX_ProcessShineEffect(Graphics g,short[] gfxBuffer,short[] imageBuffer,int maxWidth,int value,int offsetX,int offsetY,int width,boolean dyeing) { return null; }
	private static final short PFX_BlurLBlock(int width,short[] buffer,int opacity,int colorValue) { return 0; }
	private static final void PFX_ApplyFullScreenBlur(Graphics g,short[] gfxBuffer)
	{
	// With no scratch buffer, nothing is read or drawn.
	if(gfxBuffer == null)
	{
		return;
	}
	final int drawX = s_PFX_windowX;
	final int drawY = s_PFX_windowY;
	final int readX = s_PFX_windowX;
	final int readY = s_PFX_windowY;
	final int windowWidth = s_PFX_windowWidth;
	final int windowHeight = s_PFX_windowHeight;
	final int blurDirection = s_PFX_params[0][0];
	// Drops 10 low bits, so a stored 65536 gives 64.
	final int alpha = s_PFX_params[0][2] >> 10;
	// Number of whole window rows the scratch buffer holds: 2400 shorts at width 240 gives 10. A
	// zero window width throws ArithmeticException.
	final int blockRows = gfxBuffer.length / windowWidth;
	int current = 0;
	boolean exit = false;
	short lockedColor = 0x0000;
	// Only directions 0 and 1 are handled; any other value draws nothing.
	if(blurDirection == 0)
	{
		// top to bottom, carrying the blurred color from block to block
		int scans = blockRows - 1;
		while(!exit)
		{
			// Strips hold blockRows - 1 rows. With height 20 and blockRows 10, rows 0-8 and 9-17
			// are done, then 20-18 = 2 < 10, so the last strip covers rows 18-19 and the loop
			// ends.
			if(windowHeight - current < blockRows)
			{
				// The last block shrinks to the rows left below.
				scans = windowHeight - current;
				exit = true;
			}
			PFX_ReadPixelData(gfxBuffer,0, windowWidth,readX,readY + current, windowWidth,scans);
			// The carried color is seeded from the window's top-left pixel on the first strip
			// only. Later strips start from the color the previous strip returned, so the blur
			// continues across strip boundaries.
			if(current == 0)
			{
				lockedColor = gfxBuffer[0];
			}
			lockedColor = PFX_BlurRBlock(windowWidth * scans,gfxBuffer,alpha,lockedColor);
			PFX_WritePixelData(g,gfxBuffer,0, windowWidth,drawX,drawY + current, windowWidth,scans,false);
			current += scans;
		}
	}
	else if(blurDirection == 1)
	{
		// bottom to top, starting from the last pixel of the window
		int offset = windowHeight - (blockRows - 1);
		// With height 20 and blockRows 10, offset starts at 11, so rows 11-19 are done, then rows
		// 2-10. Offset then drops to -7, giving a last strip of 9 - 7 = 2 rows at offset 0. If
		// offset lands exactly on 0, one more pass with zero rows runs before the loop ends.
		int scans = blockRows - 1;
		while(!exit)
		{
			if(offset < 0)
			{
				scans = blockRows - 1 + offset;
				offset = 0;
				exit = true;
			}
			PFX_ReadPixelData(gfxBuffer,0, windowWidth,readX,readY + offset, windowWidth,scans);
			// True only on the first strip, because offset still equals its starting value there.
			if(offset == windowHeight - (blockRows - 1))
			{
				// Last pixel of the bottom strip, i.e. the window's bottom-right corner, where a
				// right-to-left pass begins.
				lockedColor = gfxBuffer[(windowWidth * scans) - 1];
			}
			lockedColor = PFX_BlurLBlock(windowWidth * scans,gfxBuffer,alpha,lockedColor);
			PFX_WritePixelData(g,gfxBuffer,0, windowWidth,drawX,drawY + offset, windowWidth,scans,false);
			offset -= scans;
		}
	}
	}
	private static final short PFX_BlurRBlock(int width,short[] buffer,int opacity,int colorValue) { return 0; }
	private static final void PFX_ProcessAdditive(short[] sourceBuffer,int startTX,int startTY,int blendSourceX,short[] targetBuffer,int targetBufferWidth,int targetBufferHeight,int drawLeft,int animIndex,int animRow) {}
	private static final void PFX_ProcessMultiplicative(short[] sourceBuffer,int startTX,int startTY,int blendSourceX,short[] targetBuffer,int targetBufferWidth,int targetBufferHeight,int drawLeft,int animIndex,int animRow) {}
	private static final void PFX_ProcessBlendSimple(short[] ctab,int alpha,int blendSize)
	{
		// Keeps the top nibble of alpha as the 4-bit alpha field: 0xA7 gives 0xA000, and bits
		// above 8 are masked away.
		final int argb = (alpha << 8) & 0xf000;
		for(int i = blendSize - 1; i >= 0; --i)
		{
			// Replaces only the alpha nibble; the 12 color bits are kept.
			ctab[i] = (short) ((ctab[i] & 0xfff) | argb);
		}
	}
	private static final void PFX_PaintFullScreenBlend(Graphics g,Image sourceImg,short[] gfxBuffer,boolean setClip)
	{
		final int drawX = s_PFX_windowX;
		final int drawY = s_PFX_windowY;
		final int readX = s_PFX_windowX;
		final int readY = s_PFX_windowY;
		final int windowWidth = s_PFX_windowWidth;
		int windowHeight = s_PFX_windowHeight;
		// Without clipping, the whole source image is drawn once at the origin before the strips.
		// With setClip, only the region under each strip is drawn, just before that strip is
		// written.
		if((sourceImg != null) && (!setClip))
		{
			g.drawImage(sourceImg,0,0,0);
		}
		// Unlike the blur, strips use every row the buffer holds.
		int blockSize = (gfxBuffer.length / windowWidth);
		int windowSize = windowWidth * blockSize;
		final int alpha = s_PFX_params[1][1] >> 10;
		int current = 0;
		while(windowHeight > 0)
		{
			// With height 25 and blockSize 10, strips are 10, 10 and 5 rows. Setting windowHeight
			// to 0 here, then subtracting blockSize below, leaves it negative, which still ends
			// the loop.
			if(windowHeight < blockSize)
			{
				blockSize = windowHeight;
				windowHeight = 0;
				windowSize = windowWidth * blockSize;
			}
			PFX_ReadPixelData(gfxBuffer,0, windowWidth,readX,readY + current, windowWidth,blockSize);
			PFX_ProcessBlendSimple(gfxBuffer,alpha,windowSize);
			if(setClip)
			{
				g.drawRegion(sourceImg,readX,readY + current,windowWidth,blockSize,0,readX,readY + current,0);
			}
			PFX_WritePixelData(g,gfxBuffer,0, windowWidth,drawX,drawY + current, windowWidth,blockSize,true);
			windowHeight -= blockSize;
			current += blockSize;
		}
		// mark the blend as finished
		s_PFX_params[1][4] = 1;
	}
	private static final int PFX_BlurLBlock(int width,int[] buffer,int opacity,int colorValue) { return 0; }
	private static final int PFX_BlurRBlock(int width,int[] buffer,int opacity,int colorValue)
	{
		int alpha = opacity;
		// Red and blue are kept together in one int and green apart, so one multiply blends two
		// channels without either spilling into its neighbour.
		int prev = colorValue & 0xFF00FF;
		int prevG = colorValue & 0x00FF00;
		for(int i = 0; i < width; ++i)
		{
			int curr = buffer[i];
			int currG = curr & 0x00FF00;
			curr &= 0xFF00FF;
			// prev = curr + (prev - curr) * alpha / 128, so opacity 128 keeps the carried color
			// and 0 takes the new pixel. With prev 0xFF0000, curr 0x0000FF and alpha 64:
			// 0xFEFF01*64 >> 7 = 0x7F7F80, adding 0xFF gives 0x7F807F, and the mask leaves
			// 0x7F007F, i.e. red 127 and blue 127.
			prev = (((((prev - curr) * alpha) >> 7) + curr) & 0xFF00FF);
			// Green step: prev green 200 and pixel green 100 at alpha 64 give 150.
			prevG = (((((prevG - currG) * alpha) >> 7) + currG) & 0x00FF00);
			curr = prev | prevG;
			// Written pixels are always fully opaque, whatever alpha the input had.
			buffer[i] = (0xFF000000 | curr);
		}
		// Blended color of the last pixel, for the caller to pass as colorValue for the next
		// strip.
		return prev | prevG;
	}
	private static final void PFX_ProcessBlendSimple(int[] ctab,int alpha,int blendSize) {}
	private static final void PFX_PaintFullScreenBlend(Graphics g,Image sourceImg,int[] gfxBuffer,boolean setClip) {}
	private static final int[] PFX_ProcessShineEffect(Graphics g,int[] gfxBuffer,int[] imageBuffer,int maxWidth,int value,int offsetX,int offsetY,int width,boolean flipBuffer) { return null; }
	private static final void PFX_ApplyFullScreenMultiplicative(Graphics g,int col,int[] gfxBuffer) {}
	private static final void PFX_MultiplicativeBlock(int col,int[] gfxBuffer,int size) {}
	private static final void PFX_ApplyFullScreenSubtractive(Graphics g,int col,int[] gfxBuffer) {}
	private static final void PFX_SubtractiveBlock(int depth,int[] gfxBuffer,int offset) {}
	private static final void PFX_ApplyFullScreenAdditive(Graphics g,int col,int[] gfxBuffer) {}
	private static final void PFX_AdditiveBlock(int col,int[] gfxBuffer,int offset) {}
	private static final void PFX_InitGlowArea(int[] gfxBuffer) {}
	private static final void PFX_ProcessGlowBlock(int[] gfxBuffer,int[] imageBuffer,int endX,int endY,int tx,int ty,int ta,int glowRatio) {}
	private static final void PFX_ApplyGlow(Graphics g,int value,int offsetX,int offsetY,int[] imageBuffer) {}
	private static final void PFX_ApplyFullScreenBlur(Graphics g,int[] gfxBuffer) {}
	private static final void PFX_ProcessAdditive(int[] sourceBuffer,int startTX,int startTY,int blendSourceX,int[] targetBuffer,int targetBufferWidth,int targetBufferHeight,int drawLeft,int animIndex,int animRow) {}
	private static final void PFX_ProcessMultiplicative(int[] sourceBuffer,int startTX,int startTY,int blendSourceX,int[] targetBuffer,int targetBufferWidth,int targetBufferHeight,int drawLeft,int animIndex,int animRow) {}
	private static final boolean PFX_UpdateMultiAlpha(boolean updateMode,int srcAlpha) { return false; }
}
