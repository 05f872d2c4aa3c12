/*
 * Lets the user choose the city used by the job list. The first screen is a four-column grid with
 * a title, the current location from MyApp, history cities from HistoryCityHelper, an address
 * title, then "全国" and shortened province names parsed by ParseHelper. Tapping a province that has
 * cities switches the same list to its cities; back there returns to the provinces, and back on
 * the provinces closes the screen. complete stores the chosen name in history and under KEY_CITY,
 * sets RESULT_OK and finishes.
 */
package com.privatia.chexiaopin.ui.job.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewActivity;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.ui.job.adapter.CatalogViewBinder;
import com.privatia.chexiaopin.ui.job.adapter.CitySelectSecondViewBinder;
import com.privatia.chexiaopin.ui.job.adapter.CitySelectViewBinder;
import com.privatia.chexiaopin.ui.job.adapter.CurCityViewBinder;
import com.privatia.chexiaopin.ui.job.bean.CityEntity;
import com.privatia.chexiaopin.ui.job.bean.SecondCity;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.city.ParseHelper;
import com.greendao.db.bean.HistoryCity;
import com.greendao.db.helper.HistoryCityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表
 *
 */
public class CitySelectActivity extends BaseRecyclerViewActivity {
    /**
     * Cities per province. Entry i belongs to provinceList entry i.
     */
    List<List<CityEntity>> cityList;
    /**
     * Provinces as parsed; initProvince shortens their names in place.
     */
    List<CityEntity> provinceList;

