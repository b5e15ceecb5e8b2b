// Stand-in for the GalleryFinal photo picker: what the picker offers (camera, crop, square crop).
// With no picker screen here, the choices steer nothing and are not kept.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class FunctionConfig implements Serializable {

    private FunctionConfig() {
    }

    public static class Builder {
        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
