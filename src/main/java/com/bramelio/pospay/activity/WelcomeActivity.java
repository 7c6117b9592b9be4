/*
 * Launch screen that chooses between the login screen and a token check. onCreate loads keys and
 * reads the stored token. A blank token goes straight to login; otherwise the requester is asked
 * to verify the token. Results come back through onResult, which logs each one and hands
 * CHECK_TOKEN and QUERY_TRANS_HISTORY results to their own handler classes. onStop dismisses the
 * loading dialog and cancels outstanding requests.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prefs.core.PrefsFactory;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.requester.TokenCheckRequester;
import com.bramelio.pospay.view.LoadingDialog;

import shared.lib.common.core.util.StringUtil;

public class WelcomeActivity extends Activity implements ResultCallback{
    TokenCheckRequester loginController;
    LoadingDialog loadingDialog = null;
    ConfigStore sessionManager = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null) loadingDialog.dismiss();
        // This runs on every stop, so any request still pending when the screen leaves view is
        // cancelled.
        loginController.cancelAll();
    }
    @Override
    public void onResult(TaskResult result) {
        EventLogger.log(result);
        // Every result is logged to the event log and the debug overlay before dispatch, including
        // ones that are then ignored.
        com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(this).log(result.toString());
        ResultHandler handler = null;
        switch (result.funcCode) {
            case CHECK_TOKEN:
                handler = new WelcomeStatusCallback(this);
                break;
            case QUERY_TRANS_HISTORY:
                handler = new WelcomeTransHistoryCallback(this);
                break;
            default:
                // Any other function code is left unhandled after logging.
                return;
        }

        handler.onResult(result);

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_welcome);
		loadingDialog = new LoadingDialog(this);
        loginController = new TokenCheckRequester(this, null);
        ConfigStore sessionManager = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
		String token = sessionManager.getToken();
        // Keys are loaded before either branch, so they are ready before the token check request
        // is sent.
        KeyManager.getInstance().loadKeys();
        // Without a stored token go to the login screen, otherwise verify the token
        if (StringUtil.isBlank(token)) {
            startActivity(new Intent(this, UserLoginActivity.class));
            // Finishing removes the welcome screen, so back from login does not return to it.
            finish();
        } else {
            loginController.requestTokenCheck();
        }

	}
	
}
