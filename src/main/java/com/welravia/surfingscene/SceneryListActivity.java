/*
 * Shows one action passed in the intent: its name as the title, its introduction, a play button
 * when singleFlag is 1, and a list of its cameras. onCreate closes the screen when the extra is
 * missing. Otherwise it builds the views and starts GetActionGeyesTask with update type 13.
 * updateViews for that type then refills the list the adapter shares. The button and a list tap
 * both hand the choice to VideoHelper, with the stream type read from the Video_Format setting.
 */
package com.welravia.surfingscene;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.adapter.TrafficItemAdapter;
import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.task.GetActionGeyesTask;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One action (extra TRAVEL_GEYE_KEY): its introduction and its cameras (/action/showMult), nearest
 * first; a tap plays a camera, and an action with a single camera (singleFlag 1) plays it at once
 * through /action/showSingle.
 */
public class SceneryListActivity extends CommonActivity {

	/**
	 * Intent extra key under which the caller must put a serializable ActionEntity; without it the
	 * screen finishes at once.
	 */
	public static final String TRAVEL_GEYE_KEY = "TRAVEL_GEYE_KEY";

	private ActionEntity action;
	private TextView intro_tv;
	private Button play_btn;
	private ListView geye_lv;
	/**
	 * Shared with myAdapter by reference; updateViews changes it in place, so the adapter sees new
	 * items after notifyDataSetChanged.
	 */
	private final List<GlobalEyeEntity> list = new ArrayList<GlobalEyeEntity>();
	private TrafficItemAdapter myAdapter;
	private GetActionGeyesTask getActionGeyesTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_list_activity);
		action = (ActionEntity) getIntent().getSerializableExtra(TRAVEL_GEYE_KEY);
		// Every later step reads action, so the screen closes and returns before any view or task
		// is set up.
		if (action == null) {
			finish();
			return;
		}
		findViews();
		setViews();
		setListeners();
		// 13 is the update type this task reports back through updateViews; it must match the
		// check there.
		getActionGeyesTask = new GetActionGeyesTask(this, this, 13);
		getActionGeyesTask.setShowProgressDialog(true);
		// The task's two arguments are the action id and the saved current city code.
		getActionGeyesTask.execute(action.getActionId(),
				SurfingSceneApp.surfingSceneApp.preferences.getConfig("Current_City_Code"));
	}

	@Override
	protected void findViews() {
		intro_tv = (TextView) findViewById(R.id.action_intro_tv);
		play_btn = (Button) findViewById(R.id.action_play_btn);
		geye_lv = (ListView) findViewById(R.id.action_geye_lv);
	}

	@Override
	protected void setViews() {
		setTopTitle(action.getActionName());
		intro_tv.setText(action.getIntro());
		// singleFlag is boxed: a null counts as not single, so the button shows only when the flag
		// is exactly 1.
		play_btn.setVisibility(action.getSingleFlag() != null && action.getSingleFlag() == 1 ? View.VISIBLE : View.GONE);
		myAdapter = new TrafficItemAdapter(this, R.layout.traffic_item, list, false);
		geye_lv.setAdapter(myAdapter);
	}

	/**
	 * Stream type from the Video_Format setting, 2 when none is saved; it is read on each tap, so
	 * a changed setting applies to the next play.
	 */
	private int streamType() {
		return SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2);
	}

	@Override
	protected void setListeners() {
		play_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VideoHelper.instance.playVideoByActionId(SceneryListActivity.this, action.getActionId(), streamType(), 1);
			}
		});
		geye_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GlobalEyeEntity geye = list.get(position);
				// A camera with no type, or a type with no code, is played with type 0, because
				// "0" is parsed instead. A code that is not a number still makes parseLong throw.
				String typeCode = geye.getGeyeType() == null ? null : geye.getGeyeType().getTypeCode();
				VideoHelper.instance.playVideoByGlobalEyeIdFromAction(SceneryListActivity.this, geye.getGeyeId(),
						streamType(), 1, geye.getPuName(), Long.parseLong(typeCode == null ? "0" : typeCode),
						action.getActionId());
			}
		});
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		if (asyncUpdateType == 13) {
			// Result 1 is success. On failure the previous list stays on screen and a toast is
			// shown. setListEmpty runs in both cases.
			if (result == 1) {
				list.clear();
				list.addAll(getActionGeyesTask.getActionGeyeList());
				myAdapter.notifyDataSetChanged();
			} else {
				showToastShort(R.string.prompt_get_fail);
			}
			setListEmpty(list);
		}
	}
}
