/*
 * Lets the user pick a province, then a city, then optionally a district, and reports the choice
 * through a callback. The constructor binds the views, builds one list adapter shared by all three
 * levels, and parses area.xml with a SAX handler into province, city and district models held in
 * provinceLis. The adapter holds the level now shown and the chosen index for each level. A tap
 * records the index, then after 200 ms either switches the adapter to the next level or dismisses
 * the dialog and calls onAddressCallBack. The three radio buttons act as tabs for going back to
 * earlier levels, with an underline view animated beneath the checked one.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.adapter.MBaseAdapter;
import com.library.utils.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ChooseOtherAddrDialog extends Dialog implements AdapterView.OnItemClickListener {

	/**
	 * Underline bar under the checked tab; move() resizes it to the tab's width and slides it to
	 * the tab's x.
	 */
	View moveView;

	ListView listView;

	/**
	 * Also serves as a busy flag: while it is visible, onItemClick ignores taps, so a second pick
	 * cannot land before the delayed level switch runs.
	 */
	ProgressBar progressbar;

	AddressAdapter adapter;

	/**
	 * 所有省
	 */
	private List<ProvinceModel> provinceLis = new ArrayList<>();

	public enum DisplayType {
		PROVINCE, CITY, DISTRICT
	}

	/**
	 * The x where the underline's last slide ended, used as the start of the next slide; it starts
	 * at 0, the underline's laid-out position.
	 */
	float moveViewInitx = 0;

	RadioButton rbProvince;

	RadioButton rbCity;

	RadioButton rbDistrict;
	/**
	 * Used for string resources and for posting the progress bar reset to the UI thread.
	 */
	private Activity activity;

	public ChooseOtherAddrDialog(Context context, Activity activity) {
		super(context, R.style.Dialog);
		setContentView(R.layout.dialog_choose_other_address);
		this.activity = activity;
		// Must follow setContentView, since injection looks the views up in the dialog's content;
		// initListView then relies on listView being set.
		ButterKnife.inject(this);

		initListView(context);
		// Runs after the adapter exists because it calls adapter.notifyDataSetChanged; it reads
		// the asset synchronously on the calling thread.
		initProvinceDatas();

		// Tab widths and x positions are 0 until the first layout pass, so the first underline
		// placement waits for it; the listener removes itself so it runs only once.
		moveView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						ChooseOtherAddrDialog.this.move(rbProvince);
						moveView.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
	}

	private void initListView(Context context) {
		adapter = new AddressAdapter(context, provinceLis, 0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Places the dialog at the bottom edge and stretches it to the full display width, keeping
		// the height from the window attributes, with a transparent window background.
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

		DisplayMetrics dm = new DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics(dm);
		window.setLayout(dm.widthPixels, window.getAttributes().height);
		window.setBackgroundDrawable(new ColorDrawable(0));
	}

	void onBackClick() {
		dismiss();
	}

	/**
	 * On a tab click, reloads the list for that level from the stored indices and scrolls to the
	 * chosen row, or to the top when that level has no choice yet (-1). The City and District
	 * branches index provinceLis with the stored positions, so they expect a province, and for
	 * District also a city, to be chosen already.
	 */
	void onRadioClick(View view) {
		switch (view.getId()) {
		case R.id.rbProvince:
			adapter.displayType = DisplayType.PROVINCE;
			adapter.setData(provinceLis);
			adapter.notifyDataSetChanged();
			if (adapter.curProvincePosition != -1) {
				listView.setSelection(adapter.curProvincePosition);
			} else {
				listView.setSelection(0);
			}
			break;

		case R.id.rbCity:
			adapter.displayType = DisplayType.CITY;
			adapter.setData(provinceLis.get(adapter.curProvincePosition)
					.getCityList());
			adapter.notifyDataSetChanged();
			if (adapter.curCityPosition != -1) {
				listView.setSelection(adapter.curCityPosition);
			} else {
				listView.setSelection(0);
			}
			break;

		case R.id.rbDistrict:
			adapter.displayType = DisplayType.DISTRICT;
			adapter.setData(provinceLis.get(adapter.curProvincePosition)
					.getCityList().get(adapter.curCityPosition)
					.getDistrictList());
			adapter.notifyDataSetChanged();
			if (adapter.curDistrictPosition != -1) {
				listView.setSelection(adapter.curDistrictPosition);
			} else {
				listView.setSelection(0);
			}
			break;
		default:
			break;
		}
		// Runs after the data switch so the underline and the checked tab match the level now
		// shown.
		move(view);
	}

	/**
	 * Sizes the underline to the target tab's width and slides it from the last end x to the tab's
	 * x over 200 ms, and fillAfter keeps it there. Example: with the underline at 0, moving to a
	 * tab at x=120 animates 0→120 and stores 120; a later move to x=240 animates 120→240.
	 */
	private void move(View view) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moveView
				.getLayoutParams();
		params.width = view.getWidth();
		moveView.setLayoutParams(params);

		float toX = view.getX();
		TranslateAnimation translateAnimation = new TranslateAnimation(
				moveViewInitx, toX, 0, 0);
		moveViewInitx = toX;
		translateAnimation.setDuration(200);
		translateAnimation.setFillAfter(true);
		moveView.startAnimation(translateAnimation);

		// Clearing all three first leaves exactly one tab checked, chosen by view id below.
		rbProvince.setChecked(false);
		rbCity.setChecked(false);
		rbDistrict.setChecked(false);

		switch (view.getId()) {
		case R.id.rbProvince:
			rbProvince.setChecked(true);
			break;

		case R.id.rbCity:
			rbCity.setChecked(true);
			break;

		case R.id.rbDistrict:
			rbDistrict.setChecked(true);
			break;

		default:
			break;
		}
	}

	@Override
	public void show() {
		// Re-applies the underline for the level the adapter was left on, so reopening the dialog
		// shows the same tab it had when it closed.
		super.show();

		switch (adapter.displayType) {
		case PROVINCE:
			move(rbProvince);
			break;
		case CITY:
			move(rbCity);
			break;
		case DISTRICT:
			move(rbDistrict);
			break;

		default:
			break;
		}
	}

	/**
	 * Records the tapped index for the current level and updates the tab labels at once; the level
	 * switch or the final callback follows after 200 ms.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (progressbar.getVisibility() == View.VISIBLE) {
			return;
		}

		switch (adapter.displayType) {
		case PROVINCE:
			// Picking a province clears the city choice and hides the district tab, since any
			// earlier city or district belongs to the old province.
			adapter.curProvincePosition = position;

			// 设置省份的名称
			rbProvince.setText(provinceLis.get(adapter.curProvincePosition)
					.getName());

			// 点击了省份，立即让区域选择变为不可见
			rbDistrict.setVisibility(View.INVISIBLE);

			adapter.curCityPosition = -1;
			// 将城市的中文显示变为 请选择
			rbCity.setText(activity.getResources().getString(
					R.string.please_choose));

			break;

		case CITY:
			adapter.curCityPosition = position;

			rbCity.setText(provinceLis.get(adapter.curProvincePosition)
					.getCityList().get(adapter.curCityPosition).getName());

			// A new city voids the district choice; the district tab's text resets, but its
			// visibility is left as it is.
			adapter.curDistrictPosition = -1;
			// 点击了城市，立即让区域选择变为请选择
			rbDistrict.setText(activity.getResources().getString(
					R.string.please_choose));

			break;
		case DISTRICT:
			adapter.curDistrictPosition = position;
			rbDistrict.setText(provinceLis.get(adapter.curProvincePosition)
					.getCityList().get(adapter.curCityPosition)
					.getDistrictList().get(adapter.curDistrictPosition)
					.getName());
			break;

		default:
			break;
		}
		// Redraws the rows so the check mark moves to the tapped row before the delay.
		adapter.notifyDataSetChanged();

		// 选择后延迟切换到下一级或返回结果
		progressbar.setVisibility(View.VISIBLE);
		// The Runnable reads adapter.displayType, which is still the level that was tapped,
		// because displayType only changes inside this Runnable.
		listView.postDelayed(new Runnable() {
			@Override
			public void run() {
				switch (adapter.displayType) {
				case PROVINCE:
					// 切换城市中的数据

					adapter.displayType = DisplayType.CITY;
					adapter.setData(provinceLis
							.get(adapter.curProvincePosition).getCityList());
					move(rbCity);
					rbCity.setVisibility(View.VISIBLE);
					rbCity.setText(activity.getResources().getString(
							R.string.please_choose));
					adapter.notifyDataSetChanged();
					listView.setSelection(0);
					break;
				case CITY:
					List<DistrictModel> districtList = provinceLis.get(
							adapter.curProvincePosition).getCityList()
							.get(adapter.curCityPosition).getDistrictList();
					// A city without districts ends the selection here: the callback gets an empty
					// district name and the city's id in place of a district id.
					if (districtList != null && districtList.size() != 0) {
						// 切换区县中的数据
						adapter.displayType = DisplayType.DISTRICT;
						adapter.setData(provinceLis
								.get(adapter.curProvincePosition).getCityList()
								.get(adapter.curCityPosition).getDistrictList());
						rbDistrict.setText(activity.getResources().getString(
								R.string.please_choose));
						move(rbDistrict);
						rbDistrict.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
						listView.setSelection(0);
					} else {
						progressbar.setVisibility(View.GONE);
						ChooseOtherAddrDialog.this.dismiss();

						String provinceName = provinceLis.get(
								adapter.curProvincePosition).getName();
						String cityName = provinceLis
								.get(adapter.curProvincePosition).getCityList()
								.get(adapter.curCityPosition).getName();
						if (onAddressCallBack != null) {
							onAddressCallBack.OnAddressCallBack(provinceName, cityName,
									"",
									provinceLis.get(adapter.curProvincePosition)
											.getCityList()
											.get(adapter.curCityPosition).getId());
						}
						// Returning skips the progress bar reset below, which this branch has
						// already done.
						return;
					}

					break;

				case DISTRICT:
					// A district completes the choice, and the callback receives the district's
					// id.
					ChooseOtherAddrDialog.this.dismiss();
					if (onAddressCallBack != null) {
						String provinceName = provinceLis
								.get(adapter.curProvincePosition).getName();
						String cityName = provinceLis
								.get(adapter.curProvincePosition).getCityList()
								.get(adapter.curCityPosition).getName();
						DistrictModel districtModel = provinceLis.get(
								adapter.curProvincePosition).getCityList()
								.get(adapter.curCityPosition).getDistrictList()
								.get(adapter.curDistrictPosition);
						String districtName = districtModel.getName();

						onAddressCallBack.OnAddressCallBack(provinceName,
								cityName, districtName, districtModel.getId());
					}
					break;

				default:
					break;
				}

				// Hides the progress bar so taps are accepted again after the level switch.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressbar.setVisibility(View.GONE);
					}
				});
			}
		}, 200);
	}

	/**
	 * One adapter serves all three levels: displayType says which level's list is loaded, and each
	 * cur*Position is the chosen index in that level's list, or -1 when nothing is chosen yet.
	 */
	static class AddressAdapter extends MBaseAdapter {

		public int curProvincePosition = -1;
		public int curCityPosition = -1;
		public int curDistrictPosition = -1;

		public DisplayType displayType = DisplayType.PROVINCE;

		public AddressAdapter(Context context, List<?> data, int textViewResID) {
			super(context, data, R.layout.item_product_detail_other_address);
		}

		@Override
		protected void newView(View convertView, int position) {
			convertView.setTag(new ViewHolder(convertView));
		}

		@Override
		protected void holderView(View convertView, Object itemData,
				int position) {
			final ViewHolder holder = (ViewHolder) convertView.getTag();
			AreaModelInterface item = (AreaModelInterface) itemData;

			// Example: with displayType CITY and curCityPosition 2, row 2 shows the check mark and
			// the accent text color, while every other row hides the check and uses the plain
			// color.
			int curPosition = -1;
			switch (displayType) {
			case CITY:
				curPosition = curCityPosition;
				break;
			case DISTRICT:
				curPosition = curDistrictPosition;
				break;
			case PROVINCE:
				curPosition = curProvincePosition;
				break;
			default:
				break;
			}

			if (position == curPosition) {
				holder.ivYes.setVisibility(View.VISIBLE);
				holder.tvAreaName.setTextColor(Color.parseColor("#FF2369"));
			} else {
				holder.ivYes.setVisibility(View.GONE);
				holder.tvAreaName.setTextColor(Color.parseColor("#333333"));
			}

			// Concatenating "" turns a null name into the text "null" instead of failing.
			holder.tvAreaName.setText(item.getName() + "");
		}

		static class ViewHolder {

			TextView tvAreaName;

			ImageView ivYes;

			ViewHolder(View view) {
				ButterKnife.inject(this, view);
			}

		}

	}

	/**
	 * Lets one adapter render provinces, cities and districts alike, by name.
	 */
	public interface AreaModelInterface {
		String getName();
	}

	/**
	 * 市级
	 */
	class CityModel implements AreaModelInterface {
		private String id;
		private String name;
		private String fullName;
		private List<DistrictModel> districtList;

		public List<DistrictModel> getDistrictList() {
			return districtList;
		}

		public void setDistrictList(List<DistrictModel> districtList) {
			this.districtList = districtList;
		}

		@Override
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		@Override
		public String toString() {
			return "CityModel{" + "id='" + id + '\'' + ", name='" + name + '\''
					+ ", fullName='" + fullName + '\'' + ", districtList="
					+ districtList + '}';
		}
	}

	/**
	 * 县级或者区域
	 */
	class DistrictModel implements AreaModelInterface {
		private String id;
		private String name;
		private String fullName;

		@Override
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		@Override
		public String toString() {
			return "DistrictModel{" + "id='" + id + '\'' + ", name='" + name
					+ '\'' + ", fullName='" + fullName + '\'' + ", name='"
					+ name + '\'' + '}';
		}

	}

	/**
	 * 省级
	 */
	class ProvinceModel implements AreaModelInterface {
		private String id;
		private String name;
		private String fullName;
		private List<CityModel> cityList;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		@Override
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public List<CityModel> getCityList() {
			return cityList;
		}

		public void setCityList(List<CityModel> cityList) {
			this.cityList = cityList;
		}

		@Override
		public String toString() {
			return "ProvinceModel{" + "id='" + id + '\'' + ", name='" + name
					+ '\'' + ", fullName='" + fullName + '\'' + ", cityList="
					+ cityList + '}';
		}

	}

	OnAddressCallBack onAddressCallBack;

	public void setOnAddressCallBack(
			OnAddressCallBack onAddressCallBack) {
		this.onAddressCallBack = onAddressCallBack;
	}

	/**
	 * Receives the province, city and district names plus an id: the district's id, or the city's
	 * id when the city has no districts.
	 */
	public interface OnAddressCallBack {
		void OnAddressCallBack(String provinceName, String cityName,
                               String districtName, String id);
	}

	/**
	 * 根据name获得城市id
	 */
	public String getCityCodeByCityName(String name) {
		// Returns the id of the first city, in file order, whose name matches exactly, or null if
		// none matches; name must not be null, since equals is called on it.
		for (ProvinceModel province : provinceLis) {
			for (CityModel city : province.getCityList()) {
				if (name.equals(city.getName())) {
					return city.getId();
				}
			}
		}
		return null;
	}

	/**
	 * 初始化，得到所有的省
	 */
	protected void initProvinceDatas() {
		AssetManager asset = getContext().getAssets();
		try {
			// Any failure while opening or parsing the asset is caught and printed, which leaves
			// provinceLis empty and the list blank.
			InputStream input = asset.open("area.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(input, handler);
			input.close();
			// 获取解析出来的数据
			List<ProvinceModel> dataList = handler.getDataList();
			for (int i = 0; i < dataList.size(); i++) {
				LogUtil.e("省市区数据", dataList.get(i).toString());
			}
			if (dataList != null) {
				// Appends to the list the adapter was built with, then refreshes the list view.
				provinceLis.addAll(dataList);
				adapter.notifyDataSetChanged();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析xml文件的handler
	 */
	public class XmlParserHandler extends DefaultHandler {

		/**
		 * 储存所有的解析对象
		 */
		private List<ProvinceModel> provinceList = new ArrayList<>();

		public List<ProvinceModel> getDataList() {
			return provinceList;
		}

		/**
		 * Each start tag replaces the matching current model; each end tag attaches the current
		 * one to its parent. This works because Region sits inside City and City inside Province
		 * in the file.
		 */
		ProvinceModel provinceModel = new ProvinceModel();
		CityModel cityModel = new CityModel();
		DistrictModel districtModel = new DistrictModel();


		@Override
		public void startDocument() throws SAXException {
		}

		@Override
		public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {

			if (qName.equals("Province")) {
				provinceModel = new ProvinceModel();
				// Attributes are read by position, so each element must list id, name and full
				// name in that order.
				provinceModel.setId(attributes.getValue(0));
				provinceModel.setName(attributes.getValue(1));
				provinceModel.setFullName(attributes.getValue(2));
				// Each province and each city starts with an empty child list, so a city with no
				// Region elements yields an empty district list, which onItemClick treats as the
				// end of the selection.
				provinceModel.setCityList(new ArrayList<CityModel>());
			} else if (qName.equals("City")) {
				cityModel = new CityModel();
				cityModel.setId(attributes.getValue(0));
				cityModel.setName(attributes.getValue(1));
				cityModel.setFullName(attributes.getValue(2));
				cityModel.setDistrictList(new ArrayList<DistrictModel>());
			} else if (qName.equals("Region")) {
				districtModel = new DistrictModel();
				districtModel.setId(attributes.getValue(0));
				districtModel.setName(attributes.getValue(1));
				districtModel.setFullName(attributes.getValue(2));
			}
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {

		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if (qName.equals("Region")) {
				// 将解析好的区描述对象添加到市
				cityModel.getDistrictList().add(districtModel);
			} else if (qName.equals("City")) {
				// 将解析好的市描述对象添加到城市的集合中
				provinceModel.getCityList().add(cityModel);
			} else if (qName.equals("Province")) {
				// A province is added only when its end tag is reached, after all its cities have
				// been attached.
				provinceList.add(provinceModel);
			}
		}
	}
}
