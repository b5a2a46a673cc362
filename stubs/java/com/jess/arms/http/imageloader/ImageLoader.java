// Replacement for MVPArms (com.jess.arms): the app only injects this type and never calls it.
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
