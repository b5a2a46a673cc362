/*
 * Searches the current city's cameras by name and plays the one tapped. A tap on the search icon
 * trims the typed text, refuses empty text with a prompt, and starts a GetRoadAndTravelEyeTask
 * with update type 6. updateViews for that type replaces the list the adapter shows. A tap on a
 * row passes the camera's id, name and numeric type code to VideoHelper, with the Video_Format
 * stream type.
 */
package com.welravia.surfingscene;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.welravia.surfingscene.adapter.TrafficItemAdapter;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.task.GetRoadAndTravelEyeTask;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera search: the current city's cameras of any type whose name holds the text (/geye/list with
 * puName); a tap plays the camera.
 */
public class SearchMainActivity extends CommonActivity {

	private EditText search_edt;
	private ImageView search_btn;
	private ListView search_lv;
	/**
	 * Shared with myAdapter by reference and changed only in place, so notifyDataSetChanged is
	 * enough to refresh the rows.
	 */
	private final List<GlobalEyeEntity> list = new ArrayList<GlobalEyeEntity>();
	private TrafficItemAdapter myAdapter;
	private GetRoadAndTravelEyeTask searchTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_main_activity);
		findViews();
		setViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		search_edt = (EditText) findViewById(R.id.search_key_edt);
		search_btn = (ImageView) findViewById(R.id.search_go_btn);
		search_lv = (ListView) findViewById(R.id.search_lv);
	}

	@Override
	protected void setViews() {
		setTopTitle("搜索");
		myAdapter = new TrafficItemAdapter(this, R.layout.traffic_item, list, false);
		search_lv.setAdapter(myAdapter);
	}

	@Override
	protected void setListeners() {
		search_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming first means text of only spaces counts as empty and is refused before
				// any request.
				String name = search_edt.getText().toString().trim();
				if (name.length() == 0) {
					showToastShortStr("请输入摄像头名称");
					return;
				}
				// A new task is made for each search; searchTask always points at the latest one,
				// and updateViews reads the results from it.
				searchTask = new GetRoadAndTravelEyeTask(SearchMainActivity.this, SearchMainActivity.this, 6);
				searchTask.setShowProgressDialog(true);
				// The arguments are the current city code, an empty second argument, and the name
				// to match.
				searchTask.execute(SurfingSceneApp.surfingSceneApp.preferences.getConfig("Current_City_Code"), "", name);
			}
		});
		search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GlobalEyeEntity geye = list.get(position);
				// A missing type or type code falls back to "0", so parseLong never receives null;
				// a code that is not a number would still throw.
				String typeCode = geye.getGeyeType() == null ? null : geye.getGeyeType().getTypeCode();
				VideoHelper.instance.playVideoByGlobalEyeIdFromSearch(SearchMainActivity.this, geye.getGeyeId(),
						SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2), 1,
						geye.getPuName(), Long.parseLong(typeCode == null ? "0" : typeCode));
			}
		});
	}

	@Override
	public void updateViews(int asyncUpdateType, int result) {
		if (asyncUpdateType == 6) {
			// The list is cleared before the result is checked, so a failed search leaves an empty
			// list rather than the previous hits.
			list.clear();
			if (result == 1) {
				list.addAll(searchTask.getList());
			} else {
				showToastShort(R.string.prompt_get_fail);
			}
			myAdapter.notifyDataSetChanged();
			setListEmpty(list);
		}
	}
}
