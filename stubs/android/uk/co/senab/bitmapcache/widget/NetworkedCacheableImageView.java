// Stand-in for the image cache library's networked image view (the library is not served):
// a plain ImageView.
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkedCacheableImageView extends ImageView {

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
