/*
 * Binds one task-center list row: a group label, an icon, a title, progress text, a description
 * and three status-driven controls. These are fed by a TaskInfo, two nullable Boolean group
 * switches and a click listener. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the object lock and
 * rewrites only the views whose inputs changed. Two fixed click callbacks, built once in the
 * constructor, route back through _internalCallbackOnClick, which reads the current listener and
 * task when the click happens.
 */
package com.syvonia.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvonia.android.activity.listeners.ActivityTaskCenterListener;
import com.syvonia.android.beans.TaskInfo;
import com.syvonia.android.view.AutoFitTextView;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

/**
 * Implements the callback listener interface so that both row clicks, told apart by source ids 1
 * and 2, arrive in _internalCallbackOnClick.
 */
public class DbTaskCenterItemBindingImpl extends DbTaskCenterItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // With no includes and no id-only views, mapBindings fills all nine slots, 0 to 8, by itself.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final com.syvonia.android.view.AutoFitTextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  // variables
  private final android.view.View.OnClickListener mCallback89;
  /**
   * Source id 1 (mCallback89) goes to view 6 and source id 2 (this one) to view 7; both are final
   * and are attached to views only on a full rebind.
   */
  private final android.view.View.OnClickListener mCallback90;

  public DbTaskCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the slot count; the returned array is indexed 0 to 8, matching the casts in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  @SuppressLint("UnsafeOptInUsageError")
  private DbTaskCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.syvonia.android.view.AutoFitTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    // Marks the root with this binding so it can be found again from the view.
    setRootTag(root);
    // listeners
    mCallback89 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
    mCallback90 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
    // Schedules the first full bind; the row shows nothing bound until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit. It hits masks 0x12, 0x1c and 0x10 in executeBindings, so
        // every view and both click handlers are set, and it replaces the all-ones start value.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Any set bit, including the all-ones start value, means a bind is still owed.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 57, 89, 24 and 63 select listener, task, daily switch and newly switch. Any other id
      // returns false, telling the caller this layout lacks that variable. A value of the wrong
      // type throws ClassCastException at the cast.
      if (57 == variableId) {
          setListener((com.syvonia.android.activity.listeners.ActivityTaskCenterListener) variable);
      }
      else if (89 == variableId) {
          setTaskInfo((com.syvonia.android.beans.TaskInfo) variable);
      }
      else if (24 == variableId) {
          setDailyGroup((java.lang.Boolean) variable);
      }
      else if (63 == variableId) {
          setNewlyGroup((java.lang.Boolean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityTaskCenterListener Listener) {
      this.mListener = Listener;
      synchronized(this) {
          // No mask in executeBindings includes 0x1: the listener is read at click time, not bound
          // to a view, so this rebind changes no view.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(57);
      super.requestRebind();
  }
  @Override
  public void setTaskInfo(@Nullable com.syvonia.android.beans.TaskInfo TaskInfo) {
      this.mTaskInfo = TaskInfo;
      synchronized(this) {
          // Bit 0x2 falls in mask 0x12, refreshing the icon, the texts and all status-driven
          // visibilities.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(89);
      super.requestRebind();
  }
  @Override
  public void setDailyGroup(@Nullable java.lang.Boolean DailyGroup) {
      this.mDailyGroup = DailyGroup;
      synchronized(this) {
          // Bit 0x4 falls in mask 0x1c, recomputing only the group label in view 1.
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(24);
      super.requestRebind();
  }
  @Override
  public void setNewlyGroup(@Nullable java.lang.Boolean NewlyGroup) {
      this.mNewlyGroup = NewlyGroup;
      synchronized(this) {
          // Bit 0x8 shares mask 0x1c with the daily switch because the newly label is used only
          // when the daily switch is off.
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(63);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to act on.
    return false;
  }

  @Override
  @SuppressLint("UnsafeOptInUsageError")
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and reset under the lock so that a setter running during the bind sets fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivityTaskCenterListener listener = mListener;
    TaskInfo taskInfo = mTaskInfo;
    java.lang.Boolean dailyGroup = mDailyGroup;
    java.lang.Boolean newlyGroup = mNewlyGroup;
    int taskInfoUnfinished_num = 0;
    boolean taskInfoStatusEq0 = false;
    boolean taskInfoStatusEq1 = false;
    boolean taskInfoStatusEq2 = false;
    boolean progressVisible = false;
    java.lang.String progressText = null;
    java.lang.String taskInfoDesc = null;
    java.lang.String taskInfoIcon = null;
    java.lang.String taskInfoTitle = null;
    boolean dailyGroupGetValue = false;
    boolean newlyGroupGetValue = false;
    java.lang.String newlyGroupFlag = null;
    boolean groupVisible = false;
    java.lang.String groupFlag = null;
    boolean finishedVisible = false;
    boolean completedWithUnfinishedVisible = false;

    // Task-derived values. Progress shows only when finished plus unfinished exceeds 1: finished 2
    // and unfinished 1 give total 3, visible, text "(2/3)". The sum is plain int addition and
    // wraps on overflow. A null task leaves counts and status at 0, so progress is hidden with
    // text "(0/0)" and status 0 shows the do-task control.
    if ((dirtyFlags & 0x12L) != 0) {
        int taskInfoFinished_num = 0;
        int taskInfoStatus = 0;

                if (taskInfo != null) {
                    // read taskInfo.finished_num
                    taskInfoFinished_num = taskInfo.getFinished_num();
                    // read taskInfo.unfinished_num
                    taskInfoUnfinished_num = taskInfo.getUnfinished_num();
                    // read taskInfo.status
                    taskInfoStatus = taskInfo.getStatus();
                    // read taskInfo.desc
                    taskInfoDesc = taskInfo.getDesc();
                    // read taskInfo.icon
                    taskInfoIcon = taskInfo.getIcon();
                    // read taskInfo.title
                    taskInfoTitle = taskInfo.getTitle();
                }

                // read taskInfo.finished_num + taskInfo.unfinished_num
                int taskInfoTotal_num = taskInfoFinished_num + taskInfoUnfinished_num;
                // Only statuses 0, 1 and 2 have meaning here; any other value hides all three
                // controls in views 6 to 8.
                taskInfoStatusEq0 = taskInfoStatus == 0;
                taskInfoStatusEq2 = taskInfoStatus == 2;
                taskInfoStatusEq1 = taskInfoStatus == 1;
            if((dirtyFlags & 0x12L) != 0) {
                // Scratch bits above 0x10, kept only in this local copy, record which branch
                // applies. Status 0 sets 0x400, anything else sets 0x200. Under 0x200, status 2
                // sets 0x100, otherwise 0x80. Separately, status 2 sets 0x4000, otherwise 0x2000.
                if(taskInfoStatusEq0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(taskInfoStatusEq2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(taskInfoStatusEq2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read (finished_num + unfinished_num) > 1
                progressVisible = taskInfoTotal_num > 1;
                // read "(" + finished_num + "/" + (finished_num + unfinished_num) + ")"
                progressText = "(" + taskInfoFinished_num + "/" + taskInfoTotal_num + ")";
    }
    // safeUnbox turns a null Boolean into false. Daily on sets scratch bits 0x40 and 0x1000. Daily
    // off sets 0x20 and 0x800, and 0x800 is what later lets the newly switch be read.
    if ((dirtyFlags & 0x1cL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(dailyGroup)
                dailyGroupGetValue = ViewDataBinding.safeUnbox(dailyGroup);
            if ((dirtyFlags & 0x1cL) != 0) {
                if(dailyGroupGetValue) {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x800L;
                }
            }
    }
    // Runs only for status 2 (0x4000, or 0x100, which also needs status 2) and splits on the
    // remaining count. With unfinished 0, view 8 is shown; with unfinished 3, the do-task control
    // in view 6 stays visible instead.
    if ((dirtyFlags & 0x4100L) != 0) {
        if (taskInfo != null) {
            // read taskInfo.unfinished_num
            taskInfoUnfinished_num = taskInfo.getUnfinished_num();
        }
        finishedVisible = (dirtyFlags & 0x4000L) != 0 && taskInfoUnfinished_num == 0;
        completedWithUnfinishedVisible = (dirtyFlags & 0x100L) != 0 && taskInfoUnfinished_num > 0;
    }
    // The newly switch is unboxed only when the daily switch is off. When daily is on,
    // newlyGroupGetValue stays false and newlyGroupFlag stays null.
    if ((dirtyFlags & 0x820L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(newlyGroup)
                newlyGroupGetValue = ViewDataBinding.safeUnbox(newlyGroup);
            if ((dirtyFlags & 0x800L) != 0) {
                if(newlyGroupGetValue) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // read newlyGroup ? "新手任务" : ""
                newlyGroupFlag = ((newlyGroupGetValue) ? ("新手任务") : (""));
            }
    }
    // The daily label wins when both switches are on. With both off, view 1 is hidden and given
    // the empty newly label.
    if ((dirtyFlags & 0x1cL) != 0) {
            // visible for the daily group or the newly group
            groupVisible = dailyGroupGetValue || newlyGroupGetValue;
            // read dailyGroup ? "每日任务" : newlyGroupFlag
            groupFlag = ((dailyGroupGetValue) ? ("每日任务") : (newlyGroupFlag));
    }
    // Both completion values survive only for status 2 reached through the task block; in any
    // other case they are forced false before use.
    if ((dirtyFlags & 0x200L) == 0 || !taskInfoStatusEq2) {
        completedWithUnfinishedVisible = false;
    }
    if ((dirtyFlags & 0x12L) == 0 || !taskInfoStatusEq2) {
        finishedVisible = false;
    }
    // View 6 shows for status 0, or for status 2 while steps remain; status 1 shows view 7
    // instead.
    boolean doTaskVisible = (dirtyFlags & 0x12L) != 0 && (taskInfoStatusEq0 || completedWithUnfinishedVisible);

    if ((dirtyFlags & 0x1cL) != 0) {
        // api target 1
        IBindingAdapter.visible(this.mboundView1, groupVisible);
        TextViewBindingAdapter.setText(this.mboundView1, groupFlag);
    }
    // All task-driven views are rewritten together under 0x12; imageUrl receives the icon string,
    // which is null for a null task.
    if ((dirtyFlags & 0x12L) != 0) {
        // api target 1
        IBindingAdapter.imageUrl(this.mboundView2, taskInfoIcon, null, null, 0);
        TextViewBindingAdapter.setText(this.mboundView3, taskInfoTitle);
        IBindingAdapter.visible(this.mboundView4, progressVisible);
        TextViewBindingAdapter.setText(this.mboundView4, progressText);
        AutoFitTextView.setTextContent(this.mboundView5, taskInfoDesc);
        IBindingAdapter.visible(this.mboundView6, doTaskVisible);
        IBindingAdapter.visible(this.mboundView7, taskInfoStatusEq1);
        IBindingAdapter.visible(this.mboundView8, finishedVisible);
    }
    // Click handlers are attached only on a full rebind. The callback objects never change and
    // read the current listener on each click, so later setListener calls need no rewiring.
    if ((dirtyFlags & 0x10L) != 0) {
        // api target 1
        IBindingAdapter.onClickWithDebouncing(this.mboundView6, mCallback89, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView7, mCallback90, 0);
    }
  }
  // callback impl
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Copies mListener and mTaskInfo into locals once, so the null check and the call see the same
    // listener. With no listener the click is dropped. The task passed along may be null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // listener.onDoTheTaskClick(taskInfo)
        ActivityTaskCenterListener listener = mListener;
        // taskInfo
        TaskInfo taskInfo = mTaskInfo;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onDoTheTaskClick(taskInfo);
        }
        break;
      }
      // View 7, shown only for status 1, sends the current task to onLoadTheTaskClick.
      case 2: {
        // localize variables for thread safety
        // listener.onLoadTheTaskClick(taskInfo)
        ActivityTaskCenterListener listener = mListener;
        // taskInfo
        TaskInfo taskInfo = mTaskInfo;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onLoadTheTaskClick(taskInfo);
        }
        break;
      }
    }
  }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
