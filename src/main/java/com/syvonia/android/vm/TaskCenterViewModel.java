/*
 * Loads the task centre through DataRepository and publishes the check-in as an observable field
 * and the task list as LiveData. The four task requests share one callback, which ignores the
 * answer's data and only runs the caller's done action. A caller therefore typically calls refresh
 * from done to see the new state.
 */
package com.syvonia.android.vm;

import android.app.Activity;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.syvonia.android.beans.TaskCenter;
import com.syvonia.android.beans.TaskCheckIn;
import com.syvonia.android.beans.TaskList;
import com.syvonia.android.datasource.DataRepository;

import net.torvetor.framework.net.listener.ResponseCallback;

/**
 * Task centre screen (@AVM): the check-in state and task lists from task_center, the coin count,
 * and the check-in / task requests. Each request's done action runs when the answer has come,
 * whether it succeeded or not.
 */
public class TaskCenterViewModel extends ViewModel {

    public final MutableLiveData<TaskList> data = new MutableLiveData<>();
    public final ObservableField<TaskCheckIn> checkIn = new ObservableField<>();
    /**
     * No method here writes this; its owner must set it.
     */
    public final ObservableInt freeNum = new ObservableInt();

    /** In review (audit) mode only the newbie tasks are listed. */
    public void refresh(Activity activity, RefreshLayout refreshLayout, Boolean audit) {
        DataRepository.getInstance().taskCenter(new ResponseCallback<TaskCenter>(activity) {
            @Override
            public void onSuccess(int errCode, String message, TaskCenter center) {
                // A null centre leaves the check-in and the list as they were, and the refresh
                // layout is still closed in onFinish.
                if (center == null) return;
                checkIn.set(center.getCheck_in());
                // audit is a boxed Boolean, and Boolean.TRUE.equals treats null the same as false.
                data.setValue(center.getTask(Boolean.TRUE.equals(audit)));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closed in onFinish, so the pull ends after a failure too.
                if (refreshLayout != null) refreshLayout.finishRefresh();
            }
        });
    }

    public void reqCheckIn(Activity activity, Runnable done) {
        DataRepository.getInstance().checkIn(callback(activity, done));
    }

    public void reqDoubleCheckIn(Activity activity, Runnable done) {
        DataRepository.getInstance().doubleCheckIn(callback(activity, done));
    }

    public void reqCreateTaskLog(Activity activity, int taskId, Runnable done) {
        DataRepository.getInstance().createTaskLog(taskId, callback(activity, done));
    }

    public void reqTaskReceiveResult(Activity activity, int taskId, Runnable done) {
        DataRepository.getInstance().taskReceiveResult(taskId, callback(activity, done));
    }

    /**
     * The empty onSuccess changes no state here, so any reload has to come from done. done must
     * not be null, because it is called without a check.
     */
    private static ResponseCallback<Object> callback(Activity activity, Runnable done) {
        return new ResponseCallback<Object>(activity) {
            @Override
            public void onSuccess(int errCode, String message, Object data) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // done runs after the base onFinish handling.
                done.run();
            }
        };
    }
}