    /**
     * Number of rows before the "全国" row. "全国" sits at headerSize and provinces follow it.
     * Example: title, current location, two history cities and the address title give 5, so "全国"
     * is at 5 and position 6 reads cityList entry 0.
     */
    private int headerSize;
    /**
     * True while the province screen is shown, which decides whether back closes the screen or
     * returns to provinces.
     */
    private boolean isProvince;

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles and city rows take the full width of four columns, while "全国", provinces
                // and history cities take one cell each.
                if (mItems.get(position) instanceof String ||
                        mItems.get(position) instanceof SecondCity) {
                    return 4;
                }
                return 1;
            }
        });
        return layoutManager;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(ResourceUtils.getString(R.string.title_select_city));

        // The adapter picks a binder by item class: CityEntity for provinces and "全国", SecondCity
        // for cities, String for titles and HistoryCity for current and history cities.
        mAdapter.register(CityEntity.class, new CitySelectViewBinder((entity, pos) -> itemClick(entity, pos)));
        mAdapter.register(SecondCity.class, new CitySelectSecondViewBinder((city, pos) -> secondItemClick(city, pos)));
        mAdapter.register(String.class, new CatalogViewBinder());
        mAdapter.register(HistoryCity.class, new CurCityViewBinder(new CurCityViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(HistoryCity historyCity, int position) {
                complete(historyCity.getName());
            }
        }));

        // All data is local, so pull-to-refresh and load-more are switched off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isProvince) {
                    finish();
                } else {
                    initProvince();
                }
            }
        });
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void initData() {
        super.initData();
        provinceList = new ArrayList<>(1);
        cityList = new ArrayList<>(1);
        // districtList is a local; later code reaches districts through CityEntity.getDistricts
        // instead.
        ArrayList<List<List<CityEntity>>> districtList = new ArrayList<>(1);
        ParseHelper.initThreeLevelCityList(this, provinceList, cityList, districtList);
        initProvince();
    }

    private void initProvince() {
        isProvince = true;
        mItems.clear();
        mItems.add(ResourceUtils.getString(R.string.title_cur_city));
        String curCity = MMKVUtils.getString(MMKVUtils.KEY_CITY);
        List<HistoryCity> historyData = HistoryCityHelper.findAll();
        // The current-location row is added only when MyApp has a city, and it is marked selected
        // when it equals the stored choice.
        if (!Utils.isEmpty(MyApp.getCurCity())) {
            HistoryCity historyCity = new HistoryCity();
            historyCity.setName(MyApp.getCurCity());
            historyCity.setCurLocation(true);
            if (historyCity.getName().equals(curCity)) {
                historyCity.setSelected(true);
            }
            mItems.add(historyCity);
        }
        for (int i = 0; i < historyData.size(); i++) {
            // Selection is recomputed on each visit; with no stored city, equals(null) is false
            // and no entry is selected.
            historyData.get(i).setSelected(historyData.get(i).getName().equals(curCity));
        }
        if (!Utils.isEmpty(historyData)) {
            mItems.addAll(historyData);
        }

        mItems.add(ResourceUtils.getString(R.string.address));

        // Counts every row before "全国", so it varies with the history length and the
        // current-location row.
        headerSize = mItems.size();

        CityEntity all = new CityEntity();
        all.setName("全国");
        mItems.add(all);

        for (CityEntity entity : provinceList) {
            // Shortens province names for display. setName overwrites the provinceList entries;
            // repeating the replacements on later visits leaves them unchanged.
            String name = entity.getName()
                    .replace("省", "")
                    .replace("市", "")
                    .replace("回族", "")
                    .replace("壮族", "")
                    .replace("维吾尔", "")
                    .replace("自治区", "");
            // The check runs on the shortened name; the skipped province stays in provinceList and
            // cityList, so their indexes stay aligned while the rows shift.
            if (name.equals("苏鲁交界")) {
                continue;
            }

            entity.setName(name);
            mItems.add(entity);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void itemClick(CityEntity item, int pos) {
        // Rows before headerSize are titles or history and are not CityEntity rows, so only "全国"
        // and provinces react here.
        if (pos == headerSize) {
            complete("全国");
        } else if (pos > headerSize) {
            // Skipped provinces leave no row, so the row is matched to cityList by the province's
            // place in provinceList.
            pos = headerSize + 1 + provinceList.indexOf(item);
            // Example: with headerSize 5 and the province at provinceList index 2, pos becomes 8
            // and cityList entry 2 is read; a province without cities is itself the choice.
            if (cityList.get(pos - headerSize - 1).size() == 0) {
                complete(item.getName());
            } else {
                getOneCity(pos);
            }
        }
    }

    private void getOneCity(int position) {
        // The back button now returns to the provinces instead of closing.
        isProvince = false;
        mItems.clear();
        for (CityEntity cityEntity : cityList.get(position - headerSize - 1)) {
            // Entries named "重庆市" are replaced by their districts, so each district becomes its
            // own choice.
            if (cityEntity.getName().equals("重庆市")) {
                for (CityEntity districtsEntity : cityEntity.getDistricts()) {
                    SecondCity secondCity = new SecondCity();
                    secondCity.setName(districtsEntity.getName());
                    mItems.add(secondCity);
                }
            } else {
                SecondCity secondCity = new SecondCity();
                secondCity.setName(cityEntity.getName());
                mItems.add(secondCity);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void getAllCity() {
        for (List<CityEntity> item : cityList) {
            for (CityEntity cityEntity : item) {
                SecondCity secondCity = new SecondCity();
                secondCity.setName(cityEntity.getName());
                mItems.add(secondCity);
            }
        }
    }

    private void secondItemClick(SecondCity item, int pos) {
        complete(item.getName());
    }

    /**
     * Adds the city to history only if no entry with that name exists. The choice is stored under
     * KEY_CITY, which JobFragment reads when it reloads.
     */
    private void complete(String cityName) {
        HistoryCity historyCity = HistoryCityHelper.find(cityName);
        if (historyCity == null) {
            HistoryCity newCity = new HistoryCity();
            newCity.setName(cityName);
            HistoryCityHelper.save(newCity);
        }
        // The result is set before finish so JobFragment's onActivityResult receives it and
        // reloads with the stored city.
        setResult(Activity.RESULT_OK);
        MMKVUtils.setString(MMKVUtils.KEY_CITY, cityName);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }
}
