package cn.valnevel.lib;

/**
 * Tile layers read from two byte arrays: size = { width, height } in tiles, data = width*height
 * tile values, row by row.
 */
public class zTileLayer
{
	private int[]		m_layerW;
	private int[]		m_layerH;
	private byte[][]	m_layerData;

	// the view and tile sizes are not needed to read tiles
	public void Tileset_Init(int layerCount, int viewW, int viewH, int tileW, int tileH)
	{
		m_layerW = new int[layerCount];
		m_layerH = new int[layerCount];
		m_layerData = new byte[layerCount][];
	}

	// the last six arguments are not used by this layout
	public void Tileset_LoadLayer(int layer, byte[] size, byte[] data, Object images, Object flags,
			boolean wrap, int p0, int p1, int p2)
	{
		m_layerW[layer] = size[0] & 0xFF;
		m_layerH[layer] = size[1] & 0xFF;
		m_layerData[layer] = data;
	}

	public int Tileset_GetLayerTileCountWidth(int layer)
	{
		return m_layerW[layer];
	}

	public int Tileset_GetLayerTileCountHeight(int layer)
	{
		return m_layerH[layer];
	}

	public int Tileset_GetTile(int layer, int x, int y)
	{
		return m_layerData[layer][y * m_layerW[layer] + x];
	}
}
