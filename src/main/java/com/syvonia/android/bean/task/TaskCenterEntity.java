/*
 * Groups a check-in record, a list of task items and a free count into one mutable holder. Values
 * come in through the two-argument constructor or the setters and go out through getters
 * unchanged. References are stored as passed, so a caller that later edits the list it supplied
 * changes what this holder returns.
 */
package com.syvonia.android.bean.task;

import com.syvonia.android.http.bean.TaskCenterBean;

import java.util.List;

public class TaskCenterEntity {

    private TaskCenterBean.DataBean.CheckInBean check_in;
    private List<TaskCenterItemEntity> taskCenterItemEntities;

    /**
     * Neither constructor sets this, so it stays 0 until setFreeNum is called.
     */
    private int freeNum;

    public TaskCenterEntity() {
    }

    /**
     * Only the check-in and the list are filled here; freeNum keeps its default of 0.
     */
    public TaskCenterEntity(TaskCenterBean.DataBean.CheckInBean check_in, List<TaskCenterItemEntity> taskCenterItemEntities){
        this.check_in = check_in;
        this.taskCenterItemEntities = taskCenterItemEntities;
    }

    public TaskCenterBean.DataBean.CheckInBean getCheck_in() {
        return check_in;
    }

    public void setCheck_in(TaskCenterBean.DataBean.CheckInBean check_in) {
        this.check_in = check_in;
    }

    public List<TaskCenterItemEntity> getTaskCenterItemEntities() {
        return taskCenterItemEntities;
    }

    public void setTaskCenterItemEntities(List<TaskCenterItemEntity> taskCenterItemEntities) {
        this.taskCenterItemEntities = taskCenterItemEntities;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }
}
