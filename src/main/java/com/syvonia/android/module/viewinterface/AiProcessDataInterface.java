/*
 * AI task callbacks: failure with an exception, or success with task ID and stop flag.
 */
package com.syvonia.android.module.viewinterface;

public interface AiProcessDataInterface {
    void onTackFail(Exception e);

    void onTaskSuccess(String taskID,boolean isStop);
}
