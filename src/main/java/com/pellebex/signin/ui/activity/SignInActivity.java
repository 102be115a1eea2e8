/*
 * Lets the user pick one mood and sign in with it. initView sets up a two-column grid of mood
 * items. initData fills it from the signin_text string array, numbering ids from 1 and selecting
 * the first item. initListener keeps one item selected and, when the button is pressed, passes the
 * selected id to SignInPresenter. The presenter answers through signInSuccess, which posts events
 * and moves on to SignInResultActivity, or through signInError, which shows the server's message.
 */
package com.pellebex.signin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.widget.recycleview.DividerGridItemDecoration;
import com.pellebex.signin.R;
import com.pellebex.signin.databinding.ActivitySigninBinding;
import com.pellebex.signin.model.dto.SignInMoonDto;
import com.pellebex.signin.mvp.contract.SignInContract;
import com.pellebex.signin.mvp.presenter.SignInPresenter;
import com.pellebex.signin.ui.adapter.MoonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SignInActivity
 */
public class SignInActivity extends BaseMvpActivity<ActivitySigninBinding> implements SignInContract.SignInView {

    public static final String PREFERENCE_KEY_LAST_SIGNIN = "PREFERENCE_KEY_LAST_SIGNIN";

    /**
     * Indexed by position in signin_text, so the icon order must match the string order. A string
     * array longer than this table would make initData index past its end.
     */
    private static final int ICON_LIST[] = {
            R.drawable.xinqing_happy,
            R.drawable.xinqing_bad,
            R.drawable.xinqing_youshang,
            R.drawable.xinqing_wuliao,
            R.drawable.xinqing_angry,
            R.drawable.xinqing_sex
    };

    private MoonAdapter mAdapter;
    private SignInPresenter mSignInPresenter;


    /**
     * A null context is ignored, so no screen opens.
     */
    public static void startActivity(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected Class<ActivitySigninBinding> getBindingClass() {
        return ActivitySigninBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("签到");
        mAdapter = new MoonAdapter(mContext, this);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false));
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(mActivity);
        itemDecoration.setDivider(ContextCompat.getDrawable(mActivity, R.drawable.sign_face_list_divider));
        mBinding.list.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initData() {
        super.initData();

        // Each mood gets id i + 1, matching the 1-based mood codes the request sends. For example,
        // the third string gets id 3 and ICON_LIST[2].
        final String text[] = getResources().getStringArray(R.array.signin_text);

        List<SignInMoonDto> data = new ArrayList<>(text.length);

        for (int i = 0; i < text.length; i++) {
            SignInMoonDto dto = new SignInMoonDto(i + 1);
            dto.setIcon(ICON_LIST[i]);
            dto.setText(text[i]);
            data.add(dto);
        }

        // Preselecting the first item means the button always finds a selection. An empty string
        // array would make this get(0) fail.
        data.get(0).setSelect(true);

        mAdapter.setData(data);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Stored both in the field, for the click handler, and in the list the base activity
        // manages.
        mSignInPresenter = new SignInPresenter(this);
        list.add(mSignInPresenter);
    }

    @Override
    public void initListener() {
        mBinding.signInBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Only one item is selected at a time, so the loop sends one request, with that
                // item's id, and stops.
                showLoading();
                for (SignInMoonDto dto : mAdapter.getItems()) {
                    if (dto.isSelect()) {
                        mSignInPresenter.signIn(dto.getId());
                        break;
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<SignInMoonDto>() {
            @Override
            public void onItemClicked(List<SignInMoonDto> data, int position) {
                // Every item is cleared before the tapped one is set, which keeps exactly one
                // selected. The whole grid is then redrawn.
                for (SignInMoonDto dto : data) {
                    dto.setSelect(false);
                }
                data.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void signInSuccess() {
        dismissLoading();
        showSuccessToast("签到成功");
        // The two events are posted before the result screen opens. finish() then removes this
        // screen, so going back does not return to it.
        EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
        EventManager.postSticky(new Event("UPDATE_USER_INFO"));
        SignInResultActivity.startActivity(mContext, "签到成功");
        finish();
    }

    @Override
    public void signInError(String content) {
        dismissLoading();
        // The loading indicator is always dismissed. A toast appears only for a non-empty message,
        // with HTML markup stripped to plain text.
        if (!TextUtils.isEmpty(content)) {
            showErrorToast(Html.fromHtml(content).toString());
        }
    }
}
