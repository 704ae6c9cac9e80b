package com.syvonia.android.beans;

import java.util.ArrayList;

/**
 * There are no setters, so both fields are only ever assigned outside these methods. Either getter
 * may return null.
 */
public class TaskCenter {

    private TaskCheckIn check_in;
    private TaskList task;

    public TaskCheckIn getCheck_in() {
        return check_in;
    }


    public TaskList getTask() {
        return task;
    }

    /**
     * When the flag is set, returns a copy holding only the newbie tasks and an empty daily task list.
     */
    public TaskList getTask(boolean isVip) {
        // If task is null, this branch throws when reading the newbie tasks.
        if (isVip) {
            TaskList list = new TaskList();
            list.setDaily_task(new ArrayList<>());
            // The copy shares the same newbie list object, so changing it also changes the
            // original.
            list.setNewbie_task(task.getNewbie_task());
            return list;
        }
        return task;
    }
}
