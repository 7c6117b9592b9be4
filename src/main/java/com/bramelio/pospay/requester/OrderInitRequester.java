package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

/**
 * Makes both order init requests public: the one taking amount, scan mode and pay channel, and the
 * passivity one taking only an amount.
 */
public class OrderInitRequester extends BaseRequester {

	public OrderInitRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestJposOrderInit(String amount, String scanMode,
			String payChannelType) {
		return super.requestJposOrderInit(amount, scanMode,
				payChannelType);
	}

	@Override
	public int requestPassivityOrderInit(String transInfo) {
		return super.requestPassivityOrderInit(transInfo);
	}

}
