/*
 * Predicate over TaskResult: an implementation returns true when the given event matches.
 */
package com.bramelio.pospay.listener;

import com.bramelio.pospay.task.result.TaskResult;

public interface EventMatcher {
    boolean matches(TaskResult event);
}
