/*
 * Runs one transaction step off the UI thread as an AsyncTask and reports the outcome to an
 * EventMatcher. The constructor picks a TransactionRunner for the service type. onPreExecute shows
 * the optional dialog, and doInBackground hands funcCode and the params to that runner.
 * publishMessage feeds text into the dialog through onProgressUpdate. onPostExecute fills in
 * missing result fields and then passes the result to request.matches.
 */
package com.bramelio.pospay.task;

import android.os.AsyncTask;

import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.service.factory.ProcessorFactory;
import com.bramelio.pospay.service.request.TransactionRunner;
import com.bramelio.pospay.listener.EventMatcher;
import com.bramelio.pospay.trans.FuncCode;
import com.bramelio.pospay.trans.ServiceType;
import com.bramelio.pospay.view.LoadingDialog;

public class PayTask extends AsyncTask<String, String, TaskResult> {

	private LoadingDialog progressDialog = null;

	private EventMatcher request = null;

	private ServiceType serviceType = null;

	private FuncCode funcCode = null;

	private TransactionRunner executor = null;

	public PayTask(EventMatcher request, ServiceType serviceType, FuncCode funcCode,
			LoadingDialog progressDialog) {
		this.request = request;
		this.serviceType = serviceType;
		this.funcCode = funcCode;
		this.progressDialog = progressDialog;
		// The factory receives this task as well as the service type, so the runner is bound to
		// this instance from construction on.
		executor = ProcessorFactory.create(this, serviceType);
	}

	protected void deliverResult(TaskResult result) {
		super.onPostExecute(result);
		// Fields the runner left null take this task's own service type and function code; result
		// itself must not be null, because it is dereferenced here.
		if (result.serviceType == null) {
			result.serviceType = serviceType;
		}
		if (result.funcCode == null) {
			result.funcCode = funcCode;
		}
		// Tags the result with this task's hash code so the receiver can tell which task produced
		// it.
		result.taskId = hashCode();
		if (request != null) {
			request.matches(result);
		}
	}

	public void publishMessage(String message) {
		publishProgress(message);
	}

	protected void updateProgress(String... values) {
		super.onProgressUpdate(values);
		if (progressDialog == null) {
			return;
		}
		// Only the first value is shown; publishMessage always passes exactly one.
		progressDialog.setMessage(values[0]);
	}

	protected TaskResult runInBackground(String... params) {
		return executor.execute(funcCode, params);
	}

	@Override
	protected TaskResult doInBackground(String... params) {
		return this.runInBackground(params);
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		this.deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		this.updateProgress(values);
	}
}
