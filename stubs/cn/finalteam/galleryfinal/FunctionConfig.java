// Stand-in for the GalleryFinal photo picker: what the picker offers (camera, crop, edit, count).
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class FunctionConfig implements Serializable {
    private final boolean enableCamera;
    private final boolean enableCrop;
    private final boolean enableEdit;
    private final boolean cropSquare;
    private final int maxSize;

    private FunctionConfig(Builder builder) {
        enableCamera = builder.enableCamera;
        enableCrop = builder.enableCrop;
        enableEdit = builder.enableEdit;
        cropSquare = builder.cropSquare;
        maxSize = builder.maxSize;
    }

    public boolean isCamera() {
        return enableCamera;
    }

    public boolean isCrop() {
        return enableCrop;
    }

    public boolean isEditPhoto() {
        return enableEdit;
    }

    public boolean isCropSquare() {
        return cropSquare;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private boolean enableCamera;
        private boolean enableCrop;
        private boolean enableEdit;
        private boolean cropSquare;
        private int maxSize = 9;

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            cropSquare = square;
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
