/*
 * Event carrying two image strings, set once through the constructor and read back through the
 * getters.
 */
package com.client.ytkorean.library_base.event;

/**
 * 发送通知更新图片
 */
public class ContractsPicturesEvent {
    public String imageOne;
    public String imageTwo;

    public ContractsPicturesEvent(String imageOne, String imageTwo) {
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }

    public String getImageTwo() {
        return imageTwo;
    }

    public String getImageOne() {
        return imageOne;
    }
}
