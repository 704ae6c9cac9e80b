/*
 * Shows a tip dialog at 80% width that closes through its know button or the back key, because
 * outside touches are turned off while cancelable stays true.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class SaveTimesTipsDialog extends BaseDialog {

  public SaveTimesTipsDialog(Context context) {
    super(context, true);
  }

  @Override
  public View onCreateView() {
    View contentView = View.inflate(getContext(), R.layout.save_times_tips_dialog, null);
    
    contentView.findViewById(R.id.know).setOnClickListener(v->dismiss());

    setCanceledOnTouchOutside(false);

    widthScale(0.8f);
    setCancelable(true);

    return contentView;
  }

  @Override
  public void setUiBeforShow() {

  }
}
