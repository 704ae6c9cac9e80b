/*
 * Shows daily tasks followed by newbie tasks in one list. setTaskList joins the two lists and
 * records where the newbie block begins. bindData then flags position 0 as the start of the daily
 * group and that index as the start of the newbie group. Position 0 also uses the header layout.
 */
package com.syvonia.android.activity.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivityTaskCenterListener;
import com.syvonia.android.beans.TaskInfo;
import com.syvonia.android.beans.TaskList;

import java.util.ArrayList;
import java.util.List;

import net.torvetor.framework.base.adapter.SingleTypeAdapter;

public class TaskCenterAdapter extends SingleTypeAdapter<TaskInfo> {

    /**
     * This is the index of the first newbie task, which equals the daily task count: with 3 daily
     * and 2 newbie tasks it is 3. With no daily tasks it is 0, so position 0 is flagged as the
     * start of both groups.
     */
    private int newlyTitleIndex = 1;

    private ActivityTaskCenterListener listener;

    public TaskCenterAdapter(Context context, ActivityTaskCenterListener listener) {
        super(context, true, false);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int position) {
        if (position == 0) {
            return R.layout.db_task_center_header;
        } else {
            return R.layout.db_task_center_item;
        }
    }

    @Override
    protected void bindData(ViewDataBinding binding, TaskInfo item, int position) {
        binding.setVariable(BR.taskInfo, item);
        binding.setVariable(BR.dailyGroup, position == 0);
        binding.setVariable(BR.newlyGroup, newlyTitleIndex == position);
        binding.setVariable(BR.listener, listener);
    }

    public void setTaskList(TaskList taskList) {
        List<TaskInfo> taskInfoList = new ArrayList<>();
        taskInfoList.addAll(taskList.getDaily_task());
        taskInfoList.addAll(taskList.getNewbie_task());
        newlyTitleIndex = taskList.getDaily_task().size();
        setData(taskInfoList);
    }
}
