/*
 * Collects a star rating and optional text, then hands them to a ResultFeedbackContent callback
 * that the host sets. Taps on the embedded ResultRatingBar show the text box for any score other
 * than 5 and hide it at 5. Posting rejects a score of 0 with a toast, may ask five-star raters for
 * a store review, and then forwards the text and score. Nothing in this view calls onSuccess, so
 * the host calls it after posting; it swaps the edit layout for the success layout.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.base.BaseView;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.SPUtil;
import com.syvonia.android.util.ToastUtil;
import com.syvonia.android.util.Utils;

import java.util.concurrent.TimeUnit;

/**
 * 结果好评差评反馈
 */
public class ResultFeedbackView extends BaseView {

    public ResultFeedbackView(Context context) {
        super(context);
    }

    public ResultFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ResultRatingBar ratingBar;
    private EditText content;
    private TextView post_action;
    private TextView artificial_action;

    private LinearLayout success_layout;
    private LinearLayout edit_layout;

    @Override
    protected int centerLayoutId() {
        return R.layout.ui_result_feedback_view;
    }

    @Override
    protected void initView(View view) {
        ratingBar = view.findViewById(R.id.rating_bar);
        content = view.findViewById(R.id.content);
        post_action = view.findViewById(R.id.post_action);
        artificial_action = view.findViewById(R.id.artificial_action);
        success_layout = view.findViewById(R.id.success_layout);
        edit_layout = view.findViewById(R.id.edit_layout);
    }

    @Override
    protected void onCreateView(Context context, AttributeSet attrs, int defStyleAttr) {

        // Registering here keeps the rating bar from calling a null listener on its first touch,
        // because ResultRatingBar invokes it without a check.
        ratingBar.setScoreOnclick(new ResultRatingBar.ScoreOnclick() {
            @Override
            public void scoreOnclick(int score) {
                if (score != 5) {
                    content.setVisibility(VISIBLE);
                } else {
                    content.setVisibility(GONE);
                }
            }
        });

        RxView.clicks(post_action)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {

                        // 0 is the rating bar's starting score, so posting before any star is
                        // touched stops here and nothing is forwarded.
                        if (ratingBar.getScore() == 0) {
                            ToastUtil.s(context,"请拖动星号");
                            return;
                        }

                        if (ratingBar.getScore() == 5) {
                            // With no stored value, the "wxhp" preference comes back as the
                            // default "", so the store prompt appears on every five-star post
                            // unless something is saved under that key.
                            String wxhp = (String) SPUtil.getParam(context, "wxhp", "");
                            if ("".equals(wxhp)) {
                                DialogUtil.showConfirm(context, "可以在应用商店给我们个五星好评吗?", new DialogOnListener() {
                                    @Override
                                    public void onBtnOk() {
                                        // Opens the store page for AppConfig.packageName;
                                        // cancelling does nothing, and either way the post below
                                        // still runs.
                                        Utils.launchAppDetail(context, AppConfig.packageName, "");
                                    }

                                    @Override
                                    public void onBtnCancel() {
                                    }
                                });
                            }
                        }

                        // Reached for every score from 1 to 5; the code continues as soon as
                        // showConfirm returns, without waiting for the dialog's answer. The text
                        // is read even when the box is hidden at 5 stars, so words typed at a
                        // lower score are still sent.
                        if (resultFeedbackContent != null) {
                            resultFeedbackContent.postData(content.getText().toString(), ratingBar.getScore());
                        }

                    }
                });

        RxView.clicks(artificial_action)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {

                        if (resultFeedbackContent != null) {
                            resultFeedbackContent.artificialAction();
                        }

                    }
                });
    }


    private ResultFeedbackContent resultFeedbackContent;

    public void setResultFeedbackContent(ResultFeedbackContent resultFeedbackContent) {
        this.resultFeedbackContent = resultFeedbackContent;
    }

    public interface ResultFeedbackContent {
        void artificialAction();

        void postData(String content, int num);
    }

    /**
     * Example: a score of 3 shows artificial_action and a score of 5 hides it; a score of 0 would
     * also show it, although posting never forwards that score.
     */
    public void onSuccess() {

        edit_layout.setVisibility(GONE);
        success_layout.setVisibility(VISIBLE);

        if (ratingBar.getScore() <= 4) {
            artificial_action.setVisibility(VISIBLE);
        }else {
            artificial_action.setVisibility(GONE);
        }

    }
}
