/*
 * Drives a cascading zip-code search over the ZIPBEAN table. Each load method fills one spinner
 * and installs the listener that triggers the next, so selections flow from city to township to
 * road to the zip list. Tapping a zip row sets the prefix, and the typed lane, alley, number,
 * floor and room fields are formatted into an English and a Chinese address. zipPrefix and
 * fullAddress are shared with the listeners. The floating button opens a save dialog whose
 * LoveEvent is stored here through EventBus. The view fields must be set before initViews runs.
 */
package com.zenlalix.twzipcode.lookup;

import android.database.Cursor;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.adapter.ZipListAdapter;
import com.zenlalix.twzipcode.adapter.ZipSpinnerAdapter;
import com.zenlalix.twzipcode.event.LoveEvent;
import com.zenlalix.twzipcode.greendao.RDBean;
import com.zenlalix.twzipcode.greendao.ZIPBean;
import com.zenlalix.twzipcode.greendao.ZIPBeanDao;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZipSearchFragment extends BaseDbFragment {
    RelativeLayout rootLayout;
    FloatingActionButton fab;
    RecyclerView recyclerView;
    AppCompatSpinner citySpinner;
    AppCompatSpinner townshipSpinner;
    AppCompatSpinner originalSpinner;
    AppCompatEditText laneEdit;
    AppCompatEditText alleyEdit;
    AppCompatEditText numberEdit;
    AppCompatEditText numberSuffixEdit;
    AppCompatEditText floorEdit;
    AppCompatEditText floorSuffixEdit;
    AppCompatEditText roomEdit;
    AppCompatTextView addressView;
    private ZipListAdapter adapter;
    /**
     * Set to the first three characters of the first loaded zip, then replaced by the full code of
     * any tapped row; empty when loadZipCodes finds nothing.
     */
    String zipPrefix;
    /**
     * Chinese address built by updateAddress and read by SaveClickListener; the English form
     * exists only as addressView's text.
     */
    String fullAddress;

    /**
     * EventBus calls this on the posting thread for each LoveEvent while the fragment is
     * registered. insertOrReplace overwrites a row with the same key instead of failing on the
     * conflict.
     */
    @Subscribe
    public void onEvent(LoveEvent event) {
        this.getLoveBeanDao().insertOrReplace(event.getBean());
        Snackbar.make(this.rootLayout, R.string.snack_002, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    public void initViews() {
        // LoveEvents reach onEvent only once the views exist; a second initViews call would
        // register twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        fab.setOnClickListener(new SaveClickListener(this));
        initData();
    }

    /**
     * Builds the English address from the smallest unit up and the Chinese one from the largest
     * down, adding each optional part only when its field is non-empty. For example, room 5, floor
     * 3 with suffix 1, number 12 with suffix 2, and lane 8 give "Rm. 5,3F.-1,No.12-2,Ln. 8,"
     * before the road, township, city and zip. The Chinese form puts zip, city, township and road
     * first, followed by "8巷12之2號3樓之1,5室".
     */
    public void updateAddress() {
        StringBuilder address = new StringBuilder();
        address.append(roomEdit.getText().toString().isEmpty() ? "" : String.format("Rm. %s,", roomEdit.getText().toString()));
        address.append(floorEdit.getText().toString().isEmpty() ? "" : String.format("%sF.%s,", floorEdit.getText().toString(),
                floorSuffixEdit.getText().toString().isEmpty() ? "" : String.format("-%s", floorSuffixEdit.getText().toString())));
        address.append(numberEdit.getText().toString().isEmpty() ? "" : String.format("No.%s%s,", numberEdit.getText().toString(),
                numberSuffixEdit.getText().toString().isEmpty() ? "" : String.format("-%s", numberSuffixEdit.getText().toString())));
        address.append(alleyEdit.getText().toString().isEmpty() ? "" : String.format("Aly. %s,", alleyEdit.getText().toString()));
        address.append(laneEdit.getText().toString().isEmpty() ? "" : String.format("Ln. %s,", laneEdit.getText().toString()));
        // Road, township and city English names come from the currently selected spinner beans, so
        // all three spinners need a selection before this runs.
        address.append(String.format("%s,", ((ZIPBean)originalSpinner.getSelectedItem()).getRDBean().getRd_eng()));
        address.append(String.format("%s,", ((ZIPBean)townshipSpinner.getSelectedItem()).getTownship_eng()));
        address.append(String.format("%s %s, Taiwan (R.O.C.)", ((ZIPBean)citySpinner.getSelectedItem()).getCity_eng(), zipPrefix));

        addressView.setText(address.toString());
        // The builder is emptied and reused for the Chinese form once the English text is shown.
        address.delete(0, address.length());
        fullAddress = address.append(String.format("%s %s%s%s",
                zipPrefix,
                ((ZIPBean)citySpinner.getSelectedItem()).getCity(),
                ((ZIPBean)townshipSpinner.getSelectedItem()).getTownship(),
                ((ZIPBean)originalSpinner.getSelectedItem()).getOriginal()))
                .append(laneEdit.getText().toString().isEmpty() ? "" : String.format("%s巷", laneEdit.getText().toString()))
                .append(alleyEdit.getText().toString().isEmpty() ? "" : String.format("%s弄", alleyEdit.getText().toString()))
                .append(numberEdit.getText().toString().isEmpty() ? "" : String.format("%s%s號",
                        numberEdit.getText().toString(),
                        numberSuffixEdit.getText().toString().isEmpty() ? "" : String.format("之%s", numberSuffixEdit.getText().toString())))
                .append(floorEdit.getText().toString().isEmpty() ? "" : String.format("%s樓%s",
                        floorEdit.getText().toString(),
                        floorSuffixEdit.getText().toString().isEmpty() ? "" : String.format("之%s", floorSuffixEdit.getText().toString())))
                .append(roomEdit.getText().toString().isEmpty() ? "" : String.format(",%s室", roomEdit.getText().toString()))
                .toString();
    }

    public void initData() {
        loadCities();
        // Turns on greenDAO's global logging of query SQL and bound values for queries built from
        // here on.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    @UiThread
    public void loadCities() {
        // The raw condition "1 GROUP BY city" is appended after WHERE, giving one row per city;
        // the groups are then ordered by the zip of each group's row.
        List<ZIPBean> beans = this.getZipBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition("1 GROUP BY city"))
                .orderAsc(ZIPBeanDao.Properties.Zip)
                .list();
        ZipSpinnerAdapter adapter = new ZipSpinnerAdapter(this.getContext(), beans, 1);
        citySpinner.setAdapter(adapter);
        // Each reload installs a fresh listener, so picking a city always reloads the township
        // spinner.
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
    }

    @UiThread
    public void loadTownships(String city) {
        // Uses the same grouping as loadCities, narrowed to one city by a bound parameter; each
        // township row keeps its city for the next step.
        List<ZIPBean> beans = this.getZipBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition("city = ? GROUP BY township", city))
                .orderAsc(ZIPBeanDao.Properties.Zip)
                .list();
        ZipSpinnerAdapter adapter = new ZipSpinnerAdapter(this.getContext(), beans, 2);
        townshipSpinner.setAdapter(adapter);
        townshipSpinner.setOnItemSelectedListener(new TownshipSelectedListener(this));
    }

    @UiThread
    public void loadOriginals(String city, String township) {
        // One row per distinct road, with its English name looked up in RDBEAN; rd_eng is null
        // when no row matches, and the bean then gives the Chinese name.
        String sql = String.format("SELECT DISTINCT %s,(SELECT rd_eng FROM RDBEAN WHERE rd_cht = original) rd_eng FROM %s", ZIPBeanDao.Properties.Original.columnName, "ZIPBEAN");
        List<ZIPBean> list = new ArrayList<>();
        // The WHERE clause is appended to the formatted SELECT, with city and township bound as
        // parameters rather than spliced into the string.
        Cursor cursor = this.getDaoSession().getDatabase().rawQuery(sql.concat(" WHERE city=? AND township=? ORDER BY Original"), new String[]{city, township});

        try {
            // An empty result leaves only the placeholder added below.
            if (cursor.moveToFirst()) {
                do {
                    ZIPBean bean = new ZIPBean();
                    // Column 0 is the road name and column 1 the looked-up English name, following
                    // the SELECT order.
                    bean.setOriginal(cursor.getString(0));

                    RDBean rd = new RDBean();
                    rd.setRd_cht(cursor.getString(0));
                    rd.setRd_eng(cursor.getString(1));
                    bean.setRDBean(rd);

                    list.add(bean);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        // This 請選擇 row goes first, so the spinner's first selection loads no zip list;
        // OriginalSelectedListener checks for it.
        ZIPBean zipBean = new ZIPBean();
        zipBean.setOriginal("請選擇");

        RDBean rd = new RDBean();
        rd.setRd_cht("請選擇");
        rd.setRd_eng("請選擇");
        zipBean.setRDBean(rd);
        list.add(0, zipBean);
        ZipSpinnerAdapter adapter = new ZipSpinnerAdapter(this.getContext(), list, 3);
        originalSpinner.setAdapter(adapter);
        originalSpinner.setOnItemSelectedListener(new OriginalSelectedListener(this));
    }

    @UiThread
    public void loadZipCodes(String city, String township, String original) {
        // SELECT * is followed by rd_eng, so the cursor has the table's columns in declared order
        // with the English road name last.
        String sql = String.format("SELECT *, (SELECT rd_eng FROM RDBEAN WHERE rd_cht = original) rd_eng FROM %s", "ZIPBEAN");
        List<ZIPBean> list = new ArrayList<>();
        // LIKE with the plain values matches them as given unless they contain % or _; SQLite's
        // LIKE also ignores ASCII case.
        Cursor cursor = this.getDaoSession().getDatabase().rawQuery(sql.concat(" WHERE city like ? AND township like ? AND original like ? ORDER BY Zip,Delivery"), new String[] {city, township, original});

        try {
            if (cursor.moveToFirst()) {
                do {
                    ZIPBean bean = new ZIPBean();
                    // Reads columns by position, assuming ZIPBEAN starts with zip, city, township,
                    // original, delivery, city_eng, township_eng and delivery_eng, so rd_eng lands
                    // at index 8.
                    bean.setZip(cursor.getString(0));
                    bean.setCity(cursor.getString(1));
                    bean.setTownship(cursor.getString(2));
                    bean.setOriginal(cursor.getString(3));
                    bean.setDelivery(cursor.getString(4));
                    bean.setCity_eng(cursor.getString(5));
                    bean.setTownship_eng(cursor.getString(6));
                    bean.setDelivery_eng(cursor.getString(7));

                    RDBean rd = new RDBean();
                    rd.setRd_cht(cursor.getString(3));
                    rd.setRd_eng(cursor.getString(8));
                    bean.setRDBean(rd);

                    list.add(bean);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        // For example, a first zip of "10048" gives "100"; a zip shorter than three characters
        // would throw.
        zipPrefix = (list.isEmpty() ? "" : list.get(0).getZip().substring(0, 3));

        adapter = new ZipListAdapter(list);
        this.recyclerView.setAdapter(adapter);
        // A new adapter is built on every load, so its click listener is set again each time.
        adapter.setClickListener(new ZipItemClickListener(this));
        // Clearing addressView here means a save needs a row tap again after a new road is loaded.
        clearInputs();
    }

    private void clearInputs() {
        // Only the visible fields are reset; zipPrefix and fullAddress keep their old values until
        // the next updateAddress.
        addressView.setText("");
        laneEdit.setText("");
        alleyEdit.setText("");
        numberEdit.setText("");
        numberSuffixEdit.setText("");
        floorEdit.setText("");
        floorSuffixEdit.setText("");
        roomEdit.setText("");
    }
}
