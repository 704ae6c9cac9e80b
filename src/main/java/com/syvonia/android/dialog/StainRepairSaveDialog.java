/*
 * Shows a save status dialog that the caller moves from a saving state to a saved state. show sets
 * the saving title after the base show, and setImagePath later switches the title and displays the
 * saved path. Both write views found in onCreateView, so they need the view built first. Cancel
 * just dismisses, while goHome hands this dialog and the value 1 to the
 * DialogInterface.OnClickListener.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class StainRepairSaveDialog extends BaseDialog {

  private TextView title, savePath, cancel, goHome;


  private DialogInterface.OnClickListener listener;
  public StainRepairSaveDialog(Context context, DialogInterface.OnClickListener listener) {
    super(context);
    this.listener = listener;
  }

  public StainRepairSaveDialog(Context context, boolean cancelFlag,  DialogInterface.OnClickListener listener) {
    super(context, cancelFlag);
    this.listener = listener;
  }

  @Override
  public View onCreateView() {
    View contentView = View.inflate(getContext(), R.layout.dialog_stain_repair_save, null);
    this.title = contentView.findViewById(R.id.title);
    this.savePath = contentView.findViewById(R.id.savePath);
    this.cancel = contentView.findViewById(R.id.cancel);
    this.goHome = contentView.findViewById(R.id.goHome);

    cancel.setOnClickListener(v->StainRepairSaveDialog.this.dismiss());
    // goHome does not dismiss by itself; the listener receives this dialog and can close it.
    goHome.setOnClickListener(v->StainRepairSaveDialog.this.listener.onClick(this, 1));
    widthScale(0.8f);
    // Dimming is off, so the screen behind stays undimmed while saving.
    dimEnabled(false);

    setCancelable(false);
    setCanceledOnTouchOutside(false);

    return contentView;
  }

  @Override
  public void setUiBeforShow() {

  }

  public void setGoHomeListener(DialogInterface.OnClickListener listener){
    this.listener = listener;
  }

  @Override
  public void show() {
    // The base show runs first so that the view, and with it title, exists before the saving text
    // is written.
    super.show();
    title.setText("保存中");
  }

  public void setImagePath(String imagePath){
    // Called after show, this replaces the saving title and shows the saved image path.
    title.setText("已保存到相册");
    savePath.setText(imagePath);
  }
}
