/*
 * Plain holder of one task's seven fields, each set and read through an unchecked getter and
 * setter pair; ints default to 0 and strings to null when never set.
 */
package com.syvonia.android.beans;

/**
 * One task of the task centre, as the task-centre call lists it. The row picks its action view
 * from status and the finished/unfinished counts.
 */
public class TaskInfo {

    private int task_id;
    private String title;
    private String desc;
    private String icon;
    /**
     * Raw int with no range check; what each value means is decided by the row code, not here.
     */
    private int status;
    /**
     * The finished and unfinished counts are stored independently; nothing here keeps them
     * non-negative or consistent with each other.
     */
    private int finished_num;
    private int unfinished_num;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFinished_num() {
        return finished_num;
    }

    public void setFinished_num(int finished_num) {
        this.finished_num = finished_num;
    }

    public int getUnfinished_num() {
        return unfinished_num;
    }

    public void setUnfinished_num(int unfinished_num) {
        this.unfinished_num = unfinished_num;
    }
}
