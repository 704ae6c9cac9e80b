/*
 * Task states numbered 0 to 2; findByStatus returns the matching constant, or weiwancheng (0) for
 * any other value such as -1 or 3.
 */
package com.syvonia.android.config.task;

public enum TaskStatus {
    weiwancheng(0),
    dailingqu(1),
    yilingqu(2);

    int status;

    TaskStatus(int status) {
        this.status = status;
    }

    public static TaskStatus findByStatus(int status){
        TaskStatus tasks = weiwancheng;
        for (TaskStatus ele:TaskStatus.values()) {
            if(ele.status == status){
                tasks = ele;
                break;
            }
        }
        return tasks;
    }
}
