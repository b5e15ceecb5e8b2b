// Stand-in for the GalleryFinal photo picker: the picker's colours. The app uses the default set;
// with no picker screen here it holds nothing.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class ThemeConfig implements Serializable {
    public static final ThemeConfig DEFAULT = new ThemeConfig();

    private ThemeConfig() {
    }
}
