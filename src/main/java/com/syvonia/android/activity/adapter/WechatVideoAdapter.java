/*
 * Shows video files with multi-select and a brief highlight of the leading rows. Rows get the
 * adapter, their position, the highlight flag and the outer listener, which is told whenever the
 * selection changes. setLight replaces the list and highlights its first rows, and deleteSelected
 * drops the selected entries.
 */
package com.syvonia.android.activity.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.base.adapter.SingleTypeAdapter;

public class WechatVideoAdapter extends SingleTypeAdapter<File> {

    /**
     * Holds absolute paths, so two File objects for the same path count as one. After setSelected
     * it is the caller's own list.
     */
    private List<String> selected = new ArrayList<>();

    private ActivityWechatVideoNumberListener listener;

    /**
     * Rows whose position is below this are highlighted; with light 2, rows 0 and 1 are
     * highlighted.
     */
    private int light = 0;

    private Disposable lightTimer;

    public WechatVideoAdapter(Context context, ActivityWechatVideoNumberListener listener) {
        super(context);
        this.listener = listener;
    }

    public List<String> getSelected() {
        return selected;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.layout_wechat_video;
    }

    @Override
    protected void bindData(ViewDataBinding binding, File item, int position) {
        binding.setVariable(BR.video, item);
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.light, position < light);
        binding.setVariable(BR.selected, selected.contains(item.getAbsolutePath()));
        binding.setVariable(BR.listener, listener);
        binding.setVariable(BR.adapter, this);
    }

    public void onSelectedClick(int position, File item) {
        if (selected.contains(item.getAbsolutePath())) {
            selected.remove(item.getAbsolutePath());
        } else {
            selected.add(item.getAbsolutePath());
        }
        notifyItemChanged(position);
        // Here and in setLight and setSelected the listener is called without a null check, so it
        // must not be null.
        listener.onSelectedStateChange();
    }

    public void setLight(int index, List<File> fileList) {
        selected.clear();
        listener.onSelectedStateChange();
        light = index;
        setData(fileList);
        // Disposing the earlier timer means only the latest call resets light. The reset runs on
        // RxJava's computation scheduler and asks for no redraw, so a row loses its highlight only
        // when it is next rebound.
        if (lightTimer != null) {
            lightTimer.dispose();
        }
        lightTimer = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(aLong -> light = 0, Throwable::printStackTrace);
    }

    public void deleteSelected() {
        // Removes entries from the adapter's list only and touches no file; data must be a list
        // that supports removal.
        ListIterator<File> listIterator = data.listIterator();
        while (listIterator.hasNext()) {
            File file = listIterator.next();
            if (selected.contains(file.getAbsolutePath())) {
                listIterator.remove();
            }
        }
        selected.clear();
        notifyDataSetChanged();
        ToastUtils.showShort("删除成功");
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
        notifyDataSetChanged();
        listener.onSelectedStateChange();
    }
}
