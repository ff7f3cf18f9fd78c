// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: PhotoInfo.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** One picked photo. */
public class PhotoInfo implements Serializable {
    private int photoId;
    private String photoPath;

    public void setPhotoId(int photoId) { this.photoId = photoId; }
    public String getPhotoPath() { return photoPath; }
    public void setPhotoPath(String photoPath) { this.photoPath = photoPath; }
}
