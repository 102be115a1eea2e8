package com.pellebex.mudulemessage.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.FragmentMessageBinding;
import com.pellebex.mudulemessage.model.dto.UnreadDto;
import com.pellebex.mudulemessage.mvp.contract.UnreadMessageContract;
import com.pellebex.mudulemessage.mvp.presenter.UnreadMessagePresenter;
import com.pellebex.mudulemessage.ui.activity.LikeMessageActivity;
import com.pellebex.mudulemessage.ui.activity.MessageNotificationActivity;

import java.util.List;

/**
 * 消息首页: links to likes, system messages, fans, follows, user search and the service chat
 * above the list of file conversations (FileMessageFragment in flContent). tvRed marks unread messages.
 */
public class MessageFragment extends BaseMvpFragment<FragmentMessageBinding> implements UnreadMessageContract.UnreadMessageView {
    private static final String EXTRA_MAIN = "EXTRA_MAIN";
    /**
     * Shown as a tab of the main screen, where there is nothing to go back to.
     */
    private boolean mIsMain;
    private UnreadMessagePresenter mUnreadMessagePresenter;
    private FileMessageFragment mFileMessageFragment;

    /**
     * For MessageActivity: the back icon closes it.
     */
    public static Fragment newInstance() {
        return newInstance(false);
    }

    public static Fragment newInstance(boolean isMain) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_MAIN, isMain);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected Class<FragmentMessageBinding> getBindingClass() {
        return FragmentMessageBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // A fragment made with new MessageFragment() is a main tab too.
        mIsMain = bundle.getBoolean(EXTRA_MAIN, true);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mUnreadMessagePresenter = new UnreadMessagePresenter(this));
    }

    @Override
    protected void initView() {
        mBinding.head.setTitle("消息");
        if (mIsMain) {
            mBinding.head.findViewById(R.id.back_icon).setVisibility(View.GONE);
        }
        // A restored child is reused rather than added a second time.
        Fragment child = getChildFragmentManager().findFragmentById(R.id.fl_content);
        if (child instanceof FileMessageFragment) {
            mFileMessageFragment = (FileMessageFragment) child;
        } else {
            mFileMessageFragment = new FileMessageFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_content, mFileMessageFragment).commit();
        }
    }

    @Override
    protected void initListener() {
        // The list refreshes on pull only while the header is fully shown.
        mBinding.appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
            if (mFileMessageFragment.getView() != null) {
                mFileMessageFragment.enableRefresh(offset >= 0);
            }
        });
        mBinding.tvFavoriteAttentionDig.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                LikeMessageActivity.startActivity(mContext);
            }
        });
        mBinding.tvSystemMessage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                MessageNotificationActivity.startActivity(mContext);
            }
        });
        mBinding.tvMyFans.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/account/MyFansActivity").navigation();
            }
        });
        mBinding.tvMyFollow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/account/MyFollowActivity").navigation();
            }
        });
        mBinding.tvSearchFriend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/account/SearchUserActivity").navigation();
            }
        });
        // the same service account the mine dialog chats with
        mBinding.tvServer.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/message/ChatActivity")
                        .withString("USER_ID", "1566057")
                        .withString("USER_NAME", "示例客服")
                        .withInt("MESSAGE_TYPE", 1)
                        .navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mUnreadMessagePresenter.getUnreadMessageCount();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        String key = event.getKey();
        if (TextUtils.equals(key, "UNREAD_MESSAGE_COUNT") && event.getData() instanceof UnreadDto.DataBean) {
            getUnreadMessageCountSuccess((UnreadDto.DataBean) event.getData());
        } else if ((TextUtils.equals(key, "NEW_MESSAGE") || TextUtils.equals(key, "READED_MESSAGE")) && isResumed()) {
            mUnreadMessagePresenter.getUnreadMessageCount();
        }
    }

    @Override
    public void getUnreadMessageCountSuccess(UnreadDto.DataBean data) {
        if (mBinding != null && data != null) {
            mBinding.tvRed.setVisibility(NumberUtils.toInt(data.getCount()) > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getUnreadMessageCountError(String message) {
    }
}
