/*
 * Binds the answer options of one question, showing each option's letter and text. Only the option
 * the user picked shows whether it is correct, by the colour of its background. Callers set the
 * pick through setSelectedPosition and read it back with getSelectedPosition.
 */
package com.evbenor.client.ui.tutorial.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialSectionDataBean;

import java.util.List;

public class TutorialDetailQuestionAdapter extends BaseQuickAdapter<TutorialSectionDataBean.DataBean.QuestionDataBean.OptionsBean, BaseViewHolder> {

    /**
     * -1 means no option has been picked yet. No layout position equals -1, so every option is
     * drawn grey, #ebebeb.
     */
    public int selectedPosition = -1;

    public TutorialDetailQuestionAdapter(@Nullable List<TutorialSectionDataBean.DataBean.QuestionDataBean.OptionsBean> data) {
        super(R.layout.item_tutorial_subject, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row resets the previously picked option to grey before the new pick is
        // coloured.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TutorialSectionDataBean.DataBean.QuestionDataBean.OptionsBean questionDataBean) {
        TextView tv_letter = (TextView) helper.getView(R.id.tv_letter);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        // Empty letter or option text is set to "" so recycled rows do not keep an earlier
        // option's text.
        if (!TextUtils.isEmpty(questionDataBean.getLetter())) {
            tv_letter.setText(questionDataBean.getLetter());
        } else {
            tv_letter.setText("");
        }
        if (!TextUtils.isEmpty(questionDataBean.getOption())) {
            tv_content.setText(questionDataBean.getOption());
        } else {
            tv_content.setText("");
        }
        // 选中时按对错着色
        if (selectedPosition == helper.getLayoutPosition()) {
            // Options that were not picked stay grey even when correct. So after a wrong pick, the
            // right answer is not revealed.
            if (questionDataBean.isCorrect()) {
                helper.setBackgroundColor(R.id.rl_subject_center, Color.parseColor("#3eb75d"));
            } else {
                helper.setBackgroundColor(R.id.rl_subject_center, Color.parseColor("#eb2f2f"));
            }
        } else {
            helper.setBackgroundColor(R.id.rl_subject_center, Color.parseColor("#ebebeb"));
        }
    }
}
