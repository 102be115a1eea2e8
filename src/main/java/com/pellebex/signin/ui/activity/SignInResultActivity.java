/*
 * Shows the outcome of a sign-in: the passed message, the user's level, eight account counters
 * read from AccountInfoManager, and a recommended book list. init reads and reformats the message.
 * initView builds a four-column counter grid and a linear book list. initData fills the grid at
 * once from the cached user info and asks SingleBookStackPresenter for the list, which answers
 * through getBookStackSuccess or getBookStackError. Tapping a book opens the post detail route
 * with its tid, and tapping the hint opens the VIP purchase route for non-VIP users.
 */
package com.pellebex.signin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.bookstack.mvp.contract.SingleBookStackContract;
import com.pellebex.bookstack.mvp.presenter.SingleBookStackPresenter;
import com.pellebex.bookstack.ui.adapter.BookStackAdapter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.signin.R;
import com.pellebex.signin.databinding.ActivityNewSigninBinding;
import com.pellebex.signin.model.dto.InfoBean;
import com.pellebex.signin.ui.adapter.SignInUserInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SignInResultActivity
 */
public class SignInResultActivity extends BaseMvpActivity<ActivityNewSigninBinding> implements SingleBookStackContract.BookStackView {

    private BookStackAdapter mAdapter;
    private SingleBookStackPresenter mBookStackPresenter;
    private SignInUserInfoAdapter mInfoAdapter;

    private String mMessage;

    /**
     * The message travels as the "message" extra that init reads back.
     */
    public static void startActivity(Context context, String message) {
        Intent intent = new Intent(context, SignInResultActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_signin;
    }

    @Override
    protected Class<ActivityNewSigninBinding> getBindingClass() {
        return ActivityNewSigninBinding.class;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getStringExtra gives null when the extra is missing, and replaceAll would then throw, so
        // callers must pass a non-null message through startActivity.
        mMessage = getIntent().getStringExtra("message");
        // Each ASCII or full-width exclamation mark becomes an ASCII "!" followed by a line break:
        // "好！再见" turns into "好!\n再见", while "签到成功" has no mark and stays unchanged.
        mMessage = mMessage.replaceAll("!|！", "!\n");
        mBinding.tvMessage.setText(mMessage);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的等级");
        mInfoAdapter = new SignInUserInfoAdapter(mContext, this);
        mBinding.recyclerViewInfo.setAdapter(mInfoAdapter);
        // Four columns over the eight counters from getInfo give two rows.
        mBinding.recyclerViewInfo.setLayoutManager(new GridLayoutManager(mContext, 4));


        mAdapter = new BookStackAdapter(mContext, this);
        mAdapter.setBookStack(false);
        mAdapter.setShowPaging(false);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);

        // Turning off nested scrolling leaves scrolling to the enclosing layout rather than this
        // list.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // getInfo fills its views immediately, while the book list arrives later through the
        // presenter callbacks.
        getInfo();
        mBookStackPresenter.getBookStack("recommend", "qd");
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        mBookStackPresenter = new SingleBookStackPresenter(this);
        list.add(mBookStackPresenter);
    }

    private void getInfo() {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        // Without cached user info, the counters, level texts, avatar and VIP hint are all left as
        // the layout defines them.
        if (null == userInfo) {
            return;
        }
        List<InfoBean> list = new ArrayList<>();
        list.add(new InfoBean("达人币", userInfo.getDarenbi() + ""));
        list.add(new InfoBean("青蔓币", userInfo.getMoney() + ""));
        list.add(new InfoBean("积分", userInfo.getTotalcredit() + ""));
        list.add(new InfoBean("威望", userInfo.getRvrc() + ""));
        list.add(new InfoBean("贡献值", userInfo.getGongxianzhi() + ""));
        list.add(new InfoBean("发帖", userInfo.getPostnum() + ""));
        list.add(new InfoBean("签到", userInfo.getSignCount() + ""));
        list.add(new InfoBean("收到赞", userInfo.getDig() + ""));
        mInfoAdapter.setData(list, true);

        mBinding.tvLevel1.setText(userInfo.getMylevel2());
        // The required credit is inserted between the two fixed parts, so 50 gives "还需50积分".
        mBinding.tvLevel2.setText("还需" + userInfo.getNextneedcredit() + "积分");
        mBinding.tvLevel3.setText(userInfo.getNextlevel());

        ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.face, 100, new CenterCrop());

        // The hint text depends on VIP status; its click handler checks the status again when
        // tapped.
        if (AccountInfoManager.getInstance().isVip()) {
            mBinding.tvVipHint.setText("今日已完，明日再来");
        } else {
            mBinding.tvVipHint.setText("开通vip看更多每日推荐");
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClicked(List<BookStackDto> data, int position) {
                // The tid string is converted with NumberUtils.toInt. Any exception while building
                // or navigating the route is swallowed, so a bad item simply does nothing.
                try {
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", NumberUtils.toInt(data.get(position).getTid()))
                            .navigation();
                } catch (Exception ignore) {

                }
            }
        });

        mBinding.tvVipHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountInfoManager.getInstance().isVip()) {
                    ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
                }
            }
        });
    }

    @Override
    public void getBookStackSuccess(List<BookStackDto> data) {
        // Every item gets the data row type before it is handed to the adapter.
        for (BookStackDto dto : data) {
            dto.setMultipleType(BookStackAdapter.TYPE_DATA);
        }
        // The full list redraw follows setData with the freshly typed items.
        mAdapter.setData(data, true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBookStackError(String content) {
        // The error text is shown as received, with no HTML stripping, unlike the sign-in screen.
        showErrorToast(content);
    }
}
