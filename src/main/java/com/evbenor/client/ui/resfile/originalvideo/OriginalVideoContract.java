/*
 * Declares the callbacks a presenter uses to hand a video file page or an error message to its
 * view; the presenter side declares no methods.
 */
package com.evbenor.client.ui.resfile.originalvideo;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.resfile.AllFileBean;

public class OriginalVideoContract {

    public interface View extends IBaseView {
        void showFileList(AllFileBean allFileBean);

        void showError(String error);
    }

    public interface Presenter {

    }

}
