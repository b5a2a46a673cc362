/*
 * Abstract base for the app's activities: it hides the title bar and registers each instance with
 * MyApplication. It implements AsyncUpdate with an empty updateViews, which subclasses override to
 * receive task results keyed by update type. It also offers toast helpers, a top bar that wires
 * the back button to finish, and an empty-list indicator. In onStart it adds a guide overlay until
 * the user dismisses it. setTopTitle and setListEmpty look up fixed view ids, so the subclass
 * layout must contain them.
 */
package com.welravia.surfingscene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welravia.surfingscene.task.AsyncUpdate;
import com.welravia.surfingscene.util.MyApplication;
import com.welravia.surfingscene.util.MyPreferences;
import com.welravia.surfingscene.util.Tools;

import java.util.List;

/**
 * Activity通用处理类
 */
public abstract class CommonActivity extends Activity implements AsyncUpdate {
	protected abstract void findViews();

	protected abstract void setViews();

	protected abstract void setListeners();

	private Button back_btn;
	private TextView title_tv;
	/**
	 * Only showToastShortStr and showToastLong store their toast here, so removeToast cannot
	 * cancel toasts from showToastShort.
	 */
	private Toast toast;
	/**
	 * 0 means no guide image; a subclass sets it through setGuideResId before onStart for the
	 * overlay to appear.
	 */
	private int guideResourceId = 0;
    // 添加异步处理完成后更换视图。
	@Override
	public void updateViews(int asyncUpdateType, int result) {
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before content is set; subclasses call setContentView
		// after super.onCreate, so this runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.getInstance().addActivity(this);
	}
	
	
	/**
	 * 显示ToastShort
	 * 
	 * @param mResource
	 *            出现Toast提示的ID。
	 */
	protected void showToastShort(int mResource) {
		Toast.makeText(this, mResource, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 显示ToastShort
	 * 
	 * @param mResource
	 *            出现Toast提示的文字。
	 */
	protected void showToastShortStr(String mResource) {
		toast = Toast.makeText(this, mResource, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	

	/**
	 * 显示ToastLong
	 * 
	 * @param mResource
	 *            出现Toast提示的ID。
	 */
	protected void showToastLong(int mResource) {
		toast = Toast.makeText(this, mResource, Toast.LENGTH_LONG);
		toast.show();
	}


	/**
	 * 移除Toast
	 * 
	 */
	protected void removeToast() {
		if (toast != null) {
			 System.out.println("什么情？？？？？？？？？？");
			toast.cancel();
		}
	}
	
	/**
	 * 设置Activity标题。
	 * @param title Activity标题。
	 */
	protected void setTopTitle(String title) {
		back_btn = (Button) findViewById(R.id.back_btn);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(title);
		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonActivity.this.finish();
			}
		});
	}
	
	/**
	 * 数据为空时的界面
	 */
	protected <T> void setListEmpty(List<T> list){
		// Requires the current layout to contain list_empty; a null list and an empty list both
		// show it.
		LinearLayout list_empty = (LinearLayout) findViewById(R.id.list_empty);
		if (list == null || list.isEmpty()) {
			list_empty.setVisibility(View.VISIBLE);
		} else {
			list_empty.setVisibility(View.GONE);
		}
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        addGuideImage();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @SuppressLint("ResourceAsColor")
    public void addGuideImage() {
        View view = getWindow().getDecorView().findViewById(R.id.my_content_view);
        // The overlay is added only when the layout has my_content_view and this activity's class
        // name is not yet marked as guided.
        if (view != null && !MyPreferences.activityIsGuided(this, getClass().getName())) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) viewParent;
                if (guideResourceId != 0) {
                    final LinearLayout layout = new LinearLayout(this);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the backdrop fills the parent,
                    // and the image below is full width with its natural height.
                    FrameLayout.LayoutParams layout_params = new FrameLayout.LayoutParams(-1, -1);
                    layout.setLayoutParams(layout_params);
                    layout.setBackgroundColor(getResources().getColor(R.color.guid_bg_color));
                    layout.setPadding(Tools.dip2px(this, 20), Tools.dip2px(this, 120), Tools.dip2px(this, 20), 0);

                    final ImageView guideImage = new ImageView(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                    guideImage.setLayoutParams(params);
                    guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    guideImage.setImageResource(guideResourceId);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layout.removeAllViews();
                            frameLayout.removeView(layout);

                            // The class is marked as guided only when the overlay is tapped, so
                            // leaving without tapping shows it again on the next onStart.
                            MyPreferences.setIsGuided(CommonActivity.this.getApplicationContext(), CommonActivity.this.getClass().getName());
                        }
                    });
                    layout.addView(guideImage);
                    frameLayout.addView(layout);
                }
            }
        }
    }
    
    protected void setGuideResId(int resId) {
        guideResourceId = resId;        
    }
	
}
