/*
 * Coin dialog shown when an action such as saving, extracting or a trial needs a coin. It shows
 * the current balance and hands every button tap to the caller's OnRefreshFeeNumCallback. The
 * DType given at construction picks the verb in the two coin labels. setFreeNum updates both the
 * balance text and the value the use button checks. Until it is called the balance is 0, so the
 * use button only shows a toast.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

/**
 * 提取次数弹框
 */
public class FreeNumDialog extends BaseDialog {

    TextView extract_video_txt;
    TextView extract_video_hint;
    TextView get_free_num;
    TextView get_free_num_btn;
    TextView free_num;

    /**
     * Balance checked by the use button. It starts at 0 until setFreeNum supplies a real value.
     */
    int freeNum = 0;
    OnRefreshFeeNumCallback callback;

    DType type;

    public FreeNumDialog(Context context, DType type, OnRefreshFeeNumCallback callback) {
        super(context, true);
        this.callback = callback;
        this.type = type;
    }
    /**
     * Each constant carries the Chinese verb placed into the labels. For example, save yields the
     * text "获取保存金币".
     */
    public enum DType{
        save("保存"),
        extract("提取"),
        ontrial("试用");
        private String value;

        public String getValue() {
            return value;
        }

        DType(String value) {
            this.value = value;
        }
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.extract_video_novip_dialog, null);
        free_num = inflate.findViewById(R.id.free_num);
        extract_video_txt = inflate.findViewById(R.id.extract_video_txt);
        extract_video_hint = inflate.findViewById(R.id.extract_video_hint);
        get_free_num = inflate.findViewById(R.id.get_free_num);
        get_free_num_btn = inflate.findViewById(R.id.get_free_num_btn);
        // Shows the current freeNum when the view is built, which is 0 unless setFreeNum ran
        // earlier.
        free_num.setText("我的金币：" + freeNum + "金币");
        extract_video_txt.setText("立即使用");
        extract_video_hint.setText("消耗1金币");

        get_free_num.setText("获取" + type.getValue() + "金币");
        get_free_num_btn.setText("免费领取" + type.getValue() + "金币");

        inflate.findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        // Refreshing is delegated to the caller, which is expected to fetch the balance and call
        // setFreeNum back.
        inflate.findViewById(R.id.save_times_refresh).setOnClickListener(v -> callback.onRefreshFreeNum());
        inflate.findViewById(R.id.extract_video_btn).setOnClickListener(v -> {
            // With a balance of 0 only a toast appears and the dialog stays open. Otherwise the
            // caller's extract action runs and the dialog closes.
            if (freeNum == 0) {
                ToastUtils.showShort("你剩余金币为0");
            } else {
                callback.onExtractVideo();
                dismiss();
            }
        });
        // The get-coins and buy-VIP buttons only forward to the callback and leave the dialog
        // open.
        inflate.findViewById(R.id.get_free_num_btn).setOnClickListener(v -> callback.onTaskCenter());
        inflate.findViewById(R.id.buy_vip_button).setOnClickListener(v -> callback.onBuyVip());
        setCanceledOnTouchOutside(false);
        widthScale(0.8f);
        setCancelable(true);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * A null count is treated as 0. This throws if called before onCreateView, because free_num is
     * still null then.
     */
    public void setFreeNum(Integer num) {
        if (num == null) {
            num = 0;
        }
        freeNum = num;
        free_num.setText("我的金币：" + num + "金币");
    }

    public interface OnRefreshFeeNumCallback {
        void onExtractVideo();

        void onBuyVip();

        void onRefreshFreeNum();

        void onTaskCenter();
    }


}
