/*
 * Request object carrying only a task id. It is the one request class shown that exposes its field
 * through a getter.
 */
package com.syvonia.android.datasource.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class ImageRestorationUploadReq extends HttpReq {
    private String task_id;
    public ImageRestorationUploadReq(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_id() {
        return task_id;
    }
}
