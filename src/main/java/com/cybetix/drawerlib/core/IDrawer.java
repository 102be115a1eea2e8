/*
 * Contract for the drawing surface that owns the items. It keeps the item list and its layer
 * order, and tracks a touched item, a selected item and an operated item. It adds items at the
 * top, at the bottom or at a given order, and it can replace, remove and clear items, clear down
 * to a layer, and undo or redo. It also holds the scroll, scale and translation state. It converts
 * x, y and distances between view coordinates and drawer coordinates, and it exposes the centre,
 * the sizes and the edit and scroll flags that items ask about.
 */
package com.cybetix.drawerlib.core;

import android.content.res.Resources;

import java.util.List;

public interface IDrawer {

    Resources getResources();

    /**
     * 获取所有的DrawerItem
     */
    List<IBaseItem> getAllItems();

    /**
     * 设置当前被触摸的Item
     */
    void setTouchItem(IBaseSelectableItem touchItem);

    /**
     * 获取当前被触摸的Item
     */
    IBaseSelectableItem getTouchItem();

    /**
     * 设置当前操作的Item
     */
    void setSelectedItem(IBaseSelectableItem selectedItem);

    /**
     * 获取当前所操作的Item
     */
    IBaseSelectableItem getSelectedItem();

    /**
     * 获取当前操作的Item
     */
    IBaseSelectableItem getOperateItem();

    /**
     * 在空白处被触摸的时候调用（没有selectedItem）
     */
    void onTouchEmpty();

    /**
     * 从所有的子项集合中移除
     */
    void removeItem(IBaseItem iBaseItem);

    /**
     * 是否可以编辑（拖动、旋转、缩放、编辑等）
     */
    boolean isEditEnable();

    /**
     * 背景是否可编辑
     */
    boolean isBackgroundEditEnable();

    /**
     * 替换Item
     */
    void replaceItem(IBaseItem iBaseItem);

    /**
     * 清除所有元素
     */
    void clear();

    /**
     * Takes one item that is excluded from clearing, unlike clear() above.
     */
    void clearExceptItem(IBaseItem item);

    /**
     * 清除到某层对象
     *
     * @param layer 层数
     */
    void clearToLayer(int layer);

    /**
     * 恢复上次操作
     */
    boolean redo();

    /**
     * 回退上次操作
     */
    boolean undo();

    /**
     * 编辑状态是否激活
     */
    boolean isItemEditEnable();


    /**
     * 添加到drawerItems顶部
     */
    void addItem(IBaseItem DrawerItem);


    /**
     * 添加到所有layer底部
     */
    void addItemToBackground(IBaseItem item);

    /**
     * 添加到指定order
     */
    void addItem(IBaseItem DrawerItem, int order);

    void refresh();

    /**
     * Refresh for a single selectable item, next to the refresh of the whole surface above.
     */
    void refreshSelectedItem(IBaseSelectableItem selectedItem);

    /**
     * 是否能够在X方向滑动
     */
    boolean canScrollX();

    boolean canScrollY();

    /**
     * 获取中心位置
     */
    float getCenterX();

    float getCenterY();

    /**
     * 触摸Item的时候是否起作用
     */
    boolean touchItemEnable();

    void release();

    /**
     * These two take a selectable item, while setItemUp, setItemDown, setItemTop and setItemBottom
     * at the end take any item.
     */
    void refreshToForeground(IBaseSelectableItem item);

    void refreshToBackground(IBaseSelectableItem item);

    float getMaxScrollX();

    float getMaxScrollY();

    float getMinScrollX();

    /**
     * Both take a distance and return a float. The min and max scroll getters sit beside them.
     */
    float scrollX(float distance);

    float scrollY(float distance);

    float getDrawHeight();

    float getDrawWidth();

    float transformToDrawerX(float x);//转换到可以绘制在Drawer的坐标系中的x

    float transformToDrawerY(float y);//转换到可以绘制在Drawer的坐标系中的y

    float transformToDrawerDistance(float distance);//转换到可以绘制在Drawer的坐标系中的距离

    /**
     * Counterparts of the transformToDrawer methods above, for x, y and distances in the other
     * direction.
     */
    float transformToViewX(float x);

    float transformToViewY(float y);

    float transformToViewDistance(float distance);

    void setTranslate(float x, float y);

    /**
     * One rate for both axes, while the two setters below set each axis on its own.
     */
    void setDrawerScale(float rate);

    void setDrawerScaleX(float drawerScaleX);

    void setDrawerScaleY(float drawerScaleY);

    /**
     * Whole scale and translation are exposed separately from the plain getScaleX, getTransX and
     * the original-translation getters, so three translation values are available.
     */
    float getWholeScaleX();

    float getWholeScaleY();

    float getWholeTransX();

    float getWholeTransY();

    float getScaleX();

    float getScaleY();

    float getTransX();

    float getTransY();

    float getOriginalTransX();

    float getOriginalTransY();

    void setTransX(float transX);

    void setTransY(float transY);

    void save();

    boolean isAutoLock();

    float getDrawerWidth();

    float getDrawerHeight();

    float getDrawerCenterX();

    float getDrawerCenterY();

    void setItemUp(IBaseItem item);

    void setItemDown(IBaseItem item);

    void setItemTop(IBaseItem item);

    void setItemBottom(IBaseItem item);
}
