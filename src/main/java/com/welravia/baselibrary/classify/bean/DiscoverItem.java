package com.welravia.baselibrary.classify.bean;

import java.io.Serializable;

/**
 * What a knowledge cell shows: a title and a picture with its width and height in pixels.
 */
public class DiscoverItem implements Serializable {

    private String title;
    private String pic;
    private int pic_width;
    private int pic_height;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPic_width() {
        return pic_width;
    }

    public void setPic_width(int pic_width) {
        this.pic_width = pic_width;
    }

    public int getPic_height() {
        return pic_height;
    }

    public void setPic_height(int pic_height) {
        this.pic_height = pic_height;
    }
}
