/*
 * Follows and unfollows users through the V1 API service, and after a successful follow sends the
 * followed user a notification message. It passes itself as the view of an internal
 * SendMessagePresenter, which is why it implements the empty send-message view. The follow and
 * unfollow requests differ only in their action string, API method and view callbacks. Unfollowing
 * sends no message.
 */
package com.pellebex.common.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.contract.SendMessageContract;

import java.util.HashMap;
import java.util.Map;

public class FollowPresenter extends BasePresenter<FollowContract.FollowView> implements FollowContract.IFollowPresenter, SendMessageContract.EmptySendMessageView {

    /**
     * This presenter is the view of the message presenter, so message results are never passed on
     * to the FollowView.
     */
    private SendMessagePresenter mSendMessagePresenter = new SendMessagePresenter(this);

    public FollowPresenter(FollowContract.FollowView view) {
        super(view);
    }

    @Override
    public <T extends IFollow> void followUser(final T bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("touid", bean.getUserId());
        map.put("action", "addattention");
        getApiServiceV1(ApiService.class)
                .followUser(map)
                .compose(apply())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void onSuccess(FollowUserDto followUserDto, String message) {
                        if (mView != null) {
                            mView.followSuccess(bean);
                        }
                        // The notification is sent even if the view has already gone. It uses
                        // category 9 and is addressed to the followed user's id. Its content is
                        // the current account's nickname followed by a fixed text.
                        mSendMessagePresenter.sendMessage("有人关注了你，快去看看吧", AccountInfoManager.getInstance().getCurrentAccountNickName()+"关注了你", 9, bean.getUserId());
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.followError(message);
                        }
                    }
                });
    }

    @Override
    public <T extends IFollow> void unFollowUser(final T bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("touid", bean.getUserId());
        map.put("action", "delattention");
        getApiServiceV1(ApiService.class)
                .unFollowUser(map)
                .compose(apply())
                .subscribe(new RequestCallBack<FollowUserDto>() {
                    @Override
                    public void onSuccess(FollowUserDto unFollowUserDto, String message) {
                        if (mView != null) {
                            mView.unFollowSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (mView != null) {
                            mView.unFollowError(message);
                        }
                    }
                });
    }
}
