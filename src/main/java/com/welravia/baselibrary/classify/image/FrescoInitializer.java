/*
 * Starts Fresco from a ready config: the shared ImagePipelineFactory is initialized, then a drawee
 * controller supplier built on it is handed to FrescoImageView and kept in draweeFactory.
 */
package com.welravia.baselibrary.classify.image;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.welravia.baselibrary.classify.view.FrescoImageView;

public class FrescoInitializer {

    private static PipelineDraweeControllerBuilderSupplier draweeFactory;

    private static void initDrawee(Context mContext){
        draweeFactory = new PipelineDraweeControllerBuilderSupplier(mContext);
        FrescoImageView.initialize(draweeFactory);

    }

    /**
     * Order matters: the supplier's constructor reads the pipeline from ImagePipelineFactory,
     * which fails if initialize has not run.
     */
    public static void initPipeline(Context mContext, ImagePipelineConfig config){
        ImagePipelineFactory.initialize(config);
        initDrawee(mContext);
    }
}
