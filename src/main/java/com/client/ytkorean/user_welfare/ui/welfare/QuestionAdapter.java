/*
 * Multi-type chat adapter. Type 0 items are text bubbles shown on the left or right according to
 * their side flag, and type 1 items are picture groups shown in a nested RecyclerView. The
 * constructor registers the item types and their layouts, and these must match the getItemType
 * values of the ReplyBean classes.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.module.ReplyBean;

import java.util.List;

public class QuestionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public QuestionAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_question_type);
        addItemType(1, R.layout.item_question_picture);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // Each bind shows one of mLeft and mRight and hides the other, because a recycled
                // view may still have the previous bubble's visibility.
                ReplyBean.ReplyTextBean textBean = (ReplyBean.ReplyTextBean) item;
                if (textBean.isLeft()) {
                    helper.getView(R.id.mLeft).setVisibility(View.VISIBLE);
                    helper.getView(R.id.mRight).setVisibility(View.GONE);
                    helper.setText(R.id.mLeft, textBean.getText());
                } else {
                    helper.getView(R.id.mLeft).setVisibility(View.GONE);
                    helper.getView(R.id.mRight).setVisibility(View.VISIBLE);
                    helper.setText(R.id.mRight, textBean.getText());
                }
                break;
            case 1:
                ReplyBean.ReplyPictureBean pictureBean = (ReplyBean.ReplyPictureBean) item;
                RecyclerView mPicture = helper.getView(R.id.mPicture);
                // A new one-column layout manager and OptionPictureAdapter are created on every
                // bind, so the nested list always shows the current item's pictures, stacked
                // vertically.
                mPicture.setLayoutManager(new GridLayoutManager(mContext, 1));
                OptionPictureAdapter optionPictureAdapter = new OptionPictureAdapter(pictureBean.getPictures());
                mPicture.setAdapter(optionPictureAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * 设置间隔
     */
    public class SpacesDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Skips the first child, then adds a left gap of spacing to odd adapter positions;
            // e.g. positions 1 and 3 get the gap and 0, 2 and 4 do not. spacing is 0 until it is
            // set.
            if (parent.getChildLayoutPosition(view) != 0) {
                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = spacing;
                }
            }
        }
    }
}
