/*
 * Keeps RadioButtons nested anywhere inside a LinearLayout mutually exclusive. bindButtons gives
 * each button an id and the shared childListener, both after inflation and whenever a child is
 * added. A user check then goes through check, which walks the tree setting only the matching
 * button checked and then tells the listener.
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth (in rows, for example): checking one
 * unchecks the others, and the listener gets the checked button's id.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * True while check is setting buttons, so the callbacks fired by those setChecked calls don't
     * start check again.
     */
    private boolean updating;
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // Unchecked events are ignored, so only the newly checked button drives the group.
        if (!updating && isChecked) {
            check(button.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /** Checks the button with this id and unchecks the rest. */
    public void check(int id) {
        updating = true;
        setChecked(this, id);
        updating = false;
        // The listener is called after every check, even when the id matches no button (all
        // buttons end up unchecked) or was already checked.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds nested buttons too; a button seen again through onViewAdded just gets the same
        // listener set once more.
        bindButtons(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindButtons(child);
    }

    private void bindButtons(View view) {
        if (view instanceof RadioButton) {
            // A button without an id would match check(View.NO_ID) along with every other id-less
            // button, so each one gets a generated id.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindButtons(group.getChildAt(i));
            }
        }
    }
}
