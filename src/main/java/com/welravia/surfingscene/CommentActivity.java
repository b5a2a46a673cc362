/*
 * Lists the comments for one camera entity and lets the user post one by tapping a preset phrase
 * button. onCreate reads the GlobalEyeEntity from the intent extras, copies the names from
 * Constants.sysDictionaries as phrases, and measures the screen width. It then lays the phrases
 * out as buttons in up to two rows, sized by text length. GetICityCommentTask (type 39) fills the
 * list. A tap runs AddICityCommentTask (type 40), and on success a locally built comment is put at
 * the top of the list.
 */
package com.welravia.surfingscene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welravia.surfingscene.adapter.ICityCommentItemAdapter;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.entity.ICityGeyeComment;
import com.welravia.surfingscene.task.AddICityCommentTask;
import com.welravia.surfingscene.task.GetICityCommentTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.util.Tools;
import com.welravia.surfingscene.widget.CommentButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 视频评论
 */
public class CommentActivity extends CommonActivity{
	
	private ListView comment_lv;
	
	/**
	 * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
	 * sees the changes.
	 */
	private List<ICityGeyeComment> list = new ArrayList<ICityGeyeComment>();
	private ICityCommentItemAdapter myAdapter;
	private GetICityCommentTask getICityCommentTask;
	private AddICityCommentTask addICityCommentTask;
	private String phoneNum;
	private String nickname;
	private String commentContent;
	/**
	 * Stays null when the extra is missing, and then no comments are requested.
	 */
	private GlobalEyeEntity entity = null;
	
	private ArrayList<String> mCommentDataList = new ArrayList<String>();
	private LinearLayout mLayoutParent = null;
    private LinearLayout mFirstLinearLayout = null;   // 第一行
    private LinearLayout mSecondLinearLayout = null;
    private List<CommentButton> mCommentBtnList = new ArrayList<CommentButton>();
    private CommentButton tempButton = null;
    private DisplayMetrics dm = new DisplayMetrics();
    
	private int width; // 屏幕宽度（像素）
	private int height; // 屏幕高度（像素）
	
