package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

/**
 * Makes the transaction requests public and lets the loading dialog be replaced between requests.
 */
public class ViewManagingRequester extends BaseRequester {

	public ViewManagingRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	/**
	 * Only tasks started after this call get the new view, because each PayTask receives the view
	 * when it is constructed.
	 */
	public void setView(LoadingDialog view) {
		this.view = view;
	}

	/**
	 * Tasks started afterwards are constructed with a null view.
	 */
	public void clearView() {
		this.view = null;
	}

	@Override
	public int requestJposOrderInit(String cashierUserId, String cashierPsw,
			String tradeAmount) {
		return super.requestJposOrderInit(cashierUserId, cashierPsw,
				tradeAmount);
	}

	@Override
	public int requestScanTrans(String tradeAmount, String nowPayId,
			String cashierId, String authCode) {
		return super.requestScanTrans(tradeAmount, nowPayId, cashierId,
				authCode);
	}

	@Override
	public int requestBramelioOrderInit(String tradeAmount) {
		return super.requestBramelioOrderInit(tradeAmount);
	}

	@Override
	public int requestPassivityScanChannel() {
		return super.requestPassivityScanChannel();
	}

	@Override
	public int requestNotifyBramelio(String deviceId, String cashierId,
			String filePath) {
		return super.requestNotifyBramelio(deviceId, cashierId, filePath);
	}

	@Override
	public int requestScanResult(String cashierId) {
		return super.requestScanResult(cashierId);
	}

	@Override
	public int requestRevTrans(String cashierId) {
		return super.requestRevTrans(cashierId);
	}

}
