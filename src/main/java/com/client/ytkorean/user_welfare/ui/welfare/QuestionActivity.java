/*
 * Chat-style questionnaire screen. It loads a question through QuestionPresenter, replays the
 * queued bubbles one at a time through handler messages with code 200, and then reveals the option
 * grid. When the user taps next, the chosen answer is added as a right-side bubble, the grid
 * hides, and the answer is submitted after 800 ms. The response goes back to showQuestion as the
 * next question, which clears the chat and starts the replay again. messages, messageIndex,
 * answeredCount and mode are shared by the click handler, the handler loop and showQuestion.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.module.QuestionBean;
import com.client.ytkorean.user_welfare.module.ReplyBean;
import com.client.ytkorean.user_welfare.ui.welfare.load.LoadingActivity;
import com.client.ytkorean.library_base.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Welfare/Welfare")
public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionConstract.View {
    @BindView(R.id.mQuestion)
    public RecyclerView mQuestion;

    @BindView(R.id.mAnim)
    public ImageView mAnim;

    public QuestionBean questionBean;
    @BindView(R.id.rlOption)
    public RelativeLayout rlOption;
    @BindView(R.id.mOptions)
    public RecyclerView mOptions;
    @BindView(R.id.mNext)
    public TextView mNext;
    @BindView(R.id.mMult)
    public TextView mMult;
    public OptionAdapter optionAdapter;
    public QuestionAdapter questionAdapter;
    /**
     * Queue of bubbles waiting to be replayed; questionAdapter shows only the items that
     * handleMessage has already moved across.
     */
    public List<MultiItemEntity> messages = new java.util.ArrayList<>();
    public int messageIndex = 0;
    /**
     * Stays 0 until the first answer, so the greeting queued in setupChat is kept in the first
     * replay and dropped from later ones.
     */
    public int answeredCount = 0;
    /**
     * Copied from the question's multiSelect; 1 means multi-choice and any other value means
     * single-choice.
     */
    public int mode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initData() {
        presenter.loadQuestion();
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkFont(getActivity());//设置状态栏字体颜色为暗色
        StatusBarUtil.setTranslucentStatusBar(getActivity());//全程状态栏（透明，默认）
        // Creates questionAdapter, which the click handler, handleMessage and showQuestion all
        // use.
        setupChat();
        mNext.setOnClickListener(v -> {
            if (mode == 1) {
                if (optionAdapter.selectedStates == null) {
                    showToast("空");
                    return;
                }
                // Joins the chosen texts in list order with commas and trims the trailing comma,
                // e.g. options A, B, C with states 1,0,1 build "A,C," and submit "A,C".
                StringBuffer mOptionTxt = new StringBuffer();
                for (int i = 0; i < optionAdapter.selectedStates.length; i++) {
                    if (optionAdapter.selectedStates[i] == 1) {
                        mOptionTxt.append(optionAdapter.getItem(i) + ",");
                    }
                }
                if (mOptionTxt.length() > 0) {
                    String userAnswer = mOptionTxt.substring(0, mOptionTxt.length() - 1);
                    questionAdapter.addData(new ReplyBean.ReplyTextBean(false, userAnswer));
                    rlOption.setVisibility(View.GONE);
                    answeredCount++;
                    // The delay lets the answer bubble show before the request goes out; the reply
                    // then replaces the whole chat.
                    mQuestion.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter != null)
                                presenter.submitAnswer(questionBean.getData().getId(), mOptionTxt.substring(0, mOptionTxt.length() - 1));
                        }
                    }, 800);
                } else {
                    showToast("至少选择一个~");
                }

            } else {
                OptionAdapter adapter = optionAdapter;
                // Tapping next does nothing until one option has been picked.
                if (adapter.selectedPosition != -1) {
                    questionAdapter.addData(new ReplyBean.ReplyTextBean(false, adapter.getItem(adapter.selectedPosition)));
                    rlOption.setVisibility(View.GONE);
                    answeredCount++;
                    mQuestion.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.submitAnswer(questionBean.getData().getId(), optionAdapter.getItem(optionAdapter.selectedPosition));
                        }
                    }, 800);
                }
            }

        });
    }

    public final void setupChat() {
        mQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Queued, not displayed: it appears only when handleMessage replays the queue.
        messages.add(new ReplyBean.ReplyTextBean(true, String.format("为更好的量身定制学习计划帮助小可爱快速提升%s能力，问一下你！", "影视后期")));

        questionAdapter = new QuestionAdapter(new ArrayList<>());
        mQuestion.setAdapter(questionAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 200) {
            if (messageIndex <= messages.size() - 1) {
                questionAdapter.addData(messages.get(messageIndex));
                messageIndex++;
                // The gap is 1200 ms while more than one item is still queued and 500 ms after
                // that, which also covers the wait before the options appear. With three queued
                // items: index 1 shows after 1200 ms, index 2 after 500 ms, and then the grid
                // after another 500 ms.
                if (messageIndex < (messages.size() - 1)) {
                    handler.sendEmptyMessageDelayed(200, 1200);
                } else {
                    handler.sendEmptyMessageDelayed(200, 500);
                }
            } else {
                //选项
                rlOption.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setupOptions(List<String> data) {
        // Two columns for 1, 2 or 4 choices and three columns otherwise, e.g. 3 choices fill one
        // row of 3, and 5 choices fill a row of 3 and a row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), (data.size() <= 4 && data.size() != 3) ? 2 : 3);
        mOptions.setLayoutManager(gridLayoutManager);
        optionAdapter = new OptionAdapter(data, mode);
        mOptions.setAdapter(optionAdapter);
        // In multi mode a tap flips that entry between 0 and 1 and redraws only that cell; in
        // single mode it moves the one selected index.
        optionAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            if (optionAdapter.mode == 1) {
                if (optionAdapter.selectedStates[position] == 1) {
                    optionAdapter.selectedStates[position] = 0;
                } else {
                    optionAdapter.selectedStates[position] = 1;
                }
                optionAdapter.notifyItemChanged(position);
            } else {
                optionAdapter.select(position);
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Every failure, whether a non-success status message or a thrown error, sends the user to
        // LoadingActivity.
        openActivity(LoadingActivity.class);
    }

    @Override
    public void showQuestion(QuestionBean bean) {
        questionBean = bean;
        if (bean == null || bean.getData() == null) return;
        //清除之前
        while (questionAdapter.getData().size() > 0)
            questionAdapter.remove(0);
        messageIndex = 0;
        // Posted before the queue is rebuilt below; because the message is delayed, the queue is
        // complete by the time it is handled.
        handler.sendEmptyMessageDelayed(200, 500);
        if (answeredCount != 0) {
            messages.clear();
        }
        messages.add(new ReplyBean.ReplyTextBean(true, bean.getData().getQuestion()));
        if (!TextUtils.isEmpty(bean.getData().getImage())) {
            List<ReplyBean.ReplyPictureBean.ReplyPictureData> pictures = new ArrayList<>();
            ReplyBean.ReplyPictureBean.ReplyPictureData data = new ReplyBean.ReplyPictureBean.ReplyPictureData();
            data.setUrl(bean.getData().getImage());
            pictures.add(data);
            messages.add(new ReplyBean.ReplyPictureBean(pictures));
        }

        mode = bean.getData().getMultiSelect();
        if (mode == 1) {
            mMult.setText("可多选");
        } else {
            mMult.setText("请选择");
        }

        // Builds a new OptionAdapter for each question, so earlier selections do not carry over.
        setupOptions(bean.getData().getAnswers());

    }
}