	public static final String GLOB_GEYE_KEY = "GLOB_GEYE_KEY";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_activity);
		
		// The pixel width read here bounds how many phrase buttons calculate and calcSecondNum put
		// on each row.
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		width=dm.widthPixels;
		height=dm.heightPixels;
		
		String outString = "手机屏幕分辨率为:" + width + " * " + height;
		System.out.println(outString);
		
		Intent intent = getIntent();
		if(intent != null){
			Bundle bundle = intent.getExtras();
			if(bundle != null && bundle.containsKey(GLOB_GEYE_KEY)){
				entity = (GlobalEyeEntity)bundle.getSerializable(GLOB_GEYE_KEY);
			}
		}
		
		for(int i = 0; i < Constants.sysDictionaries.size(); i++){
			mCommentDataList.add(Constants.sysDictionaries.get(i).getName());
		}
		
		
		findViews();
		setViews();
		setListeners();

		getICityCommentTask();
		
	}

	@Override
	protected void findViews() {
		comment_lv = (ListView) findViewById(R.id.comment_lv);
		
		mLayoutParent = (LinearLayout) findViewById(R.id.comment_parent_layout);
		//第一行
		mFirstLinearLayout = (LinearLayout) findViewById(R.id.linelay_first_line);
		//第二行
		mSecondLinearLayout = (LinearLayout) findViewById(R.id.linelay_second_line);

	}

	@Override
	protected void setViews() {
		setTopTitle("评论");
		
		String last_login = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LAST_LOGIN_TYPE");
		
		// The poster's identity is set only when the last login type is "1" and the user is logged
		// in; otherwise phoneNum and nickname stay null and are sent that way.
		if(!Tools.isStringNullOrEmpty(last_login) && last_login.equals("1") && Constants.IS_LOGINED){

			nickname = SurfingSceneApp.surfingSceneApp.preferences.getConfig("NICK_NAME_KEY");
			phoneNum = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_NAME");
			
			// An empty nickname falls back to the login user name.
			if(Tools.isStringNullOrEmpty(nickname)){
				nickname = SurfingSceneApp.surfingSceneApp.preferences.getConfig("LOGIN_USER_NAME");
			}

		}

		myAdapter = new ICityCommentItemAdapter(this, R.layout.comment_item, list);
		comment_lv.setAdapter(myAdapter);
		
		// num is how many buttons fit on the first row; num2 is an absolute end index into the
		// whole list, not a count, because calcSecondNum returns a position counted from the
		// start.
		int num = calculate(mCommentDataList);
		int num2 = 0;
		if(mCommentDataList.size() > num){
			num2 = calcSecondNum(mCommentDataList, num);
		}
		
		//如果集合中个数不超过第一行可以填充的数量
		if(mCommentDataList.size() > 0 && mCommentDataList.size() <= num){
			for(int i = 0; i < mCommentDataList.size(); i++){
				mFirstLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
				createView(mFirstLinearLayout, mCommentDataList.get(i));
			}
			return;
		}
		
		// With more phrases than the first row holds, the two-line background is used. Items from
		// num up to num2 - 1 go on the second row, and any items past num2 get no button.
		if(mCommentDataList.size() > num){
			mLayoutParent.setBackgroundResource(R.drawable.comment_twoline_bg);
			
			for(int i = 0; i < mCommentDataList.size(); i++){
				if(i < num){
					createView(mFirstLinearLayout, mCommentDataList.get(i));
				}else if(i < num2){
					createView(mSecondLinearLayout, mCommentDataList.get(i));
				}
			}	
		}
	}

	@Override

	protected void setListeners() {
		// Only buttons already made by createView in setViews get a listener, so setViews has to
		// run before this.
		for(int i = 0 ; i < mCommentBtnList.size(); i++){
			mCommentBtnList.get(i).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					CommentButton currenBtn = (CommentButton)v;
					// changeImage is called on the previously tapped button before the tapped one,
					// and the tapped one is kept as the new tempButton.
					if(null != tempButton){
						tempButton.changeImage();
					}
					tempButton = currenBtn;
					currenBtn.changeImage();
					commentContent = currenBtn.getText().trim().toString();
					//请求提交
					addICityCommentTask(commentContent);
				}
			});
		}

	}
	
	private void getICityCommentTask(){
		if(entity != null){
			getICityCommentTask = new GetICityCommentTask(this, this, 39);
			getICityCommentTask.setShowProgressDialog(false);
			// The geye id is narrowed with intValue and then widened to Long for the request.
			getICityCommentTask.execute(Long.valueOf(entity.getGeyeId().intValue()),
					null,
					Integer.valueOf(10000));
		}	
	}
	
	private void addICityCommentTask(String content){
		
		addICityCommentTask = new AddICityCommentTask(this, this, 40);
		addICityCommentTask.setShowProgressDialog(true);
		addICityCommentTask.setProgressMessage(R.string.prompt_add_comment);
		addICityCommentTask.execute(Long.valueOf(entity.getGeyeId().intValue()),
									phoneNum,
									nickname,
									content);
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public void updateViews(int asyncUpdateType, int result) {
		switch (asyncUpdateType) {
		case 39:
			// Only result 1 replaces the list contents; on any other result the old rows stay, and
			// only the empty indicator is refreshed.
			if(result == 1){
				list.clear();
				if(getICityCommentTask.getList() != null){
					list.addAll(getICityCommentTask.getList());
				}
				myAdapter.notifyDataSetChanged();
			}
			setListEmpty(list);
			break;
			
		case 40:
			if(result == 1){
				showToastShort(R.string.prompt_comment_success);
				
				//在当前集合中添加新评论
				SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		        Date curDate = new Date(System.currentTimeMillis());//获取当前时间 
		        // The new row is built on the client from the phrase saved at tap time, the stored
		        // identity and the device clock, not from server data.
		        ICityGeyeComment iCityGeyeComment = new ICityGeyeComment();
		        String dateStr = formater.format(curDate);
		        iCityGeyeComment.setGeyeId((long) entity.getGeyeId().intValue());
		        iCityGeyeComment.setPhoneNum(phoneNum);
		        iCityGeyeComment.setNickname(nickname);
		        iCityGeyeComment.setContent(commentContent);
		        iCityGeyeComment.setAddTimeString(dateStr);
		        
		        list.add(0,iCityGeyeComment);
		        // It is also put first in the shared Constants list, so other code reading that
		        // list sees it.
		        Constants.iCityGeyeComments.add(0, iCityGeyeComment);
		        setListEmpty(list);
		        
		        myAdapter.notifyDataSetInvalidated();
				
			}else{

				// A server-supplied message is preferred; the generic failure text is shown only
				// when there is no response or message.
				if(null != addICityCommentTask.getRespone() && null != addICityCommentTask.getRespone().getMsg()){
					showToastShortStr(addICityCommentTask.getRespone().getMsg());
				}else{
					showToastShort(R.string.prompt_comment_fail);
				}
			}
			break;
			
		default:
			break;
		}
	}
	
	
	/******************************
	 * 创建子元素
	 */
	public void createView(LinearLayout v, String text)
	{
		CommentButton btn = new CommentButton(v.getContext(), null);
		btn.setText(text);
		mCommentBtnList.add(btn);
		
		// The width is 24 px per character plus 25 px, with weight 1; for example, a 2-character
		// phrase asks for 2*24+25 = 73 px.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(text.length() * 24 + 25, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

		v.addView(btn, param);
	}
	
	//计算第一行可以填充的个数
	public int calculate(List<String> list)
	{
		// Adds trimmed character counts and measures len*24 plus 25 per button, returning the
		// index of the first button that overflows, which equals the number that fit. For example,
		// with width 480 and 4-character phrases, the total after k+1 buttons is 121*(k+1); at k=3
		// it is 484 > 480, so it returns 3. An empty list returns 1.
		int len = 0;
		int k = 0;
		
		for(int i = 0; i < list.size(); i++)
		{
			len += list.get(i).toString().trim().length();
			k = i;
			
			int mWidth = len * 24 + (k+1) * 25;
			if(mWidth > width)
			{
				return k;
			}
		}
		return k + 1;
	}
	
	//计算第二行可以填充的个数
	public int calcSecondNum(List<String> list, int n)
	{
		// Uses the same measure starting at index n, counting only buttons from n onward, but
		// returns an absolute index. For example, with n=3 and two more phrases that fit, it
		// returns 5.
		int len = 0;
		int k = 0;
		for(int i = n; i < list.size(); i++)
		{
			len += list.get(i).toString().trim().length();
			System.out.println("len >>>" + len);
			k = i;
			int mWidth = len * 24 + (k - n + 1) * 25;
			if(mWidth > width)
			{
				return k;
			}
		}
		return k + 1;
	}

	@Override
	public void finish() {
		// Cancels a toast still held in the base class field before closing; only the string and
		// long toast helpers store their toast there.
		removeToast();
		super.finish();
	}

}
