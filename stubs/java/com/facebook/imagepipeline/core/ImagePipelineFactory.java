// Stand-in for Fresco (com.facebook.imagepipeline.core): holds the one pipeline configuration. The
// real pipeline needs native libraries, so no image pipeline is built here.
package com.facebook.imagepipeline.core;

public class ImagePipelineFactory {

    private static ImagePipelineFactory instance;

    private final ImagePipelineConfig config;

    private ImagePipelineFactory(ImagePipelineConfig config) {
        this.config = config;
    }

    public static synchronized void initialize(ImagePipelineConfig imagePipelineConfig) {
        instance = new ImagePipelineFactory(imagePipelineConfig);
    }

    public static synchronized ImagePipelineFactory getInstance() {
        if (instance == null) {
            throw new NullPointerException("ImagePipelineFactory was not initialized!");
        }
        return instance;
    }
}
