package cn.valnevel.lib;

import java.util.Random;

/**
 * Integer maths: fixed point with 8 fraction bits (the scale of Const's tables), a sine from the
 * cosine table, an exact integer square root, random numbers and index sorting.
 */
public class cMath
{
	private static final int FIXED_SHIFT = 8;
	private static int[] s_cosTable;
	private static Random s_rand = new Random();

	/**
	 * costable holds cos*256 at 65 points over 0..90 degrees. The square-root table only covers
	 * 0..256 and Math_Sqrt's callers pass squared pixel distances far beyond it, so Math_Sqrt
	 * computes the root itself and that table is not kept.
	 */
	public static void Math_Init(int[] costable, int[] sqrttable)
	{
		s_cosTable = costable;
	}

	/**
	 * Any angle in degrees; the result is the sine times 256. Entry i of the table is the cosine
	 * of i*90/64 degrees, and sin(a) = cos(90 - a) on 0..90.
	 */
	public static int Math_Sin(int angle)
	{
		angle %= 360;
		if (angle < 0) angle += 360;
		int sign = 1;
		if (angle >= 180)
		{
			angle -= 180;
			sign = -1;
		}
		if (angle > 90) angle = 180 - angle;
		return sign * s_cosTable[((90 - angle) * 64 + 45) / 90];
	}

	/**
	 * Rounded down: 99 gives 9. Does not need Math_Init. Negative values give 0.
	 */
	public static int Math_Sqrt(int n)
	{
		int r = 0;
		for (int bit = 1 << 30; bit != 0; bit >>= 2)
		{
			if (n >= r + bit)
			{
				n -= r + bit;
				r = (r >> 1) + bit;
			}
			else
			{
				r >>= 1;
			}
		}
		return r;
	}

	public static int I2F(int i)
	{
		return i << FIXED_SHIFT;
	}

	public static int F2I(int f)
	{
		return f >> FIXED_SHIFT;
	}

	public static int Math_FixedPoint_Multiply(int a, int b)
	{
		return (int)(((long)a * b) >> FIXED_SHIFT);
	}

	public static int Math_FixedPointToInt(int f)
	{
		return f >> FIXED_SHIFT;
	}

	public static void Math_RandSetSeed(long seed)
	{
		s_rand.setSeed(seed);
	}

	/**
	 * From min up to but not including max: (0, 6) gives 0..5, (-15, 16) gives -15..15.
	 */
	public static int Math_Rand(int min, int max)
	{
		return min + s_rand.nextInt(max - min);
	}

	/**
	 * The indices of values in ascending order of value, e.g. {30, 10, 20} gives {1, 2, 0}.
	 * values itself is left unchanged.
	 */
	public static int[] Math_QuickSortIndices(int[] values)
	{
		int n = values.length;
		int[] keys = new int[n];
		int[] idx = new int[n];
		for (int i = 0; i < n; i++)
		{
			keys[i] = values[i];
			idx[i] = i;
		}
		QuickSort(keys, idx, 0, n - 1);
		return idx;
	}

	private static void QuickSort(int[] keys, int[] idx, int lo, int hi)
	{
		while (lo < hi)
		{
			int p = keys[(lo + hi) >>> 1];
			int i = lo, j = hi;
			while (i <= j)
			{
				while (keys[i] < p) i++;
				while (keys[j] > p) j--;
				if (i <= j)
				{
					int t = keys[i]; keys[i] = keys[j]; keys[j] = t;
					t = idx[i]; idx[i] = idx[j]; idx[j] = t;
					i++;
					j--;
				}
			}
			// Recurse into the smaller side and loop on the larger one.
			if (j - lo < hi - i)
			{
				QuickSort(keys, idx, lo, j);
				lo = i;
			}
			else
			{
				QuickSort(keys, idx, i, hi);
				hi = j;
			}
		}
	}

	/**
	 * rect is {x, y, w, h}; the left and top edges are inside, the right and bottom ones are not.
	 */
	public static boolean Math_PointInRect(int x, int y, int[] rect)
	{
		return x >= rect[0] && x < rect[0] + rect[2] && y >= rect[1] && y < rect[1] + rect[3];
	}
}
