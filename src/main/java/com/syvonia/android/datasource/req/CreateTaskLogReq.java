/*
 * Request object holding a single task_id, set once through the constructor.
 */
package com.syvonia.android.datasource.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class CreateTaskLogReq extends HttpReq {

    private int task_id;
    public CreateTaskLogReq(int task_id) {
        this.task_id = task_id;
    }
}
