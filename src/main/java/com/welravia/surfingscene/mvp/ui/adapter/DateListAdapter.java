/*
 * Binds date strings to a row of day cells that show a weekday character and a day of the month,
 * with one cell highlighted. The highlight is chosen by comparing each row's adapter position with
 * selectedPosition. Changing selectedPosition takes effect only on rows that are bound again
 * afterwards.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.util.DateUtils;

import java.util.List;

/**
 * 日期列表
 */
public class DateListAdapter extends BaseQuickAdapter {

    /**
     * Adapter position of the highlighted cell. It starts at 6, the seventh cell.
     */
    private int selectedPosition = 6;

    public DateListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the index and does not redraw. Cells change color on their next bind, so the
     * caller has to trigger a refresh such as notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    protected void convertDate(BaseViewHolder helper, String item) {
        LinearLayout layBackground = helper.getView(R.id.lay_background);
        TextView tvWeek = helper.getView(R.id.tv_week);
        TextView tvDay = helper.getView(R.id.tv_day);
        int position = helper.getAdapterPosition();
        String tempWeek = DateUtils.getWeekDay(item);
        // Only the last character of the weekday text is shown, so a five-character weekday string
        // shows only its fifth character. An empty weekday string would throw here.
        tvWeek.setText(tempWeek.substring(tempWeek.length() - 1));
        tvDay.setText(DateUtils.getDayOfMonth(item));
        // Each branch sets both text colors and the background, so a recycled cell never keeps the
        // highlight from an earlier position.
        if (selectedPosition == position) {
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
            layBackground.setBackgroundResource(R.drawable.date_bg_pressed);
        } else {
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.black));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            layBackground.setBackgroundResource(R.color.white);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertDate(baseViewHolder, (String) o);
    }
}
