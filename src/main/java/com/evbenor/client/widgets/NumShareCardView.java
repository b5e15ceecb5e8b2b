/*
 * Fills and animates a result card for a finished test: it loads the user's avatar and a QR code
 * with Glide, shows the time, test name and right and wrong counts, and picks a star count and a
 * sentence from the share of right answers. Every constructor inflates the views through
 * initViews, so setInfo works on views that already exist. setInfo ends by calling setStar, which
 * shows the stars one after another. Each animator it starts is added to the static animatorSets
 * list, which every instance shares.
 */
package com.evbenor.client.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.client.ytkorean.library_base.constants.Constants;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.MvpBaseActivity;
import com.evbenor.client.module.fifty.NumShareData;
import com.client.ytkorean.library_base.utils.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class NumShareCardView extends FrameLayout {
    /**
     * Circular avatar view; setInfo fills it from a Glide load of Constants.User.icon, and
     * onDetachedFromWindow clears it.
     */
    public RoundedImageView userIcon;
    public TextView userName;
    /**
     * Shows the time value from the data with an "s" suffix.
     */
    public TextView usedTime;
    /**
     * Clicking it calls callBack.onShare.
     */
    public TextView shareButton;
    /**
     * The two small stars sit at the outer positions of the row and appear only for four or five
     * stars.
     */
    public ImageView smallStar1;
    public ImageView smallStar2;
    /**
     * The three large stars; one star shows only largeStar2, and two stars show largeStar1 and
     * largeStar3.
     */
    public ImageView largeStar1;
    public ImageView largeStar2;
    public ImageView largeStar3;
    public ImageView qrCode;
    /**
     * Read when the share button is clicked, not when setInfo runs, so it may be set before or
     * after setInfo.
     */
    public onClickShareCallBack callBack;
    public TextView rightCount;
    public TextView errorCount;
    /**
     * Static, so it holds the animators of every NumShareCardView in the process, and
     * getAnimatorSets returns this same list. Each animator setStar starts, including those
     * started later from end listeners, is appended here.
     */
    public static List<Animator> animatorSets = new ArrayList<>();

    /**
     * Sentences for ratios below 0.4; setInfo uses it for both the below 0.2 and the below 0.4
     * band, each with one star. Like the four arrays after it, it has four entries indexed by time
     * % 4.
     */
    public String[] lowScoreTexts = {"尝试敢于挑战，努力做最好的自己。",
            "怀揣希望去努力！静待美好的出现~",
            "路的尽头还是路，只要你愿意走",
            "每一个超越昨天的人，都是超人"};
    /**
     * Used for ratios from 0.4 up to 0.6, with two stars.
     */
    public String[] midScoreTexts = {"每次进步一点点,终会成功登顶",
            "每一个努力的背后，必有加倍的赏赐！",
            "“愿你以渺小启程，以伟大结束。”",
            "没有太晚的开始，不如就从今天行动。"};
    /**
     * Used for ratios from 0.6 up to 0.8, with three stars.
     */
    public String[] highScoreTexts = {"不积跬步无以至千里，少年加油",
            "“行百里者半九十”，就差一点了，加油！",
            "一直往前一直往前总会有路的",
            "没有热忱，世间便无进步"};
    /**
     * Used for ratios from 0.8 up to but not including 1.0, with four stars.
     */
    public String[] nearPerfectTexts = {"奋斗没有终点,每时刻都是一个起点",
            "我们各自努力，最高处见。",
            "好运藏在努力里", "相对辛苦但绝对优秀"};
    /**
     * Used only when rightNum equals allCount, with five stars.
     */
    public String[] perfectTexts = {"完美，给优秀的自己鼓个掌吧",
            "命运垂青那些努力的人",
            "修行就是尽自己全力",
            "比完美更重要的是完成"};
    /**
     * Parent of the star views; setStar hides all of it when the star count is not between 1 and
     * 5.
     */
    public LinearLayout starLayout;

    /**
     * Implemented by the host to react to the share button.
     */
    public interface onClickShareCallBack {

        void onShare();
    }
    public TextView exceedText;
    public TextView sentText;

    /**
     * Each of the three constructors passes its arguments to FrameLayout and then inflates the
     * children with initViews.
     */
    public NumShareCardView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NumShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NumShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public onClickShareCallBack getCallBack() {
        return callBack;

    }

    /**
     * Clears the avatar image and drops the bitmap listener when the view leaves the window.
     * Animators in the static animatorSets list are left as they are.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (userIcon != null) {
            userIcon.setImageResource(0);
        }
        if (bitmapDoneListener != null) {
            bitmapDoneListener = null;
        }
    }

    public void setCallBack(onClickShareCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Does nothing for a null info, but it reads info.getData() without a null check. The two
     * image loads run asynchronously. The text fields and stars are set at once from the data.
     */
    public void setInfo(NumShareData info) {
        if (info == null) return;
        // The SimpleTarget puts the drawable straight into userIcon when it is ready, so the image
        // shows up after setInfo has returned.
        Glide.with(getContext()).load(Constants.User.icon).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                userIcon.setImageDrawable(resource);
            }
        });
        // The QR code is loaded only when a non-empty URL is configured; otherwise qrCode keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(Constants.AppConfig.qrCodeUrl)) {
            Glide.with(getContext()).load(Constants.AppConfig.qrCodeUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    qrCode.setImageDrawable(resource);
                }
            });
        }
        shareButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onShare();
            }
        });

        int time = info.getData().getTime();
        // A time of 0 counts as 1, so the label reads "1s" and the sentence index is 1.
        if (time == 0) {
            time++;
        }
        // Picks the sentence slot in 0..3; for example, time 37 gives 37 % 4 = 1, the second
        // sentence of the chosen array. A negative time would give a negative remainder.
        int dataIndex = time % 4;
        usedTime.setText(String.format("%ss", time));
        exceedText.setText(info.getData().getTestName());
        // The wrong count is derived as allCount minus rightNum; for example, 10 and 7 show 7
        // right and 3 wrong.
        int allCount = info.getData().getAllCount();
        int rightNum = info.getData().getRightNum();
        rightCount.setText(String.format("%s", rightNum));
        errorCount.setText(String.format("%s", allCount - rightNum));
        // Stays 1 for ratios below 0.4, because those two branches only set the sentence.
        int star = 1;
        // Equal counts give five stars before any division. This includes allCount 0 with rightNum
        // 0.
        if (allCount == rightNum) {
            // 全对，显示满星
            star = 5;
            sentText.setText(perfectTexts[dataIndex]);
        } else {
            //否则不存满分5星
            float scoreRate = ((float) rightNum) / allCount;
            // Float division; 7 of 10 gives 0.7, which falls in the below 0.8 branch: three stars
            // and highScoreTexts. With allCount 0 and a non-zero rightNum the ratio is infinite,
            // and with a ratio of 1.0 or more the final branch gives star 0.
            if (scoreRate < 0.2) {
                sentText.setText(lowScoreTexts[dataIndex]);

            } else if (scoreRate < 0.4) {
                sentText.setText(lowScoreTexts[dataIndex]);

            } else if (scoreRate < 0.6) {
                star = 2;
                sentText.setText(midScoreTexts[dataIndex]);

            } else if (scoreRate < 0.8) {
                star = 3;
                sentText.setText(highScoreTexts[dataIndex]);

            } else if (scoreRate < 1.0) {
                star = 4;
                sentText.setText(nearPerfectTexts[dataIndex]);
            } else {
                // Star 0 reaches setStar's default case, which hides the star row; sentText is not
                // set on this path.
                star = 0;
            }
        }
        // Runs once per setInfo call, so calling setInfo again starts a new chain of animations
        // and adds more entries to animatorSets.
        setStar(star);
    }

    /**
     * Each case first sets which stars are visible and hides the rest. It then starts a scale
     * animation on the first star. In that animation's end listener, the next star is made visible
     * and animated, so the stars appear strictly in turn. After the last star, each shown star
     * gets a startScaleYAnimation with 2000.
     */
    private void setStar(int star) {
        starLayout.setVisibility(VISIBLE);
        switch (star) {
            // Five stars: small1, large1, large2, large3, small2, from left to right, with all
            // five looping at the end.
            case 5:
                smallStar1.setVisibility(VISIBLE);
                largeStar1.setVisibility(INVISIBLE);
                largeStar2.setVisibility(INVISIBLE);
                largeStar3.setVisibility(INVISIBLE);
                smallStar2.setVisibility(INVISIBLE);
                // The star is made visible before its animation starts. The others stay INVISIBLE
                // rather than GONE, so they keep their place in the row while waiting.
                animatorSets.add(AnimationUtil.startScaleAnimation(smallStar1, 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The inner listeners reach the stars through the static getters and
                        // NumShareCardView.this, which is the same instance whose fields this
                        // method uses.
                        getLargeStar1(NumShareCardView.this).setVisibility(VISIBLE);
                        animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar1(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                getLargeStar2(NumShareCardView.this).setVisibility(VISIBLE);
                                animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar2(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        getLargeStar3(NumShareCardView.this).setVisibility(VISIBLE);
                                        animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar3(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                getSmallStar2(NumShareCardView.this).setVisibility(VISIBLE);
                                                animatorSets.add(AnimationUtil.startScaleAnimation(getSmallStar2(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        // Runs only after the fifth star's animation ends,
                                                        // and it adds five more animators to the shared
                                                        // list.
                                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getSmallStar1(NumShareCardView.this), 2000));
                                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar1(NumShareCardView.this), 2000));
                                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar2(NumShareCardView.this), 2000));
                                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar3(NumShareCardView.this), 2000));
                                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getSmallStar2(NumShareCardView.this), 2000));
                                                    }
                                                }));
                                            }
                                        }));

                                    }
                                }));

                            }
                        }));

                    }
                }));
                break;
            // Four stars: the same order as five but without largeStar2, which stays INVISIBLE and
            // leaves a gap in the middle.
            case 4:
                smallStar1.setVisibility(VISIBLE);
                largeStar1.setVisibility(INVISIBLE);
                largeStar2.setVisibility(INVISIBLE);
                largeStar3.setVisibility(INVISIBLE);
                smallStar2.setVisibility(INVISIBLE);
                animatorSets.add(AnimationUtil.startScaleAnimation(smallStar1, 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        getLargeStar1(NumShareCardView.this).setVisibility(VISIBLE);
                        animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar1(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Jumps from largeStar1 to largeStar3; largeStar2 is not touched
                                // in this case.
                                getLargeStar3(NumShareCardView.this).setVisibility(VISIBLE);
                                animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar3(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        getSmallStar2(NumShareCardView.this).setVisibility(VISIBLE);
                                        animatorSets.add(AnimationUtil.startScaleAnimation(getSmallStar2(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                animatorSets.add(AnimationUtil.startScaleYAnimation(getSmallStar1(NumShareCardView.this), 2000));
                                                animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar1(NumShareCardView.this), 2000));
                                                animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar3(NumShareCardView.this), 2000));
                                                animatorSets.add(AnimationUtil.startScaleYAnimation(getSmallStar2(NumShareCardView.this), 2000));
                                            }
                                        }));
                                    }
                                }));

                            }
                        }));

                    }
                }));
                break;
            // Three stars use only the large ones, from left to right, while both small stars stay
            // hidden.
            case 3://3星
                largeStar1.setVisibility(VISIBLE);
                largeStar2.setVisibility(INVISIBLE);
                largeStar3.setVisibility(INVISIBLE);
                smallStar2.setVisibility(INVISIBLE);
                smallStar1.setVisibility(INVISIBLE);
                animatorSets.add(AnimationUtil.startScaleAnimation(largeStar1, 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        getLargeStar2(NumShareCardView.this).setVisibility(VISIBLE);
                        animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar2(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                getLargeStar3(NumShareCardView.this).setVisibility(VISIBLE);
                                animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar3(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar1(NumShareCardView.this), 2000));
                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar2(NumShareCardView.this), 2000));
                                        animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar3(NumShareCardView.this), 2000));

                                    }
                                }));
                            }
                        }));

                    }
                }));
                break;
            // Two stars show the outer large stars and keep the middle one hidden.
            case 2:
                smallStar1.setVisibility(INVISIBLE);
                smallStar2.setVisibility(INVISIBLE);
                largeStar1.setVisibility(VISIBLE);
                largeStar3.setVisibility(INVISIBLE);
                largeStar2.setVisibility(INVISIBLE);
                animatorSets.add(AnimationUtil.startScaleAnimation(largeStar1, 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        getLargeStar3(NumShareCardView.this).setVisibility(VISIBLE);
                        animatorSets.add(AnimationUtil.startScaleAnimation(getLargeStar3(NumShareCardView.this), 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar1(NumShareCardView.this), 2000));
                                animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar3(NumShareCardView.this), 2000));
                            }
                        }));
                    }
                }));
                break;
            // One star shows only the middle large star.
            case 1:
                largeStar2.setVisibility(VISIBLE);
                smallStar1.setVisibility(INVISIBLE);
                largeStar1.setVisibility(INVISIBLE);
                largeStar3.setVisibility(INVISIBLE);
                smallStar2.setVisibility(INVISIBLE);
                animatorSets.add(AnimationUtil.startScaleAnimation(largeStar2, 0.3f, 1.0f, 0.9f, 700, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animatorSets.add(AnimationUtil.startScaleYAnimation(getLargeStar2(NumShareCardView.this), 2000));
                    }
                }));
                break;
            // Covers star 0 and any value outside 1..5. No animation starts and nothing is added
            // to animatorSets.
            default:
                starLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Declared final because each constructor calls it, which keeps a subclass from replacing it.
     */
    public final void initViews() {
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout, so
        // root.findViewById searches the card's own views.
        View root = View.inflate(getContext(), R.layout.num_share_view_layout, this);
        userIcon = root.findViewById(R.id.iv_user_icon);
        userName = root.findViewById(R.id.tv_user_name);
        qrCode = root.findViewById(R.id.iv_twoma);
        usedTime = root.findViewById(R.id.tv_num_usertime);
        exceedText = root.findViewById(R.id.tv_exceed);
        sentText = root.findViewById(R.id.tv_share_sent);
        shareButton = root.findViewById(R.id.tv_share_pop);
        largeStar1 = root.findViewById(R.id.iv_star_l1);
        largeStar2 = root.findViewById(R.id.iv_star_l2);
        largeStar3 = root.findViewById(R.id.iv_star_l3);
        smallStar1 = root.findViewById(R.id.iv_star_s1);
        smallStar2 = root.findViewById(R.id.iv_star_s2);
        starLayout = root.findViewById(R.id.rl_star);
        RelativeLayout allLayout = root.findViewById(R.id.rl_num_share_all);
        ShadowRelativeLayout shareMa = root.findViewById(R.id.rl_share_ma);
        rightCount = root.findViewById(R.id.tv_num_right);
        errorCount = root.findViewById(R.id.tv_num_error);
        // The nickname is read once, when the view is built; later changes to
        // Constants.User.nickName are not shown unless the text is set again.
        userName.setText(Constants.User.nickName);
    }

    /**
     * Holds the listener that setmBitmapDoneListener sets, and onDetachedFromWindow sets it back
     * to null.
     */
    public BitmapDoneListener bitmapDoneListener;

    public void setmBitmapDoneListener(BitmapDoneListener bitmapDoneListener) {
        this.bitmapDoneListener = bitmapDoneListener;
    }


    public interface BitmapDoneListener {
    }

    public void setmActivity(MvpBaseActivity mActivity) {
    }


    /**
     * The static getters return the instance's fields and are used by the animation end listeners
     * in setStar.
     */
    public static ImageView getLargeStar1(NumShareCardView view) {
        return view.largeStar1;
    }

    public static ImageView getLargeStar2(NumShareCardView view) {
        return view.largeStar2;
    }

    public static ImageView getLargeStar3(NumShareCardView view) {
        return view.largeStar3;
    }

    public static ImageView getSmallStar1(NumShareCardView view) {
        return view.smallStar1;
    }

    public static ImageView getSmallStar2(NumShareCardView view) {
        return view.smallStar2;
    }

    public static RoundedImageView getUserIcon(NumShareCardView view) {
        return view.userIcon;
    }

    public static ImageView getQrCode(NumShareCardView view) {
        return view.qrCode;
    }

    /**
     * Returns the static shared list itself, not a copy, so callers see animators added later.
     */
    public static List<Animator> getAnimatorSets() {
        return animatorSets;
    }
}
