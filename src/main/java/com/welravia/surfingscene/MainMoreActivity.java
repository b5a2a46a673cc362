/*
 * Shows a home screen whose ViewPager holds one inflated page of shortcut tiles that each open
 * another screen, plus settings and personal-center buttons in the activity layout. onCreate reads
 * the saved city code, then calls findViews, setViews and setListeners in that order: setViews
 * needs vPager from findViews and inflates the page holding the tiles, and setListeners wires
 * those tiles. A dictionary request starts at the end of onCreate, and the account tile may start
 * a login request. Both report back through updateViews under the codes 41 and 19 given to each
 * task. The back key shows an exit prompt instead of closing the screen.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.valvabex.widget.SearchDialog;
import com.welravia.surfingscene.adapter.DateAdapter;
import com.welravia.surfingscene.adapter.ViewPagerAdapter;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.GridViewEntity;
import com.welravia.surfingscene.task.GetDictionaryTask;
import com.welravia.surfingscene.task.UserLoginTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class MainMoreActivity extends CommonActivity {

	private ViewPager vPager;
	private ViewPagerAdapter myAdapter;
	private List<GridViewEntity> list = new ArrayList<GridViewEntity>();
	private List<View> itemList = new ArrayList<View>();
	private int gridID = -1;
	/**每条目中显示几个*/
	private static final float PAGE_SIZE = 6;
	private View itemView;
	private SearchDialog searchDialog;
	/**
	 * These tiles are looked up inside the page inflated by setViews, not in the activity layout,
	 * so they stay null until setViews has run.
	 */
	private RelativeLayout traffic_btn,fav_btn,tysk_btn,scenery_btn,myaccount_btn,main_search_btn;
	private ImageButton set_btn,mycenter_btn;
	
	private int PageCount; //总页数
	private int PageCurrent; //当前页号
	/**
	 * Screen metrics filled on the first search click and reused by every later click.
	 */
	private DisplayMetrics dm = null;
	private MySharedPreferences myPreferences;
	/**
	 * City code as read at creation; each search click compares it with the stored value to detect
	 * a city change.
	 */
	private String cityId = "";
	
    private UserLoginTask userLoginTask;
    
	private GetDictionaryTask getDictionaryTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_more_activity);
		
		myPreferences = new MySharedPreferences(this);
		// An empty stored code means no city has been chosen yet, so the user is sent to
		// MainChangeCity.
		cityId = myPreferences.getConfig("Current_City_Code");
		
		if(cityId.equals("")){
			Intent intent = new Intent(MainMoreActivity.this, MainChangeCity.class);
			startActivity(intent);
			finish();
		}
		
		findViews();
		setViews();
		setListeners();
		getDictionaryTask();
	}

	/**
	 * Builds six fixed menu entries with ids -1 to -6 for initGridView to page over.
	 */
	private void initData(){
		
		GridViewEntity tempGrid = new GridViewEntity();
		tempGrid.setId(-1);
		tempGrid.setName("路况");
		list.add(tempGrid);
		
		tempGrid = new GridViewEntity();
		tempGrid.setId(-2);
		tempGrid.setName("风景");
		list.add(tempGrid);
		
		tempGrid = new GridViewEntity();
		tempGrid.setId(-3);
		tempGrid.setName("收藏");
		list.add(tempGrid);
		
		tempGrid = new GridViewEntity();
		tempGrid.setId(-4);
		tempGrid.setName("个人账号");
		list.add(tempGrid);
		
		tempGrid = new GridViewEntity();
		tempGrid.setId(-5);
		tempGrid.setName("现场直播");
		list.add(tempGrid);
		
		tempGrid = new GridViewEntity();
		tempGrid.setId(-6);
		tempGrid.setName("更多");
		list.add(tempGrid);
		
	}


	@Override
	protected void findViews() {
		vPager = (ViewPager) findViewById(R.id.vPager);
		
		set_btn = (ImageButton) findViewById(R.id.set_btn);
		
		mycenter_btn = (ImageButton) findViewById(R.id.mycenter_btn);
	}

	@Override
	protected void setListeners() {
		
		traffic_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainMoreActivity.this,TrafficActivity.class);
				
				startActivity(intent);
			}
			
		});
		
		fav_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMoreActivity.this, FavGlobEyesActivity.class));
			}
		});
		
		tysk_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainMoreActivity.this,ImageListActivity.class);
				
				startActivity(intent);
			}
		});
		
		
		main_search_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The first click measures the screen and creates the dialog. The offsets passed
				// are minus half the width and height, so a 1080x1920 screen gives -540 and -960.
				if(searchDialog == null){
					dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);
					searchDialog = new SearchDialog(MainMoreActivity.this, R.style.dialog);
					searchDialog.showDialog(dm, -(dm.widthPixels /2 ), -(dm.heightPixels / 2));
					
				}else if(searchDialog != null && !cityId.equals(myPreferences.getConfig("Current_City_Code"))){
					// A stored code that differs from cityId means the city changed after the
					// dialog was built, so a new dialog replaces it; dm still holds the metrics
					// from the first click.
					cityId = myPreferences.getConfig("Current_City_Code");
					searchDialog = new SearchDialog(MainMoreActivity.this, R.style.dialog);
					searchDialog.showDialog(dm, -(dm.widthPixels /2 ), -(dm.heightPixels / 2));
				}else{
					// Same city as before, so the existing dialog is shown again.
					searchDialog.showDialog(dm, -(dm.widthPixels /2 ), -(dm.heightPixels / 2));
				}
				
			}
			
		});
		
		mycenter_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainMoreActivity.this,PersonCenterActivity.class);
				
				startActivity(intent);
			}
			
		});
		
		set_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainMoreActivity.this,SetActivity.class);
				
				startActivity(intent);
			}
			
		});
		
		
		myaccount_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Login type "1" with an active session opens PersonCenterActivity directly. Type
				// "2" with auto-login on or an active session replays the saved login, and its
				// outcome arrives in updateViews case 19. Anything else, including an empty type,
				// opens LoginActivity.
				String last_login = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LAST_LOGIN_TYPE");
				
				boolean is_auto_login = SurfingSceneApp.surfingSceneApp.preferences.getBooleanConfig("IS_AUTO_LOGIN", false);
				
				if (! Tools.isStringNullOrEmpty(last_login) && last_login.equals("1") && Constants.IS_LOGINED){
					
					startActivity(new Intent(MainMoreActivity.this, PersonCenterActivity.class));
				}else if(! Tools.isStringNullOrEmpty(last_login) && last_login.equals("2") && (is_auto_login || Constants.IS_LOGINED)){
					
					userLoginTask();
					
				}else {
					
					startActivity(new Intent(MainMoreActivity.this,LoginActivity.class));
				}
				
			}

		});

		scenery_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainMoreActivity.this,SceneryActivity.class);
				
				startActivity(intent);
			}
			
		});
	}
	
    /**
     * 执行用户登录
     */
    private void userLoginTask(){
    	
    	// Credentials come from stored preferences and are trimmed. The 19 given to the task is
    	// the code updateViews switches on.
    	String username = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_NAME").trim();
		String pwd = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_PWD").trim();
		String areaCode = SurfingSceneApp.surfingSceneApp.preferences.getConfig("PErSON_USER_AREA_CODE").trim();
    	
    	userLoginTask = new UserLoginTask(MainMoreActivity.this, this, 19);
		userLoginTask.setShowProgressDialog(true);
		userLoginTask.execute(username, pwd, areaCode);
	}

	private void getDictionaryTask(){
		// The 41 given here selects case 41 in updateViews. No progress dialog is shown, so this
		// request runs unseen at startup.
		getDictionaryTask = new GetDictionaryTask(MainMoreActivity.this, this, 41);
		getDictionaryTask.setShowProgressDialog(false);
		getDictionaryTask.execute();
	}

	private void setParams(ViewGroup.LayoutParams lay) {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

	}

	private void initGridView() {
		// PAGE_SIZE is a float, so this division keeps its fraction: six entries give ceil(1.0) =
		// 1 page, and seven give ceil(1.17) = 2 pages.
		PageCount = (int) Math.ceil(list.size() / PAGE_SIZE);
		if (PageCount > 0) {
			for (int i = 0; i < PageCount; i++) {
				GridView gridView = new GridView(this);
				// -1 for both sizes is MATCH_PARENT.
				gridView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
				gridView.setNumColumns(2);
				gridView.setVerticalSpacing(10);
				// Each page gets its own GridView with a DateAdapter over the whole list and that
				// page's index i.
				gridView.setAdapter(new DateAdapter(this, list, i));
				gridView.setSelector(R.drawable.transparent);
				gridView.setOnItemClickListener(gridListener);
				itemList.add(gridView);
			}

		}
	}
	
	@Override
	protected void setViews() {
		// Inflated with no parent. This view carries the tiles and becomes the only page added to
		// itemList here.
		itemView = LayoutInflater.from(this).inflate(R.layout.main_pageview_activity, null);
		traffic_btn = (RelativeLayout) itemView.findViewById(R.id.traffic_btn);
		fav_btn = (RelativeLayout) itemView.findViewById(R.id.fav_btn);
		tysk_btn = (RelativeLayout) itemView.findViewById(R.id.tysk_btn);
		scenery_btn =(RelativeLayout) itemView.findViewById(R.id.scenery_btn);
		myaccount_btn = (RelativeLayout) itemView.findViewById(R.id.myaccount_btn);
		main_search_btn = (RelativeLayout) itemView.findViewById(R.id.main_search_btn);
		itemList.add(itemView);
		
		myAdapter = new ViewPagerAdapter(itemList);
		vPager.setAdapter(myAdapter);
	}

	public AdapterView.OnItemClickListener gridListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}

	};

	@Override
	public void updateViews(int asyncUpdateType,int result) {
		// The switch uses the code each task was created with.
		switch (asyncUpdateType) {
			case 19:
				
				// Result 1 is success: MycenterLoginActivity opens with the stored area code under
				// AREA_CODE_KEY, which that screen saves again and uses for its own list request.
				// Any other result shows an alert whose OK opens LoginActivity.
				if(result == 1){
					Intent intent = new Intent(MainMoreActivity.this, MycenterLoginActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString(MycenterLoginActivity.AREA_CODE_KEY, 
							SurfingSceneApp.surfingSceneApp.preferences.getConfig("PErSON_USER_AREA_CODE").trim());
					intent.putExtras(bundle);
					startActivity(intent);
				}else{
					new AlertDialog.Builder(this)
					.setTitle("登录出错")
					.setMessage("用户登录失败，点击确定进入登录页重新登录!")
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener(){
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MainMoreActivity.this, LoginActivity.class));
						}
					})
					.show();
				}
				
				break;
			case 41:
				// The shared Constants.sysDictionaries is replaced only when the request succeeded
				// and returned a list; otherwise its previous contents stay.
				if(1 == result && getDictionaryTask.getSysDictionaries() != null) {
					Constants.sysDictionaries.clear();
					Constants.sysDictionaries.addAll(getDictionaryTask.getSysDictionaries());
				}                            
				break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		
		boolean temp = false;
		
		// Only the back key's down event is consumed. Returning true keeps the default back
		// handling from finishing the activity, while every other key goes to super.
		if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			
			Constants.showExitDialog(MainMoreActivity.this, R.string.prompt_exit_alert_title, R.string.prompt_exit_message);
			
			temp = true;
		}else{
			
			temp = super.onKeyDown(keyCode, event);
		}
		
		return temp;
	}
}
