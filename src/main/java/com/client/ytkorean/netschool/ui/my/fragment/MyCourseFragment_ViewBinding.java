/*
 * Butter Knife style binding. The constructor looks up each listed view id under the source view
 * and assigns it, typed, to the matching fragment field, and unbind sets the same fields to null.
 * The binding keeps a reference to the fragment until unbind, which may be called only once. The
 * field list in both methods must stay in step with the fragment's annotated fields and the layout
 * ids.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

/**
 * Binds the @BindView fields of MyCourseFragment to their views and clears them again on unbind.
 */
public class MyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; unbind sets it to null so that a second call
   * can be detected.
   */
  public MyCourseFragment target;

  /**
   * findRequiredViewAsType throws if the id is missing under source or if the view is not of the
   * given class, and the quoted string names the field in that error. A layout change that drops
   * or retypes one of these views therefore fails at bind time rather than later.
   */
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.bt_close = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'bt_close'", LinearLayout.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    // iv_avatar must be a RoundedImageView in the layout, and the field must be declared as that
    // type or a supertype.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.bt_all_classes = Utils.findRequiredViewAsType(source, R.id.bt_all_classes, "field 'bt_all_classes'", TextView.class);
    target.bt_all_1v1 = Utils.findRequiredViewAsType(source, R.id.bt_all_1v1, "field 'bt_all_1v1'", TextView.class);
    // mRedPoint is bound as a plain View, so any view type at that id passes the type check.
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.mRedPoint, "field 'mRedPoint'", View.class);
    // From here on, several field names differ from their id names; for example, btCourseCenter
    // comes from bt_course_center. The R.id constant, not the field name, decides which view is
    // found.
    target.btCourseCenter = Utils.findRequiredViewAsType(source, R.id.bt_course_center, "field 'btCourseCenter'", TextView.class);
    target.btFeedback = Utils.findRequiredViewAsType(source, R.id.bt_feedback, "field 'btFeedback'", LinearLayout.class);
    target.btOrder = Utils.findRequiredViewAsType(source, R.id.bt_order, "field 'btOrder'", LinearLayout.class);
    target.btSetting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'btSetting'", LinearLayout.class);
    target.btPre = Utils.findRequiredViewAsType(source, R.id.bt_pre, "field 'btPre'", TextView.class);
    target.tv_my_course_learn_today = Utils.findRequiredViewAsType(source, R.id.tv_my_course_learn_today, "field 'tv_my_course_learn_today'", TextView.class);
    target.tv_my_course_study_days = Utils.findRequiredViewAsType(source, R.id.tv_my_course_study_days, "field 'tv_my_course_study_days'", TextView.class);
    target.tv_my_course_remaining_courses = Utils.findRequiredViewAsType(source, R.id.tv_my_course_remaining_courses, "field 'tv_my_course_remaining_courses'", TextView.class);
    target.v_empty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'v_empty'", View.class);
    // PtrClassicFrameLayout comes from the pull-to-refresh library imported above, and its type is
    // checked like the others.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.rv_my_class = Utils.findRequiredViewAsType(source, R.id.rv_my_class, "field 'rv_my_class'", RecyclerView.class);
    target.rv_my_1v1 = Utils.findRequiredViewAsType(source, R.id.rv_my_1v1, "field 'rv_my_1v1'", RecyclerView.class);
    target.llImportantNotice = Utils.findRequiredViewAsType(source, R.id.ll_important_notice, "field 'llImportantNotice'", LinearLayout.class);
    target.rlMy1v1 = Utils.findRequiredViewAsType(source, R.id.rl_my_1v1, "field 'rlMy1v1'", RelativeLayout.class);
    target.llCourseRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_course_recommendation, "field 'llCourseRecommendation'", LinearLayout.class);
    // Bound as NestedRecyclerView rather than RecyclerView, so the layout must use that subclass
    // for this id.
    target.rv_course_recommendation = Utils.findRequiredViewAsType(source, R.id.rv_course_recommendation, "field 'rv_course_recommendation'", NestedRecyclerView.class);
    target.mContractList = Utils.findRequiredViewAsType(source, R.id.mContractList, "field 'mContractList'", RecyclerView.class);
    target.llMyClass = Utils.findRequiredViewAsType(source, R.id.ll_my_class, "field 'llMyClass'", LinearLayout.class);
    // llMy1v1 comes from id ll_my1v1, which is a different id from rl_my_1v1 bound above.
    target.llMy1v1 = Utils.findRequiredViewAsType(source, R.id.ll_my1v1, "field 'llMy1v1'", LinearLayout.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.orderTips = Utils.findRequiredViewAsType(source, R.id.order_tips, "field 'orderTips'", LinearLayout.class);
    target.rlStagOrder = Utils.findRequiredViewAsType(source, R.id.rl_stag_order, "field 'rlStagOrder'", RelativeLayout.class);
    target.mStagTitle = Utils.findRequiredViewAsType(source, R.id.mStagTitle, "field 'mStagTitle'", TextView.class);
    target.mStagTime = Utils.findRequiredViewAsType(source, R.id.mStagTime, "field 'mStagTime'", TextView.class);
    target.mStagMoney = Utils.findRequiredViewAsType(source, R.id.mStagMoney, "field 'mStagMoney'", TextView.class);
    target.mStagPay = Utils.findRequiredViewAsType(source, R.id.mStagPay, "field 'mStagPay'", TextView.class);
    target.mStagClose = Utils.findRequiredViewAsType(source, R.id.mStagClose, "field 'mStagClose'", ImageView.class);
    target.mStagCl = Utils.findRequiredViewAsType(source, R.id.mStagCl, "field 'mStagCl'", ImageView.class);
    // Bound as ShadowRelativeLayout, so a plain RelativeLayout at rl_container would fail the type
    // check.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", ShadowRelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Can run only once; a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, and the local copy is then used for setting
    // the fields to null below.
    this.target = null;

    // With every bound field set to null, the fragment no longer holds the views once unbind runs,
    // and any code that reads these fields afterwards gets null.
    target.ll_top = null;
    target.iv_bg = null;
    target.bt_close = null;
    target.sv_root = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.bt_all_classes = null;
    target.bt_all_1v1 = null;
    target.mRedPoint = null;
    target.btCourseCenter = null;
    target.btFeedback = null;
    target.btOrder = null;
    target.btSetting = null;
    target.btPre = null;
    target.tv_my_course_learn_today = null;
    target.tv_my_course_study_days = null;
    target.tv_my_course_remaining_courses = null;
    target.v_empty = null;
    target.mPtrClassicFrameLayout = null;
    target.rv_my_class = null;
    target.rv_my_1v1 = null;
    target.llImportantNotice = null;
    target.rlMy1v1 = null;
    target.llCourseRecommendation = null;
    target.rv_course_recommendation = null;
    target.mContractList = null;
    target.llMyClass = null;
    target.llMy1v1 = null;
    target.rlOrder = null;
    target.orderTips = null;
    target.rlStagOrder = null;
    target.mStagTitle = null;
    target.mStagTime = null;
    target.mStagMoney = null;
    target.mStagPay = null;
    target.mStagClose = null;
    target.mStagCl = null;
    target.rlContainer = null;
    target.rlRoot = null;
  }
}
