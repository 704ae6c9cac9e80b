/*
 * Shows albums in a bottom-anchored dialog through AlbumListAdapter and reports the tapped album
 * to a DialogAlbumListListener. The owner calls setAlbumList with the albums and the current
 * position, then shows the dialog. onCreate builds the adapter from those fields, binds it and the
 * dialog itself into the layout, and sizes the window. A tapped item returns through onItemClick,
 * which forwards it and closes the dialog.
 */
package net.torvetor.photopicker.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.adapter.AlbumListAdapter;
import net.torvetor.photopicker.activity.listener.DialogAlbumListListener;
import net.torvetor.photopicker.bean.AlbumModel;

public class AlbumListDialog extends Dialog implements AlbumListAdapter.OnItemClickListener {
	private AlbumListAdapter adapter;
	private List<AlbumModel> models;
	private Context context;
	private DialogAlbumListListener listener;
	/**
	 * Index handed to the adapter with the list; stays 0 if setAlbumList is never called.
	 */
	private int position = 0;

	public AlbumListDialog(@NonNull Context context, DialogAlbumListListener listener) {
		super(context, R.style.BottomDialog);
		this.context = context;
		this.listener = listener;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new AlbumListAdapter(context,this);
		// The adapter reads models and position only here, so setAlbumList must run before the
		// dialog is first shown; later calls do not reach the adapter.
		adapter.setDatas(models,position);

		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_album_list, null, false);
		binding.setVariable(BR.adapter,adapter);
		binding.setVariable(BR.listener,this);
		setContentView(binding.getRoot());
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		DisplayMetrics metrics = new DisplayMetrics();
		Window window = getWindow();
		window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = metrics.widthPixels;
		// Full display width and half its height, truncated: a height of 1921 px gives 960.
		params.height = (int) (metrics.heightPixels*0.5f);
		window.setAttributes(params);

		window.setBackgroundDrawableResource(R.drawable.transpant);
	}

	public void onDismiss(View view){
		dismiss();
	}

	@Override public void onItemClick(AlbumModel model) {
		if (listener!=null) listener.onAlbumItemClick(model);
		// Dismisses even when no listener is set.
		dismiss();
	}

	public void setAlbumList(List<AlbumModel> models,int position){
		this.models = models;
		this.position = position;
	}
}
