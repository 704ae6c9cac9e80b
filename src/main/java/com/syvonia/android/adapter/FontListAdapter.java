/*
 * Drives a font picker in which each row is either the default entry (default flag set and no Font
 * data) or a downloadable font shown by its preview image. A per-row state number tracks the font
 * file: 0 not on disk, 1 downloading, 2 available. refresh recomputes the state from the typeface
 * directory, downloads move it to 1 and then 2, and errors reset it to 0. onBindViewHolder turns
 * the state into the download icon or the progress ring. A choice goes through onSel, which leaves
 * one selected row, and FontItemOnClickListener receives the chosen Font or the default choice.
 */
package com.syvonia.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.bean.Font;
import com.syvonia.android.bean.FontItemBean;
import com.syvonia.android.http.Serivce.DownLoadObserver;
import com.syvonia.android.http.Serivce.DownloadManager;
import com.syvonia.android.http.bean.DownloadInfo;
import com.syvonia.android.util.ListUtils;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    /**
     * Starts empty so getItemCount and refresh work before any list is supplied; setFontListBean
     * replaces the reference.
     */
    List<FontItemBean> fontListBean = new ArrayList<>();
    Context context;
    /**
     * Must be set before rows are tapped, because the click paths call it without a null check.
     */
    FontItemOnClickListener fontItemOnClickListener;

    public FontListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the previous list; nothing is notified here, so call refresh or
     * notifyDataSetChanged afterwards.
     */
    public void setFontListBean(List<FontItemBean> fontListBean) {
        if (fontListBean != null) this.fontListBean = fontListBean;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(context).inflate(R.layout.font_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int index) {
        // Captured once so every lambda and download observer below refers to the index this
        // holder was bound for, even after the holder is recycled.
        int position = index;

        // A new listener is set on each bind, so a recycled holder dispatches taps for its newest
        // row.
        holder.itemView.setOnClickListener(view -> {
            // The default entry has no file to fetch, so the choice is reported and selected
            // straight away.
            if (fontListBean.get(position).getIsDefBtn() && fontListBean.get(position).getDataBean() == null){
                fontItemOnClickListener.onDefFont();
                onSel(position);
            }else {
                // State 2 means the file was found on disk, but it is still parsed before use,
                // because a damaged file only shows itself when Typeface.createFromFile throws.
                if (fontListBean.get(position).getState() == 2) {
                    // 仔细检查字体文件是否存在
                    try {
                        Typeface.createFromFile(SDUtil.readTypeface(fontListBean.get(position).getDataBean().getId()));
                        fontItemOnClickListener.onFontItem(fontListBean.get(position).getDataBean());
                        onSel(position);
                    } catch (Exception e) {
                        // 字体文件可能被破坏了，删除后重新下载
                        SDUtil.removeFile(AppConfig.typefacePath + fontListBean.get(position).getDataBean().getId() + ".ttf");
                        // Both the typeface copy and the download copy are removed, so no broken
                        // copy remains before the font is fetched again.
                        SDUtil.removeFile(AppConfig.downloadPath + fontListBean.get(position).getDataBean().getId() + ".ttf");
                        DownloadManager downloadManager = DownloadManager.getInstance();
                        // Same flow as the state-0 branch below: fetch the file into the download
                        // directory as the font id plus .ttf, then copy it into the typeface path
                        // on completion.
                        downloadManager.download(fontListBean.get(position).getDataBean().getSrc(), fontListBean.get(position).getDataBean().getId() + ".ttf", StringUtil.removeLastChar(AppConfig.downloadPath), new DownLoadObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // The holder may now show another row, so its views change only
                                // while it is still bound to this position; the bean's state is
                                // updated regardless, so the next bind shows it.
                                if (holder.getAdapterPosition() == position) {
                                    holder.download_anim.setVisibility(View.GONE);
                                    holder.donut_progress.setVisibility(View.VISIBLE);
                                }
                                fontListBean.get(position).setState(1);
                            }

                            @Override
                            public void onNext(DownloadInfo downloadInfo) {
                                super.onNext(downloadInfo);
                                // Whole percentage: 512 of 2048 gives 0.25 × 100 = 25; the cast to
                                // double keeps the division from truncating to 0.
                                int progress = (int) (((double) downloadInfo.getProgress() / downloadInfo.getTotal()) * 100);
                                if (holder.getAdapterPosition() == position) holder.donut_progress.setProgress(progress);
                            }

                            @Override
                            public void onComplete() {
                                if (holder.getAdapterPosition() == position) {
                                    holder.download_anim.setVisibility(View.GONE);
                                    holder.donut_progress.setVisibility(View.GONE);
                                }
                                // Nothing is reported or selected unless the observer holds a path
                                // that StringUtil.isString accepts.
                                if (downloadInfo != null && StringUtil.isString(downloadInfo.getPath())) {
                                    // 路径备份
                                    SDUtil.copyTypefacePath(downloadInfo.getPath(), () -> {
                                        // Reporting the font, marking it as state 2 and selecting
                                        // it all wait for the copy callback.
                                        fontItemOnClickListener.onFontItem(fontListBean.get(position).getDataBean());
                                        fontListBean.get(position).setState(2);
                                        onSel(position);
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Back to state 0, then rebind so the row shows the download icon
                                // again and a later tap retries.
                                fontListBean.get(position).setState(0);
                                notifyItemChanged(position);
                                SDUtil.removeFile(downloadInfo.getPath());
                            }
                        });
                    }
                } else {
                    // 未下载，等待下载
                    if (fontListBean.get(position).getState() == 0) {
                        // Only a state-0 row starts a download; a tap while the state is 1 goes to
                        // the toast branch instead, so it starts no second download of the same
                        // font.
                        DownloadManager downloadManager = DownloadManager.getInstance();
                        downloadManager.download(fontListBean.get(position).getDataBean().getSrc(), fontListBean.get(position).getDataBean().getId() + ".ttf", StringUtil.removeLastChar(AppConfig.downloadPath), new DownLoadObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                if (holder.getAdapterPosition() == position) {
                                    holder.download_anim.setVisibility(View.GONE);
                                    holder.donut_progress.setVisibility(View.VISIBLE);
                                }
                                fontListBean.get(position).setState(1);
                            }

                            @Override
                            public void onNext(DownloadInfo downloadInfo) {
                                super.onNext(downloadInfo);
                                // Same percentage formula and recycling guard as the repair path
                                // above.
                                int progress = (int) (((double) downloadInfo.getProgress() / downloadInfo.getTotal()) * 100);
                                if (holder.getAdapterPosition() == position) holder.donut_progress.setProgress(progress);
                            }

                            @Override
                            public void onComplete() {
                                if (holder.getAdapterPosition() == position) {
                                    holder.download_anim.setVisibility(View.GONE);
                                    holder.donut_progress.setVisibility(View.GONE);
                                }
                                if (downloadInfo != null && StringUtil.isString(downloadInfo.getPath())) {
                                    // 路径备份
                                    SDUtil.copyTypefacePath(downloadInfo.getPath(), () -> {
                                        // The state becomes 2 only here, after the copy into the
                                        // typeface path has finished.
                                        fontItemOnClickListener.onFontItem(fontListBean.get(position).getDataBean());
                                        fontListBean.get(position).setState(2);
                                        onSel(position);
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Resetting to 0 and rebinding lets the user retry by tapping
                                // again.
                                fontListBean.get(position).setState(0);
                                notifyItemChanged(position);
                                SDUtil.removeFile(downloadInfo.getPath());
                            }
                        });
                    } else {
                        // 已经在下载了
                        ToastUtil.s(context, "\u6b63\u5728\u4e0b\u8f7d\u8bf7\u7a0d\u540e");
                    }
                }
            }
        });

        // Selected rows get a black preview tint on the white rounded background, unselected rows
        // a white tint on the item background; both branches set both properties so a recycled
        // holder keeps no stale styling.
        if (fontListBean.get(position).getSel()) {
            holder.font_name.setColorFilter(Color.argb(0xFF, 0x00, 0x00, 0x00));
            holder.itemView.setBackgroundResource(R.drawable.btn_bg_while_big_radius);
        } else {
            holder.font_name.setColorFilter(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
            holder.itemView.setBackgroundResource(R.drawable.font_item_bg);
        }

        // Same default-entry test as the click handler; the two must stay in step, because the
        // else branch reads the Font data.
        if (fontListBean.get(position).getIsDefBtn() && fontListBean.get(position).getDataBean() == null){
            if (fontListBean.get(position).getSel()) {
                holder.def_text.setTextColor(Color.argb(0xFF, 0x00, 0x00, 0x00));
            } else {
                holder.def_text.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
            }
            holder.font_def.setVisibility(View.VISIBLE);
            holder.font_layout.setVisibility(View.GONE);
        }else {
            holder.font_layout.setVisibility(View.VISIBLE);
            holder.font_def.setVisibility(View.GONE);
            // The preview is center-cropped into the same view that received the color filter
            // above.
            Glide.with(context).load(fontListBean.get(position).getDataBean().getPreview()).centerCrop().into(holder.font_name);
        }

        // State 0 shows the download icon, state 1 the progress ring, and 2 or any other value
        // shows neither.
        if (fontListBean.get(position).getState() == 0) {
            holder.download_anim.setVisibility(View.VISIBLE);
            holder.donut_progress.setVisibility(View.GONE);
        } else {
            holder.download_anim.setVisibility(View.GONE);
            if (fontListBean.get(position).getState() == 1) {
                holder.donut_progress.setVisibility(View.VISIBLE);
            } else {
                holder.donut_progress.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设置选中，清除其他的选中
     */
    public void onSel(int position) {
        // Example with three rows, row 0 selected, and onSel(2): row 0 was selected, so it is
        // cleared and redrawn; row 1 stays clear and row 2 is redrawn; row 2 becomes selected and
        // is redrawn again. Afterwards only the target row is selected.
        if (fontListBean != null) {
            for (int i = 0; i < fontListBean.size(); i++) {
                if (fontListBean.get(i).getSel()) { // 选中了，且不等于 position 场合要清空，消除之前的选中
                    fontListBean.get(i).setSel(i == position);
                    notifyItemChanged(i);
                } else { // 没有选中，刷新 position 对应的 item
                    fontListBean.get(i).setSel(i == position);
                    notifyItemChanged(position);
                }
            }
        }
    }

    public void setFontItemOnClickListener(FontItemOnClickListener fontItemOnClickListener) {
        this.fontItemOnClickListener = fontItemOnClickListener;
    }

    /**
     * 设置选中
     */
    public void setSelFontId(int fontId) {
        // The row with the default flag is selected only when fontId is 0; every other row matches
        // by Font id, so non-default rows must carry Font data. Every row is redrawn.
        for (int i = 0; i < fontListBean.size(); i++) {
            if (fontListBean.get(i).getIsDefBtn()){
                fontListBean.get(i).setSel(fontId == 0);
            }else {
                fontListBean.get(i).setSel(fontListBean.get(i).getDataBean().getId() == fontId);
            }
            notifyItemChanged(i);
        }
    }

    public void refresh() {
        // Only rows with Font data are checked against the typeface directory, giving 2 when the
        // file is present and 0 when it is absent; the default entry keeps its state.
        for (FontItemBean fontItemBean : fontListBean) {
            if (fontItemBean.getDataBean() != null) {
                fontItemBean.setState(SDUtil.TypefaceFileExist(fontItemBean.getDataBean().getId()) ? 2 : 0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.toLength(fontListBean);
    }

    /**
     * onFontItem receives the chosen Font once its file is usable; onDefFont signals the default
     * entry, which carries no Font.
     */
    public interface FontItemOnClickListener {
        void onFontItem(Font font);

        void onDefFont();
    }

    /**
     * Binds the views of font_list_item once per holder; as a non-static inner class it keeps a
     * reference to the adapter.
     */
    class FontViewHolder extends RecyclerView.ViewHolder {

        ImageView font_name;
        ImageView download_anim;
        TextView def_text;
        DonutProgress donut_progress;
        LinearLayout font_layout, font_def;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            def_text = itemView.findViewById(R.id.def_text);
            font_name = itemView.findViewById(R.id.font_name);
            font_def = itemView.findViewById(R.id.font_def);
            font_layout = itemView.findViewById(R.id.font_layout);
            download_anim = itemView.findViewById(R.id.download_anim);
            donut_progress = itemView.findViewById(R.id.donut_progress);
        }
    }
}
