/*
 * Registers a new account and then signs it in. A verification code is requested for the phone,
 * and a 60-second countdown starts only once the server confirms the code was sent; the form is
 * checked before registration. Success chains through the presenters: register, then login with
 * the same phone and password, then a registration SMS, then one tag request per tag passed in at
 * launch, spaced 800 ms apart through a Handler. The chain ends by opening the main screen and
 * finishing. A login failure or tag failure cuts it short and goes straight to the main screen.
 */
package com.pellebex.moduleauth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.bean.SelectBiaoQianDto;
import com.pellebex.common.model.bean.TagGuideDto;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.mvp.contract.AddTagContract;
import com.pellebex.common.mvp.presenter.AddTagPresenter;
import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityRegisterBinding;
import com.pellebex.moduleauth.mvp.contract.RegisterContract;
import com.pellebex.moduleauth.mvp.contract.RegisterSmsContract;
import com.pellebex.moduleauth.mvp.presenter.RegisterPresenter;
import com.pellebex.moduleauth.mvp.presenter.RegisterSmsPresenter;

import java.util.List;

@Route(path = "/auth/RegisterActivity")
public class RegisterActivity extends BaseMvpActivity<ActivityRegisterBinding>
        implements RegisterContract.RegisterView, AddTagContract.AddTagView, RegisterSmsContract.RegisterSmsView {

    private static final long COUNT_DOWN_INTERVAL = 1000;
    private static final long MILLIS_IN_FUTURE = 60000;

    private static final int PHONE_NUMBER_SIZE = 11;

    private RegisterPresenter mRegisterPresenter;
    private AddTagPresenter mAddTagPresenter;
    private RegisterSmsPresenter mRegisterSmsPresenter;

    /**
     * Set only by the two-argument start and null otherwise; the chain reads it only after
     * checking that it is non-null with a non-empty list.
     */
    private SelectBiaoQianDto mTags;

    private CountDownTimer mCountDownTimer;

    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, RegisterActivity.class));
        }
    }

    /**
     * The tags travel as a Serializable under the "data" key that init reads back.
     */
    public static void start(Context context, SelectBiaoQianDto tags) {
        if (context != null) {
            Intent intent = new Intent(context, RegisterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", tags);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected Class<ActivityRegisterBinding> getBindingClass() {
        return ActivityRegisterBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the one-argument start was used, which leaves mTags null.
        if (bundle != null) {
            mTags = (SelectBiaoQianDto) bundle.getSerializable("data");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.signup);
        mBinding.icon.setImageResource(R.mipmap.ic_launcher);
        mBinding.termsOfService.setText(Html.fromHtml(getString(R.string.workshopTermsOfService)));
        mBinding.termsOfService.setText("勾选表示同意");
        // The span's text comes from getContent. Tapping it routes to the post screen with fixed
        // id extras and EXTRA_CLOSE set to true.
        mBinding.termsOfService.setSpan(new SpanTextView.Span().setOnSpanClickListener(new SpanTextView.OnSpanClickListener() {
            @Override
            public void onSpanClick(SpanTextView.Span span) {
                ARouter.getInstance().build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", 526536)
                        .withInt("EXTRA_FID", 575)
                        .withBoolean("EXTRA_CLOSE", true)
                        .navigation();
            }
        }).setContent(getContent())
                .setStart(5).setClickable(true)
                .setTextColor(AppUtils.getColor(R.color.colorFA92AE)).setBefore(false));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mRegisterPresenter = new RegisterPresenter(this));
        presenters.add(mAddTagPresenter = new AddTagPresenter(this));
        presenters.add(mRegisterSmsPresenter = new RegisterSmsPresenter(this));
    }

    @Override
    public void initListener() {
        super.initListener();

        // Tapping the agree icon or the terms text toggles the same selected state, and signup
        // requires that state before registering.
        mBinding.ivAgree.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.ivAgree.setSelected(!mBinding.ivAgree.isSelected());
            }
        });

        mBinding.getVefyCode.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                getPvc();
            }
        });

        mBinding.signupBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                signup();
            }
        });

        mBinding.termsOfService.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.ivAgree.setSelected(!mBinding.ivAgree.isSelected());
            }
        });
    }

    /**
     * The button stays disabled while the request runs: sendRegisterCodeSuccess then starts the
     * countdown, and sendRegisterCodeError re-enables the button.
     */
    private void getPvc() {
        String phoneNumber = mBinding.phoneInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != PHONE_NUMBER_SIZE) {
            showErrorToast(R.string.error_phone_number_tips);
            return;
        }
        mBinding.getVefyCode.setEnabled(false);
        showLoading();
        mRegisterPresenter.sendRegisterCode(phoneNumber);
    }

    /**
     * Checks run in order and stop at the first failure: user name, phone length, code, matching
     * passwords, non-empty password, length 6 to 16, the digit mix, then agreement. Equality is
     * checked before emptiness, so two empty password fields pass the match and are then rejected
     * as empty.
     */
    private void signup() {
        String userName = mBinding.userName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showErrorToast("请输入用户名");
            return;
        }

        String phoneNumber = mBinding.phoneInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != PHONE_NUMBER_SIZE) {
            showErrorToast(R.string.error_phone_number_tips);
            return;
        }

        String pvc = mBinding.vefyCode.getText().toString().trim();
        if (TextUtils.isEmpty(pvc)) {
            showErrorToast(R.string.vefy_code_null_tips);
            return;
        }

        // Passwords are not trimmed, so spaces count toward length and must match in both fields.
        String password = mBinding.passwordInputLayout.getText().toString();
        String rePassword = mBinding.repeatPasswordInputLayout.getText().toString();
        if (!TextUtils.equals(password, rePassword)) {
            showErrorToast(R.string.input_password_not_same);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showErrorToast(R.string.input_password_null_tips);
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            showErrorToast(R.string.input_password_error_tips);
            return;
        }
        if (TextUtils.isDigitsOnly(password)) {  //全为数字是不允许的
            showErrorToast(R.string.input_password_not_word_error_tips);
            return;
        }
        if (isNotDigitsOnly(password)) {
            showErrorToast(R.string.input_password_not_digit_error_tips);
            return;
        }
        if (!mBinding.ivAgree.isSelected()) {
            showErrorToast("请勾选同意星禾服务条款");
            return;
        }
        showLoading();
        mRegisterPresenter.register(userName, phoneNumber, pvc, password);
    }

    private void login(String phoneNumber, String password) {
        mRegisterPresenter.login(phoneNumber, password);
    }

    /**
     * Each delayed message carries the next tag index in what, which is passed on to saveTags.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            saveTags(msg.what);
            return false;
        }
    });

    /**
     * An index equal to the list size means every tag has been sent, so the chain ends by opening
     * the main screen. Otherwise the tag at that index is sent, and its answer arrives in
     * addTagSuccess or addTagError. mTags must be non-null here, which the callers that start the
     * chain check first.
     */
    private void saveTags(int index) {
        if (index == mTags.getBiaoqianList().size()) {
            dismissLoading();
            startMainActivity();
        } else {
            showLoading();
            mAddTagPresenter.addTag(index, mTags.getBiaoqianList().get(index).getTagname());
        }
    }

    /**
     * Posts the sticky update event before routing so the main screen receives it when it
     * subscribes, then finishes this activity.
     */
    private void startMainActivity() {
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
        ARouter.getInstance().build("/workshop/MainActivity").navigation();
        finish();
    }

    private void handlerLoginResult() {
        // Wrapped in runOnUiThread so the toast and navigation run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                showSuccessToast(R.string.signup_success);
                startMainActivity();
            }
        });
    }

    public static boolean isNotDigitsOnly(CharSequence cs) {
        final int len = cs.length();
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private void startCountDownTimer() {
        // The timer is stored and cancelled in onDestroy. onTick re-disables the button every
        // second for the full 60 s.
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.getVefyCode.setEnabled(false);
                mBinding.getVefyCode.setClickable(false);
                // Seconds are truncated, e.g. 59400 ms remaining shows 59.
                mBinding.getVefyCode.setText(getString(R.string.get_pvc_after_seconds, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mBinding.getVefyCode.setEnabled(true);
                mBinding.getVefyCode.setClickable(true);
                mBinding.getVefyCode.setText(R.string.getVefyCode);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void sendRegisterCodeSuccess() {
        // The countdown starts only here, after the server confirms sending; until then the button
        // has stayed disabled since getPvc.
        dismissLoading();
        showSuccessToast("验证码已发送，请注意查收");
        startCountDownTimer();
    }

    @Override
    public void sendRegisterCodeError(String message) {
        showErrorToast(message);
        dismissLoading();
        mBinding.getVefyCode.setEnabled(true);
    }

    @Override
    public void registerSuccess(String phoneNumber, String password) {
        // Logs in right away with the same phone number and password. The loading indicator stays
        // up until loginSuccess or loginError.
        login(phoneNumber, password);
    }

    @Override
    public void registerError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    @Override
    public void loginSuccess(LoginResult result) {
        dismissLoading();
        // A non-null result is stored, the login type is recorded, and the registration SMS is
        // requested; both SMS callbacks continue the same way. A null result goes straight to the
        // main screen through handlerLoginResult.
        if (result != null) {
            showSuccessToast(R.string.signup_success);
            AccountInfoManager.getInstance().saveLoginResult(result);
            CacheHelper.setLoginType("LOGIN_ACCOUNT");
            mRegisterSmsPresenter.sendRegisterSms();
        } else {
            handlerLoginResult();
        }
    }

    @Override
    public void loginError(String message) {
        dismissLoading();
        // Login failure does not show the message; it still reports sign-up success and opens the
        // main screen.
        handlerLoginResult();
    }

    @Override
    public void addTagSuccess(int index, List<TagGuideDto.TagsBean> data) {
        dismissLoading();
        // When the last tag (index size - 1) succeeds, saveTags(size) ends the chain at once.
        // Otherwise the next index is queued 800 ms later through the handler. With three tags,
        // successes on 0 and 1 each queue the next index, and success on 2 calls saveTags(3),
        // which opens the main screen.
        if (index == mTags.getBiaoqianList().size() - 1) {
            saveTags(index + 1);
        } else {
            Message msg = new Message();
            msg.what = index + 1;
            handler.sendMessageDelayed(msg, 800);
        }
    }

    @Override
    public void addTagError(int index, String message) {
        dismissLoading();
        showErrorToast(message);
        startMainActivity();
    }

    /**
     * Text used for the clickable span in the terms line.
     */
    private String getContent() {
        return "《星禾插画工坊服务条款》";
    }

    @Override
    public void sendRegisterMessageSuccess() {
        // Tag saving starts at index 0 only when tags were passed in with a non-empty list;
        // otherwise the main screen opens directly.
        if (mTags != null && mTags.getBiaoqianList().size() > 0) {
            saveTags(0);
        } else {
            startMainActivity();
        }
    }

    @Override
    public void sendRegisterMessageError(String message) {
        // This is the same continuation as on success, so an SMS failure does not stop the flow.
        if (mTags != null && mTags.getBiaoqianList().size() > 0) {
            saveTags(0);
        } else {
            startMainActivity();
        }
    }
}
