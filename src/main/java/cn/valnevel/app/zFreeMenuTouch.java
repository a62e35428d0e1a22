/*
 * A touch-driven tree menu whose subclass supplies a flat table of int[] rows (OnGetDefines). The
 * indent column in each row gives its depth in the tree. SetMenu copies the rows under a root into
 * m_items, and MenuChange registers touch buttons with cTouch, each carrying the 1-based item
 * number OR 128. keyPressed decodes that number in FindSelectIdx, which saves the state and
 * notifies the subclass. Draw walks the sibling rows from the focus, and when OnDrawItem reports
 * an activation it either descends into the first child or, for a leaf, pops the saved state and
 * calls OnItemSelected. Init must run before SetMenu, and LRSKRect must be set before any
 * MenuChange.
 */
package cn.valnevel.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.valnevel.lib.GLLib;
import cn.valnevel.lib.Utils;
import cn.valnevel.lib.cTouch;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public abstract class zFreeMenuTouch {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_HID = 1;
    
    /**
     * Item 3 becomes key 3 | 128 = 131; FindSelectIdx XORs the bit back off.
     */
    public static final int FINALKEYVAL = 128;
    
    //菜单使用
    private int[] m_menustack;
    private int[] m_titlestack;
    private int[] m_bgidstack;
    /**
     * Holds saved m_rootID values, not indexes.
     */
    private int[] m_rootIdxstack;
    protected int m_stackTop = 0;
    
    private Vector m_items; //菜单条目集合
    
    private int m_firstVisibleIdx;//第一个可见条目(焦点移动时,维护此值可以实现下潜和上浮)
    public int m_focusIdx;//焦点位置
    public int m_itemsCount = 0;//条目总数
    private int IdxItemsCount = 0;
    protected int m_rootID;//根节点的ID
    protected int m_rootIdx;//根节点ID在 menuStructure中的Index;
    private int m_BG_ID = -1;
    public boolean m_visible = false;
    public int[] LRSKRect;//左右软按键的rect;
    /**
     * Number of siblings at the focus level; both Draw and MenuChange divide the region by it.
     */
    protected int ThisItemsCount;
    protected boolean Inited;//纪录本菜单是否已初始化过
    
    public int m_selectIdx;	//选择后的焦点位置
    
    //菜单条目状态
    public static final int IDX_RES_X = 0;
    public static final int IDX_RES_Y = 1;
    public static final int IDX_RES_W = 2;
    public static final int IDX_RES_H = 3;
    //条目属性
    public static final int IDX_BG = 0;
    public static final int IDX_SPRITE = 1;
    public static final int IDX_ID = 2;
    public static final int IDX_INDENT = 3;
    public static final int IDX_DISPLAY = 4;
    public static final int IDX_LRSKDIS = 5;
    public static final int IDX_CMD = 6;
    public static final int IDX_CMD2 = 7;
    //左右软键相关
    public static final int LRSKTRUE = 0;
    public static final int LRSKFALSE = 1;
    
    /**
     * Pushstate fills all 5 slots.
     */
    public static final int ZMENU_MAX_STACK= 5;//最大下潜5层
    public abstract void OnInit();
    public abstract int[][] OnGetDefines();
    public abstract int[] OnGetDrawRegion(int rootid);
    public abstract void OnDrawBackground(Graphics g, int bgID);
    public abstract boolean OnDrawItem(Graphics g, int[] item, int x, int y, int itemNo);
    public abstract void OnDrawLRSK(boolean enable,Graphics g);
	public abstract void OnItemSelectedPlay(int[] item, boolean play);
	public abstract boolean OnItemSelected(int[] item);
	public abstract void OnMenuChange();
	public abstract void OnDistoryApp();
    
	public static int LINE_HEIGHT = 20;
    public static int LINE_WIDTH = 20;
    public static int[] FrameRect;
    
    public static boolean setMenuModeV = true;
    public boolean setMenuModeFree = true;
    public static boolean menuchanged = false;
    public static int menunum = 0;
    
    /**
     * Linear search over the ID column; the first match wins, and -1 means not found.
     */
    private int IndexOf(int id)
    {
    	int all,menuID;
    	
    	int[][] defines = OnGetDefines();
    	all = defines.length;
    	for(int idx = 0; idx < all; idx++)
        {
            menuID = defines[idx][IDX_ID];
            if (id == menuID) return idx;
        }
    	return -1;
    }
    
    /**
     * With step 0, this looks for the next row with the same indent as the focus. With step 1, it
     * starts at m_selectIdx and looks for a row one deeper, i.e. its first child. Deeper rows are
     * skipped, and a shallower row ends the group. Example: with indents [0,1,2,1] and focus 1,
     * row 2 is skipped and focus moves to row 3.
     */
    private boolean NextItem(int step)
    {
    	boolean ret;
    	
    	int[] item;
    	Vector menulist;
    	int msItem, msFocus;
    	
    	msFocus = (step == 0) ? m_focusIdx : m_selectIdx;
    	
    	ret = false;
    	menulist = m_items;

    	msItem = ((int[])menulist.elementAt(msFocus))[IDX_INDENT] + step;
    	int count=0;
    	
    	while(true)
    	{
    		count++;
    		if(count>=m_itemsCount)break;
    		if(++msFocus>=0 && msFocus<m_itemsCount)
    		{
	    		item = (int[])menulist.elementAt(msFocus);
	    		if (item[IDX_INDENT] > msItem) 
	    		{
	    			continue;
	    		}
	            else
	            {
	            	if (item[IDX_INDENT] < msItem) break;
	            	ret = true;
	            	break;
	            }
    		}else break;
    	}
    	if (ret)
        {
            m_focusIdx = msFocus;
            // A step-1 move also makes the child the first visible row, so the line that restores
            // focus at the end of Draw lands inside the submenu.
            if (step != 0)
            {
                m_firstVisibleIdx = m_focusIdx;
            }
        }
    	return ret;
    }
    private void Popstate()
    {
    	if(m_stackTop > 0)
    	{
    		m_stackTop--;
    		m_rootID = m_rootIdxstack[m_stackTop];
    		// The upper 16 bits hold the focus and the lower 16 the first visible row; focus 2 and
    		// first 1 are stored as 0x20001. MenuChange then rebuilds the buttons for the restored
    		// level.
    		m_focusIdx = (m_menustack[m_stackTop] >> 16); 
            m_firstVisibleIdx = (m_menustack[m_stackTop] & 0xFFFF);
    		m_BG_ID = m_bgidstack[m_stackTop];
    		MenuChange();
    	}
    }
    
    /**
     * When 5 levels are saved, further pushes are dropped.
     */
    private void Pushstate()
    {
    	if(m_stackTop < ZMENU_MAX_STACK)
    	{	m_menustack[m_stackTop] = (m_focusIdx << 16) + m_firstVisibleIdx;
    		m_bgidstack[m_stackTop] = m_BG_ID;
    		m_rootIdxstack[m_stackTop] = m_rootID;
    		
    		m_stackTop++;
    	}
    }
    /**
     * The argument is a row index into the definitions, not a menu ID.
     */
    private void SetTitle(int id)
    {
    	int[][] defines = OnGetDefines();
    	int[] tmpStructItem = defines[id];
    	m_rootID = tmpStructItem[IDX_ID];
    	m_BG_ID = tmpStructItem[IDX_BG];
    	MenuChange();
    }
    
    
    /**
     * At the top level, going back hides the menu instead of popping.
     */
    protected final void BackToParent()
    {
    	if(m_stackTop>0)
    	{
    		Popstate();
    	}else
    	{
    		m_visible = false;
    	}
    	
    }
    
    public final void ChangeVisible(boolean visible)
    {
    	m_visible = visible;
    	if(m_visible)
		{
			MenuChange();
		}
    }
    
    /**
     * Code 4 is Android's back key, and -7 is the code MenuChange gives the soft-key button. -6 is
     * ignored, and every other code is treated as an item button. The method always returns false.
     */
    public boolean keyPressed(int keyCode)
    {
    	switch(keyCode)
    	{
    	case -7:
    	case 4:
    		BackToParent();
    		break;
        
    	case -6:
    		break;
    	default:
    		FindSelectIdx(keyCode);
    		break;
    	}
    	return false;
    }
    
    /**
     * Key 131 XOR 128 gives 3, so the third sibling from the focus is selected. After a match
     * keyCode goes negative and cannot match again. Selecting pushes the current state, which Draw
     * pops again for a leaf.
     */
    public final void FindSelectIdx(int keyCode)
    {
    	keyCode ^= FINALKEYVAL;
    	int all;
        all = m_items.size();
        int msItem = ((int[])m_items.elementAt(m_focusIdx))[IDX_INDENT];
        for(int idx = m_focusIdx;idx <all; idx++)
        {
            int[] item = (int[])m_items.elementAt(idx);
            if(item[IDX_INDENT]<msItem) break; // 超出范围，退出
            if(item[IDX_INDENT]>msItem) continue;
            
            if (--keyCode == 0)
            {
                m_selectIdx = idx;
                int rootid = ((int[])m_items.elementAt(m_selectIdx))[IDX_ID];
                Pushstate();
                OnItemSelectedPlay((int[])m_items.elementAt(idx),true);
            }
        }
        
    }
    
    /**
     * Counts the focused row plus each later row of equal indent, stopping at a shallower row;
     * deeper rows are skipped. The result is always at least 1.
     */
    public final int GetIdxItemsCount()
    {
        int idx,all;
        int[] item;
        all = m_items.size();
        int msItem = ((int[])m_items.elementAt(m_focusIdx))[IDX_INDENT];
        int count = 1;
        for(idx = m_focusIdx + 1;idx < all; idx++)
        {
            item = (int[])m_items.elementAt(idx);
            if(item[IDX_INDENT]<msItem) break; // 超出范围，退出
            if(item[IDX_INDENT]>msItem) continue;
            count++;
        }
        return count;
    }
    /**
     * Rows after the root are appended until one is shallower than the root. Rows at the root's
     * own indent are therefore included too, while the root row itself is not. m_items is not
     * cleared here; Finalize empties it.
     */
    public final void SetMenu(int id)
    {
    	m_rootIdx = IndexOf(id);
        if(m_rootIdx<0){ Utils.Err("错误的菜单ID " + id); return;} // 不存在该菜单ID
        m_rootID = id;
        int[] item;
        int[][] defines = OnGetDefines();
        int all = defines.length;
        int msItem = defines[m_rootIdx][IDX_INDENT];
        int idx = m_rootIdx+1;
        // 子菜单条目也一并加入
        for(;idx < all; idx++)
        {
            item = defines[idx];
            if(item[IDX_INDENT]<msItem) break;
            AppendItem(item);
        }
        m_focusIdx = 0;
        SetTitle(m_rootIdx);
    }
    public final void AppendItem(int[] item)
    {
    	InsertItem(m_itemsCount, item);
    }
    
    /**
     * m_itemsCount is kept equal to the vector's size.
     */
    public final void InsertItem(int nPos, int[] item)
    {
    	m_items.insertElementAt(item, nPos);
        m_itemsCount++;
    }
    
    /**
     * OnInit runs once until Finalize clears Inited.
     */
    public final void Init()
    {
    	if(!Inited)
    	{
    		m_menustack = new int[ZMENU_MAX_STACK];
            m_titlestack = new int[ZMENU_MAX_STACK];
            m_bgidstack = new int[ZMENU_MAX_STACK];
            m_rootIdxstack = new int[ZMENU_MAX_STACK];
            m_items = new Vector();
            OnInit();
            Inited = true;
    	}
    }
    
    
    public void Draw(Graphics g)
    {
    	int x = 0, y = 0;
        int[] rect;
        int[] item;
        int msItem; // 缩进
        int idx;    // 菜单项索引值
        int count = 0;
        int offsetY = 0;
        
        // Clipping is fixed to an 800x480 screen.
        GLLib.SetClip(0,0,800,480);
        rect = OnGetDrawRegion(m_rootID); // 得到菜单的区域
        
        OnDrawBackground(g,m_BG_ID); // 画背景
        
        int a = ThisItemsCount;
    	// Items are centred on rect[1] (or rect[0]). For a height of 300 and 3 items, the step is
    	// 100 and rows sit at -100, 0 and +100 from that point; all three pass the bound of +150.
    	if(setMenuModeV)
    	{
    		x = rect[0];
	    	offsetY = rect[3] / a;
	        y = rect[1] - ((rect[3] - offsetY)>>1);
	    }else
	    {
	    	y = rect[1];
	    	offsetY = rect[2] / a;
	        x = rect[0] - ((rect [2] - offsetY)>>1);
	    }

        // The focus is walked through the siblings during drawing and restored from this saved
        // value at the end.
        m_firstVisibleIdx = m_focusIdx;
        msItem = ((int[])m_items.elementAt(m_focusIdx))[IDX_INDENT]; // 当前缩进值
        
        int LEFT_RIGHT_SOFTKEY_DISPLAY = ((int[])m_items.elementAt(m_focusIdx))[IDX_LRSKDIS];
        
        idx = 0;
        count = m_itemsCount;
        
        while((y < rect[1] + (rect[3]>>1)) && (idx++ < count)) // 条目数量已在 MenuChange()中计算
        {
            item = (int[])m_items.elementAt(m_focusIdx);
            if(item[IDX_INDENT]<msItem) break;
            if(item[IDX_INDENT]>msItem) continue;

            // In free mode the subclass places items itself, so it receives 0,0.
            if(setMenuModeFree)
            {
            	x = 0;
            	y = 0;
            }

            	
            // A true return means the item was activated. With no child, the state pushed by
            // FindSelectIdx is popped and OnItemSelected decides whether drawing stops; otherwise
            // the focus is put back. With a child, the menu retitles to the drawn item's ID.
            if(OnDrawItem(g,item,x,y,idx))
            {
                if (!NextItem(1)) // 无子项，返回
                {
                	int focus = m_focusIdx;
                	Popstate();
                    if (OnItemSelected(item)) return;
                    m_focusIdx = focus;
	            } else  { 
	            	Utils.Dbg("进入子菜单.");
	            	int rootid = item[IDX_ID];
	            	OnItemSelectedPlay(item,false);
	            	SetTitle(IndexOf(rootid));
	            }
            }
            
            if(setMenuModeV)
            {
                y += offsetY;
            }else
            {
            	x += offsetY;
            }
            if(!NextItem(0)) break;
        }
        
        m_focusIdx = m_firstVisibleIdx; // 将焦点移动到屏幕上的第一个可见条目

        // The soft key is drawn when the focused row's display column equals 0 (LRSKTRUE),
        // captured before the loop.
        if (LEFT_RIGHT_SOFTKEY_DISPLAY == LRSKTRUE)
        {           
            OnDrawLRSK(true,g);
        }
    }
    /**
     * A full-screen button with code 48 is added first. In non-free mode it is followed by one
     * LINE_WIDTH x LINE_HEIGHT button per sibling, centred on the positions Draw uses. For a width
     * of 400 and 4 items the step is 100, and the first centre is at rect[0]-150.
     */
    public final void MenuChange()
    {
    	menuchanged = false;
    	menunum = 0;
    	int tmpNum = ThisItemsCount = GetIdxItemsCount();
        int[] rect = OnGetDrawRegion(m_rootID); // 得到菜单的区域
        cTouch.ClearBtns();
        cTouch.AddBtn(800, 480, new int[]{0, 0, 800, 480}, 0, null, null, 48);
        if(!setMenuModeFree)
        {
        	if(setMenuModeV)
            {
	            for(int i = 0;i<ThisItemsCount;i++)
	            {
			        int offsetY = rect[3] / tmpNum;
	            	cTouch.AddBtn(800, 480, 
	            			new int[]{rect[0]-(LINE_WIDTH>>1), rect[1] - ((rect[3] - offsetY)>>1)-(LINE_HEIGHT>>1) + offsetY*i, LINE_WIDTH, LINE_HEIGHT}, 
	            			0, null, null, i+1|FINALKEYVAL);
	            }
            }else
            {
	            for(int i = 0;i<ThisItemsCount;i++)
	            {
			        int offsetX = (rect[2] / tmpNum);
	            	cTouch.AddBtn(800, 480, 
	            			new int[]{rect[0]-((rect [2] - offsetX)>>1)-(LINE_WIDTH>>1) + offsetX*i, rect[1]-(LINE_HEIGHT>>1), LINE_WIDTH, LINE_HEIGHT}, 
	            			0, null, null, i+1|FINALKEYVAL);
	            	
	            }
            }
        }
        // LRSKRect is read as a centre point plus width and height and converted to a top-left
        // corner.
        cTouch.AddBtn(800, 480, 
        		new int[]{LRSKRect[0] - (LRSKRect[2]>>1), LRSKRect[1] - (LRSKRect[3]>>1), LRSKRect[2], LRSKRect[3]}, 
        		0, null, null, -7);
        OnMenuChange();
        
    }
    
    /**
     * Clearing Inited makes the next Init reallocate the stacks and call OnInit again.
     */
    public void Finalize()
    {
    	m_firstVisibleIdx = 0; // 第一个可见条目
        m_focusIdx = 0; // 焦点位置
        m_stackTop = 0;
        if(m_items != null) m_items.removeAllElements();
        m_itemsCount = 0; // 条目总数
        m_rootIdx = -1; // 根ID的索引值
        m_rootID = -1; // 根菜单ID
        IdxItemsCount = 0;
        Inited = false;
    }
    
    /**
     * The MIDlet is passed to AlertDialog.Builder as its Android context. Only the positive button
     * calls OnDistoryApp; the negative one only dismisses the dialog.
     */
    protected void quitConfirm(MIDlet midlet)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(midlet);
		builder.setTitle("提示");
		builder.setMessage("确认退出游戏吗?");
		builder.setNegativeButton("否", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						
					}
				});
		builder.setPositiveButton("是", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						OnDistoryApp();
					}
				});
		builder.show();
	}
}
