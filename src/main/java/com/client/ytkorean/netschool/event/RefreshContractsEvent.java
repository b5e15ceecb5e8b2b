package com.client.ytkorean.netschool.event;

/** A contract was signed; showDialog asks the main screen to show its dialog. */
public class RefreshContractsEvent {
    private boolean showDialog;

    public RefreshContractsEvent(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }
}
