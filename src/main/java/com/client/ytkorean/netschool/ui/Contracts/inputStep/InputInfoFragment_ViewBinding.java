/*
 * Connects InputInfoFragment's input and signature fields to the views of an inflated layout, and
 * later clears those references. The constructor must run before the fragment uses the fields, and
 * unbind may be called only once.
 */
package com.client.ytkorean.netschool.ui.Contracts.inputStep;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class InputInfoFragment_ViewBinding implements Unbinder {
  public InputInfoFragment target;

  @UiThread
  public InputInfoFragment_ViewBinding(InputInfoFragment target, View source) {
    this.target = target;

    // Each view is looked up by id in source; Butterknife's findRequiredViewAsType throws if the
    // view is missing or of another type, naming the field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etConnect = Utils.findRequiredViewAsType(source, R.id.etConnect, "field 'etConnect'", EditText.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.mSign, "field 'mSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInfoFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etConnect = null;
    target.mSign = null;
  }
}
