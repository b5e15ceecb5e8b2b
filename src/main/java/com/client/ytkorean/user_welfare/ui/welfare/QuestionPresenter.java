/*
 * Fetches the first question and submits answers through UserWelfareFactory, then routes each
 * response to the view. A "success" message shows the returned question, while any other message
 * or a thrown error goes to showError. Each subscription is passed to addDisposable on the base
 * presenter.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.user_welfare.api.UserWelfareFactory;
import com.client.ytkorean.user_welfare.module.QuestionBean;

import io.reactivex.disposables.Disposable;

public class QuestionPresenter extends BasePresenter<QuestionConstract.View> implements QuestionConstract.Presenter {

    public QuestionPresenter(QuestionConstract.View view) {
        super(view);
    }

    public void submitAnswer(int questionId, String answer) {
        Disposable disposable = UserWelfareFactory.submitAnswer(questionId, answer)
                .subscribe(questionBean -> {
                    // Calling equals on the literal sends a null message down the error path
                    // instead of throwing. The reply to an answer is treated as the next question
                    // to show.
                    if ("success".equals(questionBean.getMessage())) {
                        mView.showQuestion(questionBean);
                    } else {
                        mView.showError(questionBean.getMessage());
                    }

                }, throwable -> {
                    mView.showError(throwable.getMessage());
                });

        addDisposable(disposable);
    }

    public void loadQuestion() {
        Disposable disposable = UserWelfareFactory.getQuestion()
                .subscribe(questionBean -> {
                    if ("success".equals(questionBean.getMessage())) {
                        mView.showQuestion(questionBean);
                    } else {
                        mView.showError(questionBean.getMessage());
                    }

                }, throwable -> {
                    mView.showError(throwable.getMessage());
                });

        addDisposable(disposable);
    }
}
