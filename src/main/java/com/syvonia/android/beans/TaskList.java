/*
 * Holds two TaskInfo lists, daily and newbie, both stored by reference. TaskCenter.getTask(true)
 * builds one of these with an empty daily list and the same newbie list object.
 */
package com.syvonia.android.beans;

import java.util.List;

public class TaskList {
    private List<TaskInfo> daily_task;
    private List<TaskInfo> newbie_task;

    public List<TaskInfo> getDaily_task() {
        return daily_task;
    }

    public void setDaily_task(List<TaskInfo> daily_task) {
        this.daily_task = daily_task;
    }

    public List<TaskInfo> getNewbie_task() {
        return newbie_task;
    }

    public void setNewbie_task(List<TaskInfo> newbie_task) {
        this.newbie_task = newbie_task;
    }
}
