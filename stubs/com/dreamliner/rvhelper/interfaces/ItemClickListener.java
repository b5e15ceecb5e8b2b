// Stand-in for the RvHelper list library (com.dreamliner.rvhelper): told when a row view is clicked.
package com.dreamliner.rvhelper.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
