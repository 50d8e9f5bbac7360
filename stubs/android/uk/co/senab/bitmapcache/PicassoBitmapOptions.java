// Stand-in for the image cache library's load options (the library is not served): it holds
// the size and the placeholder drawables an image view is loaded with.
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {

    public final ImageView target;
    /** Drawable shown when loading fails. */
    public int d;
    /** Drawable shown while loading. */
    public int e;
    public int width;
    public int height;

    public PicassoBitmapOptions(ImageView target) {
        this.target = target;
    }

    public PicassoBitmapOptions a(int width) {
        this.width = width;
        return this;
    }

    public PicassoBitmapOptions b(int height) {
        this.height = height;
        return this;
    }
}
