package com.syvonia.android.bean.task;

/**
 * One row of the legacy task list of TaskCenterEntity; the list is only held, no field of a row is
 * read.
 */
public class TaskCenterItemEntity {
}
