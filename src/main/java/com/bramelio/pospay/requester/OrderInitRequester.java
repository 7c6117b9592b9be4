package com.bramelio.pospay.requester;

import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.view.LoadingDialog;

/**
 * Makes both order init requests public: the one taking cashier credentials and an amount, and the
 * passivity one taking only an amount.
 */
public class OrderInitRequester extends BaseRequester {

	public OrderInitRequester(ResultCallback listener, LoadingDialog view) {
		super(listener, view);
	}

	@Override
	public int requestJposOrderInit(String cashierUserId, String cashierPsw,
			String tradeAmount) {
		return super.requestJposOrderInit(cashierUserId, cashierPsw,
				tradeAmount);
	}

	@Override
	public int requestPassivityOrderInit(String tradeAmount) {
		return super.requestPassivityOrderInit(tradeAmount);
	}

}
