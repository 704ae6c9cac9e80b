/*
 * Request object holding the id of the task whose reward is being claimed, fixed at construction.
 */
package com.syvonia.android.datasource.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class TaskReceiveResultReq extends HttpReq {
    private int task_id;
    public TaskReceiveResultReq(int task_id) {
        this.task_id = task_id;
    }
}
