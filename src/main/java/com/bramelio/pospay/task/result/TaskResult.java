/*
 * Mutable record of one task's outcome. The transaction runner fills it, and PayTask completes it
 * by setting taskId and filling a null serviceType or funcCode. Handlers branch on status and, for
 * errors, on respCode.
 */
package com.bramelio.pospay.task.result;

import com.bramelio.pospay.trans.FuncCode;
import com.bramelio.pospay.trans.HandleType;
import com.bramelio.pospay.trans.ServiceType;

import java.util.HashMap;

public class TaskResult {

    public int taskId = 0;

    public ServiceType serviceType = null;

    public FuncCode funcCode = null;

    public HandleType status = null;

    public String respCode = null;

    public String respMsg = null;

    public String pan = null;

    public HashMap<String, String> extras = null;

    @Override
    public String toString() {
        // taskId is left out of this text; extras prints in HashMap's own format, or as "null"
        // when unset.
        StringBuffer sb = new StringBuffer();
        sb.append("service_code= ").append(serviceType).append("\n")
                .append("funcode= ").append(funcCode).append("\n")
                .append("status= ").append(status).append("\n")
                .append("respCode= ").append(respCode).append("\n")
                .append("respMsg= ").append(respMsg).append("\n")
                .append("pan=").append(pan).append("\n")
                .append(extras);
        return sb.toString();
    }
}
