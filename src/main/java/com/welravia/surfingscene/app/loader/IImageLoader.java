package com.welravia.surfingscene.app.loader;

import java.io.Serializable;

/**
 * 功能描述：图片加载接口
 */
public interface IImageLoader extends Serializable {
}
