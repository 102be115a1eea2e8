/*
 * Shows the designer's decorations as a five-column grid of layers that the user can reorder by
 * dragging. showData takes the list from the hosting IDesignerActivity on first load and again
 * when an add, remove, clear or refresh-layer event arrives. A drag moves the item by swapping
 * neighbours one step at a time and exchanges their layer numbers at each step, so grid order and
 * layer values stay in step. After each move the activity is refreshed with the first item. A tap
 * or long press selects an item through the same refresh call, and a long press also starts the
 * drag.
 */
package com.pellebex.designlevel.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.listener.OnItemLongClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentLayerBinding;
import com.pellebex.designlevel.ui.IDesignerActivity;
import com.pellebex.designlevel.ui.adapter.DecoratorAdapter;

import java.util.Collections;
import java.util.List;

public class LayerFragment extends BaseFragment<FragmentLayerBinding> {

    private DecoratorAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layer;
    }

    @Override
    protected Class<FragmentLayerBinding> getBindingClass() {
        return FragmentLayerBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new DecoratorAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Five columns with a 2dp gap in both directions, matching the span count of the layout
        // manager.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration(5).space(UiUtils.dip2px(2), UiUtils.dip2px(2)));
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // A grid cell can be dragged in any direction, a linear list only up and
                    // down. The swipe flags are 0, so onSwiped is never reached.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // A drag across several cells is done as adjacent swaps. Moving from 1 to 4 swaps
                // (1,2), (2,3) and (3,4), so the dragged item ends at 4 and the items in between
                // each shift back by one.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    //分别把中间所有的item 的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        DecorationDto fromDecorator = mAdapter.getItem(i);
                        DecorationDto toDecorator = mAdapter.getItem(i + 1);
                        //直接调换图层的图层号
                        int fromLayer = fromDecorator.getItem().getLayer();
                        fromDecorator.getItem().setLayer(toDecorator.getItem().getLayer());
                        toDecorator.getItem().setLayer(fromLayer);

                        // Layer values and list entries are swapped together, so each position
                        // keeps its layer number. If positions 1 to 4 hold A7 B6 C5 D4, moving A
                        // to 4 gives B7 C6 D5 A4.
                        Collections.swap(mAdapter.getItems(), i, i + 1);
                    }
                } else {
                    // Dragging toward the front mirrors the loop above, walking down from
                    // fromPosition to toPosition.
                    for (int i = fromPosition; i > toPosition; i--) {
                        DecorationDto fromDecorator = mAdapter.getItem(i);
                        DecorationDto toDecorator = mAdapter.getItem(i - 1);
                        //直接调换图层的图层号
                        int fromLayer = fromDecorator.getItem().getLayer();
                        fromDecorator.getItem().setLayer(toDecorator.getItem().getLayer());
                        toDecorator.getItem().setLayer(fromLayer);

                        Collections.swap(mAdapter.getItems(), i, i - 1);
                    }
                }
                // Logs the id and mid of every item after each move.
                for (DecorationDto item : mAdapter.getItems()) {
                    LogUtil.e("TAG", "交换：" + item.getId() + "    " + item.getMid());
                }
                //交换完之后通知刷新
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                //重新设置ItemView的position
                mAdapter.notifyItemChanged(fromPosition, mAdapter.getItemCount());
                // The activity is refreshed with the item now at position 0, not with the dragged
                // item. The null check covers a fragment that has already left its activity.
                if (getActivity() != null) {
                    ((IDesignerActivity) getActivity()).refresh((IBaseSelectableItem) mAdapter.getItem(0).getItem());
                }
                // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking
                // the drag from the new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        showData();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Any of these four keys reloads the whole list from the activity. Other keys are ignored.
        switch (event.getKey()) {
            case "ADD_DECORATOR":
            case "REMOVE_DECORATOR":
            case "CLEAR_DECORATOR":
            case "REFRESH_LAYER":
                showData();
                break;
        }
    }

    private void showData() {
        // Guards against an event that arrives before initView has created the adapter or after
        // the fragment has left its activity.
        if (mAdapter != null && getActivity() != null) {
            IDesignerActivity activity = (IDesignerActivity) getActivity();
            mAdapter.setData(activity.getLayerItems(), true);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener<DecorationDto>() {
            @Override
            public void onItemLongClicked(ViewHolder viewHolder, List<DecorationDto> list, int position) {
                ((IDesignerActivity) getActivity()).refresh((IBaseSelectableItem) mAdapter.getItem(position).getItem());
                // The item is selected first, and then startDrag hands the touch to
                // ItemTouchHelper, which calls onMove as the item passes other cells.
                mItemTouchHelper.startDrag(viewHolder);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> list, int position) {
                ((IDesignerActivity) getActivity()).refresh((IBaseSelectableItem) mAdapter.getItem(position).getItem());
            }
        });
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
