/*
 * Flattens a device organization tree into a two-level list for display. Each direct child group
 * of the root becomes one first-level entry, and every device beneath that group, at any depth,
 * goes into its second-level list. buildOneLevelTree calls the recursive collectGlobalEyes for
 * each group's subgroups and then puts the root's own devices in a leading entry. Nothing is kept
 * between calls.
 */
package com.welravia.surfingscene.util;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceTreeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.OneLevelDeviceTreeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.TwoLevelDevicetTreeEntity;

import java.util.ArrayList;
import java.util.List;

public class DeviceTreeUtil {

    /**
     * 构建一级树
     *
     * @param tree    原始组织结构树形对象
     * @param context 上下文
     * @return
     */
    public static List<OneLevelDeviceTreeEntity> buildOneLevelTree(DeviceTreeEntity tree, Context context) {
        // A null tree, or one with no children and no devices, yields an empty list, never null.
        List<OneLevelDeviceTreeEntity> oneLevelDeviceTreeList = new ArrayList<>();
        if (tree != null) {
            List<DeviceTreeEntity> children = tree.getChildren();
            if (children != null && children.size() > 0) {
                for (DeviceTreeEntity child : children) {
                    List gEyes = new ArrayList<>();

                    OneLevelDeviceTreeEntity oneLevelDeviceTree = new OneLevelDeviceTreeEntity();
                    // A group with an empty or null name leaves the entry's name unset; the entry
                    // is still added when the group has no devices, with an empty second-level
                    // list.
                    if (!ObjectUtils.isEmpty(child.getName())) {
                        oneLevelDeviceTree.setName(child.getName());
                    }

                    //添加当前分组下的设备
                    if (child.getGeyes() != null && child.getGeyes().size() > 0) {
                        // The group's own devices come before its subgroups' devices, so group A
                        // holding a1 with subgroup B holding b1 gives a1, b1.
                        gEyes.addAll(child.getGeyes());
                    }

                    //添加子分组下的所有设备
                    if (child.getChildren() != null && child.getChildren().size() > 0) {
                        List<GlobalEyeEntity> childrenGlobalEyes = collectGlobalEyes(child.getChildren());
                        if (childrenGlobalEyes != null && childrenGlobalEyes.size() > 0) {
                            gEyes.addAll(childrenGlobalEyes);
                        }
                    }

                    //设备组下的子设备
                    TwoLevelDevicetTreeEntity twoLevelDeviceTree = new TwoLevelDevicetTreeEntity();
                    twoLevelDeviceTree.setGeyes(gEyes);
                    if (twoLevelDeviceTree != null) {
                        oneLevelDeviceTree.setTwoLevelDeviceTree(twoLevelDeviceTree);
                    }

                    if (oneLevelDeviceTree != null) {
                        oneLevelDeviceTreeList.add(oneLevelDeviceTree);
                    }
                }
            }


            //根节点下的设备放在首位
            if (tree.getGeyes() != null && tree.getGeyes().size() > 0) {
                // This entry exists only when the root holds devices directly, and it lists just
                // those devices, not the ones inside groups; being inserted after the loop, it
                // ends up ahead of every group entry.
                OneLevelDeviceTreeEntity oneLevelDeviceTree = new OneLevelDeviceTreeEntity();
                String rootName;
                if (StringUtils.isEmpty(tree.getName())) {
                    rootName = "我的设备";
                } else {
                    rootName = tree.getName();
                }
                oneLevelDeviceTree.setName(rootName);

                TwoLevelDevicetTreeEntity twoLevelDeviceTree = new TwoLevelDevicetTreeEntity();
                twoLevelDeviceTree.setGeyes(tree.getGeyes());
                oneLevelDeviceTree.setTwoLevelDeviceTree(twoLevelDeviceTree);
                oneLevelDeviceTreeList.add(0, oneLevelDeviceTree);
            }
        }

        return oneLevelDeviceTreeList;
    }

    /**
     * 递归打散的形式，构建设备列表
     *
     * @param children 树形分组对象
     * @return
     */
    public static List<GlobalEyeEntity> collectGlobalEyes(List<DeviceTreeEntity> children) {
        // Walks depth-first in list order: each node adds its own devices, then everything below
        // it, before its next sibling; siblings A (a1, with child B holding b1) and C (c1) give
        // a1, b1, c1.
        List<GlobalEyeEntity> globalEyes = new ArrayList<>();
        if (children != null && children.size() > 0) {
            for (DeviceTreeEntity child : children) {
                if (child.getGeyes() != null && child.getGeyes().size() > 0) {
                    globalEyes.addAll(child.getGeyes());
                }
                if (child.getChildren() != null && child.getChildren().size() > 0) {
                    globalEyes.addAll(collectGlobalEyes(child.getChildren()));
                }

            }
        }
        return globalEyes;
    }

}
