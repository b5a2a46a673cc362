/*
 * onCreate sets the layout, runs the findViews, setViews and setListeners hooks in that order,
 * then starts ActionNormalTask with the current city code from preferences. The task reports back
 * through updateViews with type 18. On success, updateViews refills the list the adapter was built
 * on; on failure it shows a toast. A tap passes the tapped entry on to SceneryListActivity.
 */
package com.welravia.surfingscene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welravia.surfingscene.adapter.SceneryAdapter;
import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.task.ActionNormalTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenery: the current city's actions (/action/listNormal); a tap opens the action's cameras in
 * SceneryListActivity.
 */
public class SceneryActivity extends CommonActivity {

	private ListView scenery_lv;
	/**
	 * This one instance is shared with the adapter, so it is refilled in place and never replaced.
	 */
	private final List<ActionEntity> list = new ArrayList<ActionEntity>();
	private SceneryAdapter myAdapter;
	private ActionNormalTask actionNormalTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_activity);
		// setViews uses scenery_lv, so findViews has to run first.
		findViews();
		setViews();
		setListeners();
		// The 18 given here is the update type that updateViews checks for.
		actionNormalTask = new ActionNormalTask(this, this, 18);
		actionNormalTask.setShowProgressDialog(true);
		actionNormalTask.execute(SurfingSceneApp.surfingSceneApp.preferences.getConfig("Current_City_Code"), "", "");
	}

	@Override
	protected void findViews() {
		scenery_lv = (ListView) findViewById(R.id.scenery_lv);
	}

	@Override
	protected void setViews() {
		setTopTitle("风景");
		myAdapter = new SceneryAdapter(this, R.layout.scenery_item, list, scenery_lv);
		scenery_lv.setAdapter(myAdapter);
	}

	@Override
	protected void setListeners() {
		scenery_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SceneryActivity.this, SceneryListActivity.class);
				// list.get(position) matches the tapped row because the adapter shows this same
				// list.
				intent.putExtra(SceneryListActivity.TRAVEL_GEYE_KEY, list.get(position));
				startActivity(intent);
			}
		});
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		if (asyncUpdateType == 18) {
			if (result == 1) {
				// Clearing and refilling in place keeps the adapter on the same list;
				// notifyDataSetChanged then redraws the rows.
				list.clear();
				list.addAll(actionNormalTask.getList());
				myAdapter.notifyDataSetChanged();
			} else {
				// On failure the earlier rows stay as they were.
				showToastShort(R.string.prompt_get_fail);
			}
			// Runs after success and after failure alike, so the empty state always matches the
			// list.
			setListEmpty(list);
		}
	}
}
