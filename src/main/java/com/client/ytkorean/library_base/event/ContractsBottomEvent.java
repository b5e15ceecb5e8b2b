package com.client.ytkorean.library_base.event;

/**
 * The signed bottom picture of a contract was saved at imagePath.
 */
public class ContractsBottomEvent {
    public final String imagePath;

    public ContractsBottomEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
