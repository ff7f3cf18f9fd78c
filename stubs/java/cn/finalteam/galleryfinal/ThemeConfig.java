// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: ThemeConfig.
package cn.finalteam.galleryfinal;

/** Look of the picking screens; this stand-in has no screens, so a theme only names itself. */
public class ThemeConfig {
    public static final ThemeConfig DARK = new ThemeConfig("dark");

    private final String name;

    private ThemeConfig(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
