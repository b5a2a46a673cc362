/*
 * Prepares DiscoverOper lists for display. removeEmptyOpers prunes, in place, records with no
 * child content. flattenChildren turns each parent with a children object into a title entry,
 * followed by its webview children and then its banner children. Flattening writes the parent
 * title, id and positions onto the existing record objects, so the output shares and alters the
 * input's objects.
 */
package com.welravia.baselibrary.classify.image;

import com.welravia.baselibrary.classify.bean.ChildrenOpers;
import com.welravia.baselibrary.classify.bean.DiscoverOper;
import com.welravia.baselibrary.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiscoverListHelper {

    /**
     * 移除空的记录
     */
    public static void removeEmptyOpers(List<DiscoverOper> discoverPopularOpers) {
        if(CollectionUtils.isEmpty(discoverPopularOpers)) {
            return;
        }

        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove would raise mid-loop; the list must support removal.
        Iterator<DiscoverOper> it = discoverPopularOpers.iterator();
        while (it.hasNext()) {
            if(isEmptyOper(it.next())) {
                it.remove();
            }
        }
    }

    /**
     * True for a null record, a missing children object, or both webview and banner lists empty;
     * one non-empty list keeps the record.
     */
    private static boolean isEmptyOper(DiscoverOper oper) {
        if(oper == null) {
            return true;
        }
        ChildrenOpers childrenOpers = oper.getChildren();
        if(childrenOpers == null) {
            return true;
        }
        return (CollectionUtils.isEmpty(childrenOpers.getWebview()))
                && (CollectionUtils.isEmpty(childrenOpers.getBanner()));
    }

    /**
     * 将带子项的记录及其 webview、banner 子项展开为一个列表
     */
    public static List<DiscoverOper> flattenChildren(List<DiscoverOper> discoverPopularOpers) {
        // Null in gives null out; a list with no usable parents gives an empty list.
        if(discoverPopularOpers == null) {
            return null;
        }
        List<DiscoverOper> flattenedDiscoverPopularOpers = new ArrayList<>();
        for(int i = 0; i < CollectionUtils.size(discoverPopularOpers); i ++) {
            DiscoverOper discoverOper = CollectionUtils.getItem(discoverPopularOpers, i);
            // Skipped records still advance i, so parent positions stay equal to indices in the
            // input list.
            if(discoverOper == null) {
                continue;
            }
            ChildrenOpers children = discoverOper.getChildren();
            if(children == null) {
                continue;
            }
            //添加title type oper
            discoverOper.setElement_type("title");
            // Every parent with a children object becomes a title entry, even if both of its lists
            // are empty; its child position is its own index, e.g. 2 for the third input record.
            discoverOper.setParentTitle(discoverOper.getTitle());
            discoverOper.setParentPosition(i);
            discoverOper.setChildPosition(i);
            discoverOper.setParentId(discoverOper.getElement_id());
            flattenedDiscoverPopularOpers.add(discoverOper);

            //添加 webview
            List<DiscoverOper> webviews = children.getWebview();
            //将列表自身追加两次
            if(webviews != null) {
                webviews.addAll(children.getWebview());
                webviews.addAll(children.getWebview());
            }
            for(int j = 0; j < CollectionUtils.size(webviews); j ++) {
                DiscoverOper webviewOper = webviews.get(j);
                webviewOper.setParentTitle(discoverOper.getTitle());
                webviewOper.setParentPosition(i);
                // Child positions count from 0 within each list, and the banner loop restarts at
                // 0, so a webview and a banner under one parent can share a child position.
                webviewOper.setChildPosition(j);
                webviewOper.setParentId(discoverOper.getElement_id());
                flattenedDiscoverPopularOpers.add(webviewOper);
            }
            //添加轮播 banner
            List<DiscoverOper> banners = children.getBanner();
            //将列表自身追加两次
            if(banners != null) {
                banners.addAll(children.getBanner());
                banners.addAll(children.getBanner());
            }
            for(int j = 0; j < CollectionUtils.size(banners); j ++) {
                DiscoverOper bannerOper = banners.get(j);
                bannerOper.setParentTitle(discoverOper.getTitle());
                bannerOper.setParentPosition(i);
                bannerOper.setChildPosition(j);
                bannerOper.setParentId(discoverOper.getElement_id());
                flattenedDiscoverPopularOpers.add(bannerOper);
            }
        }
        return flattenedDiscoverPopularOpers;
    }

}
