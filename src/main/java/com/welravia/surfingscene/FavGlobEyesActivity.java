/*
 * Lists the locally stored global-eye entries, ordered by PuName, and lets the user filter them by
 * name and play one. All entries are loaded into favList in onCreate, and favList is the list
 * handed to TrafficItemAdapter. Typing in the search box or pressing the search button clears
 * favList, refills it from queryFavEysByPuName with the trimmed text, then notifies the adapter. A
 * tap plays the entry's video through VideoHelper, and a long press shows that row's delete
 * button.
 */
package com.welravia.surfingscene;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.adapter.TrafficItemAdapter;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

public class FavGlobEyesActivity extends CommonActivity implements View.OnClickListener{
	/**
	 * The backing list shared with myAdapter; it is cleared and refilled in place so the list
	 * object given to the adapter in setViews stays the one displayed.
	 */
	private List<GlobalEyeEntity> favList = new ArrayList<GlobalEyeEntity>();
	private DatebaseHelp db;
	private Button back_btn;
	private TextView title_tv;
	private ListView favLv;
	private TrafficItemAdapter myAdapter;
	private ImageView search_btn,del_btn;
	private EditText search_edt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_globeyes_activity);
		db = new DatebaseHelp(this);
		// The data is loaded before setViews so the adapter starts with the full list; db must be
		// created first.
		favList.addAll(db.queryAllOrderByPuName());

		// findViews must run before setViews and setListeners, which both use the fields it
		// assigns.
		findViews();
		setViews();
		setListeners();
	}

	@Override
	protected void findViews() {
		back_btn=(Button)findViewById(R.id.back_btn);
		title_tv=(TextView)findViewById(R.id.title_tv);
		favLv=(ListView)findViewById(R.id.fav_listview);
		search_btn=(ImageView)findViewById(R.id.fav_search_btn);
		del_btn=(ImageView)findViewById(R.id.fav_del_btn);
		search_edt=(EditText)findViewById(R.id.search_edt);
	}

	@Override
	protected void setViews() {
		title_tv.setText("收藏");
		myAdapter=new TrafficItemAdapter(this, R.layout.traffic_item, favList,true);
		favLv.setAdapter(myAdapter);
		
	}

	@Override
	protected void setListeners() {
		
		favLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// TrafficItemAdapter stores a ViewHolder as each row's tag; returning true
				// consumes the long press so the tap listener does not also fire.
				TrafficItemAdapter.ViewHolder holder = (TrafficItemAdapter.ViewHolder) view.getTag();
				holder.item_del_btn.setVisibility(View.VISIBLE);
				return true;
			}
		});
		favLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				GlobalEyeEntity item = favList.get(position);
				// A null type code falls back to "0", so parseLong receives 0 instead of null; the
				// video format comes from preferences with 2 as the default.
				VideoHelper.instance.playVideoByGlobalEyeIdFromOther(FavGlobEyesActivity.this,
						favList.get(position).getGeyeId(),SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2),1,item.getPuName(),Long.parseLong(item.getGeyeType().getTypeCode()==null?"0":item.getGeyeType().getTypeCode()));
			}
		});
		back_btn.setOnClickListener(this);
		search_btn.setOnClickListener(this);
		del_btn.setOnClickListener(this);
		search_edt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable edt) {
				// Each edit re-runs the same query as the search button, so the list follows the
				// text as it is typed.
				favList.clear();
				favList.addAll(db.queryFavEysByPuName(search_edt.getText().toString().trim()));
				myAdapter.notifyDataSetChanged();
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(back_btn)) {
			finish();
		}else if (v.equals(search_btn)) {
			favList.clear();
			favList.addAll(db.queryFavEysByPuName(search_edt.getText().toString().trim()));
			myAdapter.notifyDataSetChanged();
			
		}else if (v.equals(del_btn)) {
			// Clearing the text fires afterTextChanged, which re-queries with an empty filter.
			search_edt.setText("");
		}
		
	}
}
