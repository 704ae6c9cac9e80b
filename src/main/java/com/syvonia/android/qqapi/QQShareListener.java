/*
 * Base for QQ share callbacks: a completed share calls the subclass's success(), while errors,
 * cancels and warnings are ignored. taskId and the share type are plain fields for callers to set
 * and read.
 */
package com.syvonia.android.qqapi;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public abstract class QQShareListener implements IUiListener {
    public int taskId = 0;
    QQShareType type;

    public QQShareType getType() {
        return type;
    }

    public void setType(QQShareType type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object response) {
        success();
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int code) {

    }

    public abstract void success();

    public enum QQShareType {
        qqFriend, Qzone
    }
}
