/*
 * Gathers the payment-flow requests (order inits, scan payment, channel query, notify, result
 * query and reversal) as public methods and lets the caller replace the loading dialog. Each
 * request reads the view field when it builds its PayTask, so setView or clearView changes the
 * dialog only for requests made afterwards; tasks already started were given the earlier
 * reference.
 */
package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

public class ViewManagingRequester extends BaseRequester {

	public ViewManagingRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	public void setView(LoadingDialog view) {
		this.view = view;
	}

	/**
	 * After this, new tasks are constructed with a null view.
	 */
	public void clearView() {
		this.view = null;
	}

	@Override
	public int requestJposOrderInit(String amount, String scanMode,
			String payChannelType) {
		return super.requestJposOrderInit(amount, scanMode,
				payChannelType);
	}

	@Override
	public int requestScanTrans(String payChannelType, String amount,
			String transId, String qrcode) {
		return super.requestScanTrans(payChannelType, amount, transId,
				qrcode);
	}

	@Override
	public int requestBramelioOrderInit(String transInfo) {
		return super.requestBramelioOrderInit(transInfo);
	}

	@Override
	public int requestPassivityScanChannel() {
		return super.requestPassivityScanChannel();
	}

	@Override
	public int requestNotifyBramelio(String transId, String nowPayOrderNo,
			String tradeStatus) {
		return super.requestNotifyBramelio(transId, nowPayOrderNo, tradeStatus);
	}

	@Override
	public int requestScanResult(String transId) {
		return super.requestScanResult(transId);
	}

	@Override
	public int requestRevTrans(String transId) {
		return super.requestRevTrans(transId);
	}

}
