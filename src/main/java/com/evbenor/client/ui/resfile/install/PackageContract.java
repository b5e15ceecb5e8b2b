/*
 * Pairs the package screen's view callbacks, a loaded page or an error message, with a presenter
 * type that has no methods.
 */
package com.evbenor.client.ui.resfile.install;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.resfile.AllFileBean;

public class PackageContract {
    public interface Presenter{
    }

    public interface View extends IBaseView{
        void showPackageList(AllFileBean allFileBean);

        void showError(String msg);
    }
}
