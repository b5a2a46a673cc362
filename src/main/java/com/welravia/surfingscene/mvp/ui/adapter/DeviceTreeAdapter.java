/*
 * Backs a two-level expandable device list: groups are named folders and children are devices
 * shown as thumbnails with names. setGroups copies the groups and builds a parallel list of device
 * lists from each group's second-level tree, and child lookups index that list by group position.
 * clear empties both lists together. Child rows load thumbnails through Glide with corners rounded
 * by the inner transform and dim offline devices, while group rows show a name and an arrow for
 * the expanded state.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.loader.GlideImageLoader;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeCollectEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.OneLevelDeviceTreeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.TwoLevelDevicetTreeEntity;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备分组适配器.
 */
public class DeviceTreeAdapter extends BaseExpandableListAdapter {

    /**
     * Built from the activity passed to the constructor and used only for child rows; group rows
     * inflate through the application context instead.
     */
    private LayoutInflater inflater;

    private static final class GroupViewHolder {
        TextView nameText;
        ImageView expandIcon;
    }

    private static final class ChildViewHolder {
        ImageView image;
        LinearLayout maskPanel;
        TextView nameText;
    }

    /**
     * Adapter-owned group list that runs parallel to the child lists below; setGroups refills both
     * and clear empties both.
     */
    private List<OneLevelDeviceTreeEntity> groups = new ArrayList<OneLevelDeviceTreeEntity>();

    private List<List<GlobalEyeEntity>> children = new ArrayList<List<GlobalEyeEntity>>();

    private Context context;

    private Activity activity;

    private GeyeCollectEntity collectEntity;

    private ArrayList<GlobalEyeEntity> eyeList;

    private GlideImageLoader imageLoader;
    /**
     * Shared by every thumbnail load: the default image shows while loading and on error, and the
     * corners are rounded by 5 dp.
     */
    private RequestOptions requestOptions;
    /**
     * 构造函数.
     *
     * @param pContext 上下文
     */
    public DeviceTreeAdapter(Activity pContext) {
        inflater =
                (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Glide loads and color lookups use the application context, so image requests follow the
        // application's lifecycle rather than the activity's.
        context = pContext.getApplicationContext();
        activity = pContext;
        eyeList = new ArrayList<>();
        collectEntity = new GeyeCollectEntity();

        imageLoader = new GlideImageLoader();
        requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.player_img_default);
        requestOptions.placeholder(R.mipmap.player_img_default);
        requestOptions.transform(new RoundedCornersTransform(context, 5));
    }

    /**
     * 清空组。
     */
    public void clear() {
        // Both lists are emptied together so that group and child indexes stay aligned.
        this.groups.clear();
        this.children.clear();

        notifyDataSetChanged();
    }

    /**
     * 设置资源组。
     *
     * @param pGroup 资源组
     */
    public void setGroups(List<OneLevelDeviceTreeEntity> pGroup) {
        // A null or empty list leaves the current groups in place, but the list is still asked to
        // redraw.
        if(pGroup != null && pGroup.size() > 0) {
            this.groups.clear();
            this.children.clear();
            this.groups.addAll(pGroup);
            for(OneLevelDeviceTreeEntity deviceGroup : groups) {
                TwoLevelDevicetTreeEntity double_levels = deviceGroup
                        .getTwoLevelDeviceTree();

                // A group with devices contributes its own device list by reference, and a group
                // whose tree has no devices gets a new empty list, so it expands to nothing.
                if(double_levels != null) {
                    if(double_levels.getGeyes() != null
                            && double_levels.getGeyes().size() > 0) {
                        this.children.add(double_levels.getGeyes());
                    } else {
                        this.children.add(new ArrayList<GlobalEyeEntity>());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取孩子。
     *
     * @param groupPosition 组索引
     * @param childPosition 子索引
     * @return result
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the device list stored at the group's position, which relies on the parallel lists
        // built in setGroups.
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;

        // New rows inflate against the parent for layout parameters without attaching, which
        // leaves attachment to the list view. Recycled rows reuse the holder kept in the tag.
        if(convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.device_tree_child, parent, false);

            viewHolder.image = (ImageView) convertView.findViewById(R.id.device_img_iv);
            viewHolder.maskPanel = (LinearLayout)convertView.findViewById(R.id.mask_panel_lay);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.file_name_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // When ObjectUtils.isEmpty returns true for the URL, the default image loads with a 0.1 thumbnail
        // through the same options.
        GlobalEyeEntity geye = (GlobalEyeEntity)getChild(groupPosition, childPosition);
        if (!ObjectUtils.isEmpty(geye.getImgUrl())) {
            Glide.with(context)
                    .load(geye.getImgUrl())
                    .apply(requestOptions)
                    .into(viewHolder.image);
        } else {
            Glide.with(context)
                    .load(R.mipmap.player_img_default)
                    .thumbnail(0.1f)
                    .apply(requestOptions)
                    .into(viewHolder.image);
        }
        // A missing name becomes an empty string, so a recycled row never keeps the previous
        // device's name.
        viewHolder.nameText.setText(!ObjectUtils.isEmpty(geye.getPuName()) ? geye.getPuName() : "");

        // An online flag of 0 shows the mask panel over the thumbnail and grays the name. Any
        // other value hides the mask and sets dark text, and because both branches set both
        // values, a recycled row never keeps the last row's state.
        if(0 == geye.getIsOnline()){
            viewHolder.maskPanel.setVisibility(View.VISIBLE);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.gray_bbbbbb));
        } else {
            viewHolder.maskPanel.setVisibility(View.GONE);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black_333333));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 while no child lists exist, for example right after clear.
        if(children != null && children.size() > 0) {
            return children.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if(groups != null && groups.size() > 0) {
            return groups.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.device_tree_group, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.nameText = (TextView)convertView.findViewById(R.id.folder_name_tv);
            viewHolder.expandIcon = (ImageView) convertView
                    .findViewById(R.id.folder_expand_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        OneLevelDeviceTreeEntity groupItem = (OneLevelDeviceTreeEntity)getGroup(groupPosition);
        // A null group gets a blank name, which clears any text left on a recycled row.
        if(groupItem != null) {
            viewHolder.nameText.setText(groupItem.getName());
        } else {
            viewHolder.nameText.setText("");
        }

        // The arrow points up while the group is expanded and down while it is collapsed.
        if(isExpanded) {
            viewHolder.expandIcon
                    .setImageResource(R.mipmap.icon_list_up);
        } else {
            viewHolder.expandIcon
                    .setImageResource(R.mipmap.icon_list_down);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that change when the groups are replaced, so they are reported
        // as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports as selectable, so the list delivers child clicks.
        return true;
    }

    /**
     * Glide transformation that draws a bitmap with rounded corners of a fixed radius.
     */
    class RoundedCornersTransform extends BitmapTransformation {

        /** 半径. */
        private float radius = 0f;

        public RoundedCornersTransform(Context context, int dp) {
            super(context);

            // Converts dp to pixels with the system display density; for example, 5 dp at density
            // 3.0 gives a 15 px radius.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
            // A null source gives a null result, and nothing is drawn.
            if (source == null) return null;

            // When pool.get returns null, a new ARGB_8888 bitmap of the same size is created
            // instead.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            // The paint fills the rounded rectangle through a clamped shader of the source, so the
            // image itself forms the rounded shape, and anti-aliasing smooths the corner edges.
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used, so the result always has the source's
            // dimensions.
            return roundBitmap(pool,toTransform);
        }
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

}
