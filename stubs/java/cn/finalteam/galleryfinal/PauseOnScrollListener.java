// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: PauseOnScrollListener.
package cn.finalteam.galleryfinal;

/** Lets the app's image loader pause while the photo grid scrolls and resume after. */
public abstract class PauseOnScrollListener {
    public abstract void resume();

    public abstract void pause();
}
