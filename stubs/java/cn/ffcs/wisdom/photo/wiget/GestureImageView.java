// Stand-in for the cn.ffcs.wisdom photo widget's GestureImageView, written from the app's calls:
// the app only binds it as a view type, so it is a plain ImageView (no pinch zoom).
package cn.ffcs.wisdom.photo.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
