/*
 * Forwards task-center actions from a view to ApiModel and reports results back through
 * TaskCenterDataInterface. Each method builds a fresh ApiModel, makes one request and calls the
 * view from the response listener. Loading the task list ends in initView on success or err on
 * failure. Check-in, task logging and reward collection call their view callback only when the
 * response code is 1. Collecting a reward chains a second request that refreshes the free count
 * through the same view.
 */
package com.syvonia.android.module.presenter;

import android.content.Context;

import com.syvonia.android.http.HttpResponseListener;
import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.http.bean.TaskCenterBean;
import com.syvonia.android.module.model.ApiModel;
import com.syvonia.android.module.viewinterface.TaskCenterDataInterface;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class TaskCenterPre {

    /**
     * Reloads the task center, passing false as the second argument of getTaskCenter, where
     * getTaskCenter below passes true; what that flag does is decided inside ApiModel. A response
     * with or without data both reach initView, so the view has to cope with a null getData().
     */
    public void updateTaskCenter(Context context, TaskCenterDataInterface taskCenterDataInterface) {
        new ApiModel().getTaskCenter(context, false, new HttpResponseListener<TaskCenterBean>() {
            @Override
            public void success(TaskCenterBean value) {
                if (value.getData() != null) {
                    taskCenterDataInterface.initView(value);
                } else {
                    taskCenterDataInterface.initView(value);
                }
            }

            @Override
            public void error(Exception e) {
                taskCenterDataInterface.err();
            }
        });
    }

    /**
     * Same request as updateTaskCenter except that the flag is true; the success path again hands
     * the bean to initView whether or not it has data.
     */
    public void getTaskCenter(Context context, TaskCenterDataInterface taskCenterDataInterface) {
        new ApiModel().getTaskCenter(context, true, new HttpResponseListener<TaskCenterBean>() {
            @Override
            public void success(TaskCenterBean value) {
                if (value.getData() != null) {
                    taskCenterDataInterface.initView(value);
                } else {
                    taskCenterDataInterface.initView(value);
                }
            }

            @Override
            public void error(Exception e) {
                taskCenterDataInterface.err();
            }
        });
    }

    /**
     * Only a response code of 1 counts as a completed check-in; any other code ends without a view
     * callback.
     */
    public void toCheckIn(Context context, TaskCenterDataInterface taskCenterDataInterface) {
        new ApiModel().toCheckIn(context, new HttpResponseListener<FormatBean>() {
            @Override
            public void success(FormatBean value) {
                if (value.getCode() == 1) {
                    taskCenterDataInterface.checkInSuccess();
                }
            }

            @Override
            public void error(Exception e) {
            }
        });
    }

    /**
     * Sends the id as the task_id entry of the request map; on code 1 the same id goes back to
     * createTaskLogSuccess, so the view can tell which task was logged.
     */
    public void toCreateTaskLog(Context context, int id, TaskCenterDataInterface taskCenterDataInterface) {
        Map<String, Object> taskParam = new HashMap<>();
        taskParam.put("task_id", id);
        new ApiModel().toCreateTaskLog(context, taskParam, new HttpResponseListener<FormatBean>() {
            @Override
            public void success(FormatBean value) {
                if (value.getCode() == 1) {
                    taskCenterDataInterface.createTaskLogSuccess(id);
                }
            }

            @Override
            public void error(Exception e) {
            }
        });
    }

    public void toReceiveGoldCoin(Context context, int id, TaskCenterDataInterface taskCenterDataInterface) {
        Map<String, Object> taskParam = new HashMap<>();
        taskParam.put("task_id", id);
        new ApiModel().toTaskReceiveResult(context, taskParam, new HttpResponseListener<FormatBean>() {
            @Override
            public void success(FormatBean value) {
                if (value.getCode() == 1) {
                    taskCenterDataInterface.receiveGoldCoinSuccess(id);
                    // Once the reward is granted, the free count is fetched again; getFreeNum
                    // takes the view itself, so ApiModel delivers that result straight to it.
                    new ApiModel().getFreeNum(context, taskCenterDataInterface);
                }
            }

            @Override
            public void error(Exception e) {
            }
        });
    }

    /**
     * Runs the free-count request on its own, without the reward step.
     */
    public void getFreeNum(Context context, TaskCenterDataInterface taskCenterDataInterface) {
        new ApiModel().getFreeNum(context, taskCenterDataInterface);
    }

}
