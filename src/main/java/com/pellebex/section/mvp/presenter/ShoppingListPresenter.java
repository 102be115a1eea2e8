/*
 * Fetches one page of products for a section and type through ApiService and forwards either the
 * list or the error message to the view. The form map is rebuilt on every call, and both callbacks
 * check that a view is attached before reporting.
 */
package com.pellebex.section.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.qmlikecommon.model.dto.ListProduct;
import com.pellebex.section.model.net.ApiService;
import com.pellebex.section.mvp.contract.ShoppingListContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingListPresenter extends BasePresenter<ShoppingListContract.ShoppingListView>
        implements ShoppingListContract.IShoppingListPresenter {
    public ShoppingListPresenter(ShoppingListContract.ShoppingListView view) {
        super(view);
    }

    @Override
    public void getShoppingList(int fid, int type, int page) {
        Map<String, Object> params = new IdentityHashMap<>();
        // Every request also carries a fixed a=shopping field. For example, fid 3, type 0, page 1
        // sends a=shopping, fid=3, type=0, page=1.
        params.put("a", "shopping");
        params.put("fid", String.valueOf(fid));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        getApiServiceV1(ApiService.class)
                .getShoppingList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ListProduct>>() {
                    @Override
                    public void onSuccess(List<ListProduct> listProducts, String msg) {
                        if (mView != null) {
                            // The list is forwarded unchanged, with no null or empty check, so an
                            // empty page reaches the view as it was received.
                            mView.getShoppingListSuccess(listProducts);
                        }
                    }

                    @Override
                    public void onFailure(int code, int icode, String msg) {
                        if (mView != null) {
                            // code and icode are dropped, and the view receives only the message.
                            mView.getShoppingListError(msg);
                        }
                    }
                });
    }
}
