/*
 * Request object for submitting an image restoration task. It carries a task id, a source file, a
 * mask file and a handle type, all fixed in the constructor with no setters or getters.
 */
package com.syvonia.android.datasource.req;

import net.torvetor.framework.net.http.req.HttpReq;

public class ImageRestorationReq extends HttpReq {
    private String task_id;
    private String source_file;
    private String mask_file;
    private int handle_type;
    public ImageRestorationReq(String task_id, String source_file, String mask_file, int handle_type) {
        this.task_id = task_id;
        this.source_file = source_file;
        this.mask_file = mask_file;
        this.handle_type = handle_type;
    }
}
