// Stand-in for Fresco (com.facebook.drawee.backends.pipeline): the supplier that drawee views are
// initialised with. It reads the pipeline factory, so ImagePipelineFactory.initialize comes first.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class PipelineDraweeControllerBuilderSupplier {

    private final Context context;
    private final ImagePipelineFactory imagePipelineFactory;

    public PipelineDraweeControllerBuilderSupplier(Context context) {
        this.context = context;
        this.imagePipelineFactory = ImagePipelineFactory.getInstance();
    }
}
