/*
 * Inflates a tip layout as is, with no sizing, cancel or click settings of its own. It holds a
 * SaveTipOnClickListener, with task, buy and free-count actions, that callers provide through
 * setSaveTipOnClickListener.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class SaveTipDialog extends BaseDialog {

  View inflate;

  public SaveTipDialog(Context context) {
    super(context);
  }

  public SaveTipDialog(Context context, boolean cancelFlag) {
    super(context, cancelFlag);
  }

  @Override
  public View onCreateView() {
    inflate = View.inflate(getContext(), R.layout.save_tip_dialog, null);

    return inflate;
  }

  @Override
  public void setUiBeforShow() {

  }

  public interface SaveTipOnClickListener {
    void onTaskAction();
    void onBuyAction();
    void onFreeNumAction();
  }

  SaveTipOnClickListener saveTipOnClickListener;

  public void setSaveTipOnClickListener(SaveTipOnClickListener saveTipOnClickListener){
    this.saveTipOnClickListener = saveTipOnClickListener;
  }
}
