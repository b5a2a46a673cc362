package com.welravia.baselibrary.classify.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.welravia.surfingscene.R;

/**
 * The picture view of the knowledge cells. It stands in for Fresco's drawee view and loads its
 * picture through Glide. An address without a scheme is a path on the server's static images
 * (R.string.agri_static_url).
 */
public class FrescoImageView extends AppCompatImageView {

    private static PipelineDraweeControllerBuilderSupplier draweeSupplier;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the supplier the image pipeline set up (FrescoInitializer).
     */
    public static void initialize(PipelineDraweeControllerBuilderSupplier supplier) {
        draweeSupplier = supplier;
    }

    /**
     * Shows the picture at that address; null clears the view.
     */
    public void setImageUri(String uri) {
        load(uri, false);
    }

    /**
     * Like setImageUri, with the picture decoded at the size the layout params give the view.
     */
    public void setImageUriByLp(String uri) {
        load(uri, true);
    }

    private void load(String uri, boolean sizedByLayoutParams) {
        if (uri == null) {
            Glide.with(getContext()).clear(this);
            setImageDrawable(null);
            return;
        }
        String address = uri.contains("://") ? uri : getContext().getString(R.string.agri_static_url) + uri;
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(address);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (sizedByLayoutParams && params != null && params.width > 0 && params.height > 0) {
            request = request.apply(new RequestOptions().override(params.width, params.height));
        }
        request.into(this);
    }
}
