/*
 * Runs the login screen. onCreate restores a stored username, disables the login button, attaches
 * text watchers and creates the login requester. A button click sends the typed credentials
 * through that requester, and onResult routes each result by its function code to a callback
 * object. Whenever the screen stops, the loading dialog is dismissed and the requester's requests
 * are cancelled.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prefs.core.PrefsFactory;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.requester.LoginRequester;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.utils.EditTextUtils;
import com.bramelio.pospay.view.LoadingDialog;
import com.bramelio.pospay.view.materialedit.MaterialEditText;

/**
 * 登录界面对应的activity
 */
public class UserLoginActivity extends Activity implements ResultCallback{
    LoadingDialog loadingDialog;
    LoginRequester presenter;
    @Bind(R.id.et_userpass) MaterialEditText et_userpass;
    @Bind(R.id.et_username) MaterialEditText et_username;
    @Bind(R.id.v_line) View v;
    @Bind(R.id.btn_login) Button btn_login;
    /**
     * usernameFilled is set to true here when a stored username is restored.
     */
    boolean usernameFilled = false;
    ConfigStore userStore = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
    boolean passwordFilled = false;
    private int loginCode;

    @Override
    public void onResult(TaskResult result) {
        EventLogger.log(result);
        com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(this).log(result.toString());
        // LOGIN goes to a UserLoginCallback and QUERY_TRANS_HISTORY goes to a MainNavCallback,
        // each built for this activity. Any other code is only logged.
        ResultHandler handler = null;
        switch (result.funcCode) {
            case LOGIN:
                // 用户认证
                handler = new UserLoginCallback(this);
                break;
            case QUERY_TRANS_HISTORY:
                handler = new MainNavCallback(this);
                break;
            default:
                handler = null;
                break;
        }
        if (handler != null) {
            handler.onResult(result);
        }
    }

    @OnClick(R.id.btn_login)
    public void loginBtnClick(){
        // Sends the fields' text untrimmed and keeps the code the requester returns for this
        // request.
        this.loginCode = presenter.requestLogin(
                this.et_username.getText().toString(),
                this.et_userpass.getText().toString());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);
        //查看是否有缓存存在
        String userName = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class).getUsername();
        // A blank stored name leaves the field empty and usernameFilled false.
        if(!shared.lib.common.core.util.StringUtil.isBlank(userName)){
            this.usernameFilled = true;
            this.et_username.setText(userName);
        }
        this.v.setFocusable(true);
        this.v.setFocusableInTouchMode(true);
        this.loadingDialog = new LoadingDialog(this);
        this.presenter = new LoginRequester(this, this.loadingDialog);
        // The login button starts disabled, before the text watchers are attached.
        this.btn_login.setEnabled(false);
        this.et_username.addTextChangedListener(new UsernameWatcher(this));
        this.et_userpass.addTextChangedListener(new PasswordWatcher(this));
        EditTextUtils.setup(this.et_username);
        EditTextUtils.setup(this.et_userpass);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        // presenter is used without a null check, so this relies on onCreate having created it.
        this.presenter.cancelAll();
    }
}
