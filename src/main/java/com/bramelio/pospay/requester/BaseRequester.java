/*
 * Turns each kind of app request into a PayTask: every request method gets its request string from
 * the RequestBuilder singleton, logs the function code to the debug overlay, builds a PayTask with
 * this object as its EventMatcher, a service type and the current view, starts it, records it in
 * runningTasks and returns its hashCode as the task id. Order init, scan payment, scan cancel,
 * notify, result query and reversal use TRANS_SERVICE; the other requests use LOCAL_SERVICE.
 * matches receives a TaskResult, drops that task's entry and forwards the result to the listener.
 * Most request methods are protected, so each subclass chooses which ones to expose by overriding
 * them as public.
 */
package com.bramelio.pospay.requester;

import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.listener.EventMatcher;
import com.bramelio.pospay.protocol.RequestBuilder;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.task.PayTask;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.FuncCode;
import com.bramelio.pospay.trans.ServiceType;
import com.bramelio.pospay.view.LoadingDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public abstract class BaseRequester implements EventMatcher {
	/**
	 * Passed to each PayTask when it is constructed, so changing this field affects only tasks
	 * created afterwards.
	 */
	protected LoadingDialog view = null;
	/**
	 * Receives every TaskResult handed to matches; matches checks it for null before calling it.
	 */
	protected ResultCallback listener = null;
	/**
	 * Tasks started here, keyed by the same hashCode the request methods return; entries leave the
	 * map only in matches, not when a task is cancelled.
	 */
	private HashMap<Integer, PayTask> runningTasks;
	protected RequestBuilder requestBuilder = null;
	protected KeyManager keyManager = null;

	public BaseRequester(ResultCallback listener, LoadingDialog view) {
		this.runningTasks = new HashMap<>();
		this.listener = listener;
		this.view = view;
		// Both singletons are fetched once per requester; keyManager is used only by requestLogin.
		this.requestBuilder = RequestBuilder.getInstance();
		this.keyManager = KeyManager.getInstance();
	}

	/**
	 * Share request with no arguments, sent on the local service.
	 */
	protected int requestShare() {
		String requestStr = requestBuilder.shareRequest();
		showRequest(FuncCode.SHARE);
		PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.SHARE, view);
		task.execute(requestStr);
		// The key stored is the value returned, so a caller holding it can stop this task through
		// cancelTask.
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestRefundCodeCheck(String refundCode) {
		String requestStr = requestBuilder
				.refundCodeQueryRequest(refundCode);
		showRequest(FuncCode.CHECK_QUERY_REFUNDCODE);
		PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.CHECK_QUERY_REFUNDCODE, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestLogin(String username, String password) {
		// loadKeys runs first, so it has finished before loginRequest builds the login request
		// string.
		keyManager.loadKeys();
		String requestStr = requestBuilder.loginRequest(username,
				password);
		showRequest(FuncCode.LOGIN);
		PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.LOGIN, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	/**
	 * The builder receives amount, scanMode and payChannelType in the same order as this method's
	 * parameters.
	 */
	protected int requestJposOrderInit(String amount,
			String scanMode, String payChannelType) {
		String requestStr = requestBuilder.orderInitRequest(amount,
				scanMode, payChannelType);
        showRequest(FuncCode.JPOS_ORDER_INIT);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.JPOS_ORDER_INIT, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestScanTrans(String payChannelType, String amount,
			String transId, String qrcode) {
		// The builder takes transId first and amount last, so the arguments are reordered: ("ch",
		// "10", "T1", "qr") becomes scanPayRequest("T1", "ch", "qr", "10").
		String requestStr = requestBuilder.scanPayRequest(transId, payChannelType,
				qrcode, amount);
        showRequest(FuncCode.SCAN_TRANS);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.SCAN_TRANS, view);
		// Unlike most requests, payChannelType and transId also go to execute as extra arguments
		// after the request string.
		task.execute(requestStr, payChannelType, transId);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	/**
	 * Unknown ids and tasks already cancelled are ignored; a cancelled task stays in runningTasks
	 * until matches removes its entry.
	 */
	public void cancelTask(int taskId) {
		if (runningTasks.containsKey(taskId)) {
			PayTask task = runningTasks.get(taskId);
			if (task != null && !task.isCancelled()) {
				task.cancel(true);
			}
		}
	}

	/**
	 * Removes result.taskId from runningTasks, forwards the result to the listener if one is set,
	 * and returns false for every result.
	 */
	@Override
	public boolean matches(TaskResult result) {
		// Removing an id that is not in the map does nothing, so a result for an unrecorded task
		// still reaches the listener.
		runningTasks.remove(result.taskId);
		if (listener != null) {
			listener.onResult(result);
		}
		return false;
	}

	protected int requestTokenCheck() {
		String requestStr = requestBuilder.tokenRequest();
		showRequest(FuncCode.CHECK_TOKEN);
		PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.CHECK_TOKEN, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestBramelioOrderInit(String transInfo) {
		// Builds the request with jpos101Request from the caller's transInfo string.
		String requestStr = requestBuilder.jpos101Request(transInfo);
        showRequest(FuncCode.BRAMELIO_ORDER_INIT);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.BRAMELIO_ORDER_INIT, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestFeedback(String suggestion, String phone) {
		String requestStr = requestBuilder.feedbackRequest(suggestion, phone);
        showRequest(FuncCode.FEEDBACK);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.FEEDBACK, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	/**
	 * timeFlag, statusFlag and cursor reach transQueryRequest in the same order, on the local
	 * service.
	 */
	protected int requestTransHistory(String timeFlag, String statusFlag,
			String cursor) {
		String requestStr = requestBuilder.transQueryRequest(timeFlag, statusFlag,
				cursor);
        showRequest(FuncCode.QUERY_TRANS_HISTORY);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.QUERY_TRANS_HISTORY, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	/**
	 * Public here, unlike most request methods, so every subclass can log out without an override.
	 */
	public int requestLogout() {
		String requestStr = requestBuilder.logoutRequest();
		showRequest(FuncCode.LOGOUT);
		PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.LOGOUT, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestPassivityOrderInit(String transInfo) {
		// Uses jpos102Request with only transInfo, tagged with the passivity order init function
		// code.
		String requestStr = requestBuilder.jpos102Request(transInfo);
        showRequest(FuncCode.BRAMELIO_PASSIVITY_ORDER_INIT);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.BRAMELIO_PASSIVITY_ORDER_INIT, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	/**
	 * cancelToken, transId and refundCode reach scanPayCancelRequest in the same order.
	 */
	protected int requestScanCancel(String cancelToken, String transId,
			String refundCode) {
		String requestStr = requestBuilder.scanPayCancelRequest(cancelToken,
				transId, refundCode);
        showRequest(FuncCode.SCAN_CANCEL);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.SCAN_CANCEL, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestPassivityScanChannel() {
		// Channel query with no arguments; it runs on the local service although the payment
		// requests around it use the transaction service.
		String requestStr = requestBuilder.transChannelRequest();
        showRequest(FuncCode.QUERY_PASSIVITYSCAN_CHANNEL);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.QUERY_PASSIVITYSCAN_CHANNEL, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestAdminCheck(String password) {
		String requestStr = requestBuilder.adminRequest(password);
        showRequest(FuncCode.CHECK_ADMIN);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.CHECK_ADMIN, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestNotifyBramelio(String transId, String nowPayOrderNo,
			String tradeStatus) {
		String requestStr = requestBuilder.notifyRequest(transId, nowPayOrderNo,
				tradeStatus);
        showRequest(FuncCode.NOTIFY_BRAMELIO);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.NOTIFY_BRAMELIO, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestScanResult(String transId) {
		String requestStr = requestBuilder.scanPayQueryRequest(transId);
        showRequest(FuncCode.QUERY_SCAN_RESULT);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.QUERY_SCAN_RESULT, view);
		// transId also goes to execute as a second argument after the request string.
		task.execute(requestStr, transId);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	/**
	 * Cancels every recorded task not already cancelled; entries stay in the map, so a later call
	 * visits them again and skips them through isCancelled.
	 */
	public void cancelAll() {
		for (Iterator<Entry<Integer, PayTask>> iterator = runningTasks
				.entrySet().iterator(); iterator.hasNext();) {
			Entry<Integer, PayTask> entry = iterator.next();
			PayTask task = entry.getValue();
			if (task != null && !task.isCancelled()) {
				task.cancel(true);
			}
		}
	}

	protected int requestRevTrans(String transId) {
		// Reversal takes only the transId and runs on the transaction service.
		String requestStr = requestBuilder.scanPayReverseRequest(transId);
        showRequest(FuncCode.REV_TRANS);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.TRANS_SERVICE,
				FuncCode.REV_TRANS, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	protected int requestInviterPhoneSubmit(String inviterPhone) {
		String requestStr = requestBuilder.inviteRequest(inviterPhone);
        showRequest(FuncCode.INVITER_PHONE_SUBMIT);
        PayTask task = new PayTask(
				BaseRequester.this, ServiceType.LOCAL_SERVICE,
				FuncCode.INVITER_PHONE_SUBMIT, view);
		task.execute(requestStr);
		runningTasks.put(task.hashCode(), task);
		return task.hashCode();
	}

	/**
	 * Passes "request " followed by String.valueOf(funcCode) to the debug overlay. Called before each task is
	 * created.
	 */
	private void showRequest(Object funcCode) {
		OverlayManager.getInstance(PosPayApplication.getContext()).log(
				"request " + String.valueOf(funcCode));
	}
}
