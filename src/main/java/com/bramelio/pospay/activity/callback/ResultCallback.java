/*
 * Single-method callback that hands a finished task's TaskResult to its receiver.
 */
package com.bramelio.pospay.activity.callback;

import com.bramelio.pospay.task.result.TaskResult;

public interface ResultCallback {

    void onResult(TaskResult r);
}
