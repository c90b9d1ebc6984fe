/*
 * Drill-down zip code lookup: a city spinner, a township spinner and an original spinner narrow
 * the address list in a recycler view. Each loader fills one widget and installs the listener that
 * calls the next loader, so a city choice loads townships, a township choice loads originals, and
 * an original choice loads addresses; the search box also calls loadAddresses. Cities and
 * townships come from greenDAO's query builder, while originals and addresses come from raw SQL
 * with a correlated subquery that attaches rd_eng from an RDBEAN row whose rd_cht equals original.
 * The loaders are marked @UiThread and set adapters on views.
 */
package com.zenlalix.twzipcode.lookup;

import android.database.Cursor;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.adapter.ZipListAdapter;
import com.zenlalix.twzipcode.adapter.ZipSpinnerAdapter;
import com.zenlalix.twzipcode.greendao.RDBean;
import com.zenlalix.twzipcode.greendao.ZIPBean;
import com.zenlalix.twzipcode.greendao.ZIPBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.UiThread;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class ZipLookupFragment extends BaseDbFragment {

    /**
     * The view fields are not assigned here; ZipEngLookupFragment assigns them in onViewChanged
     * before initRecyclerView runs.
     */
    RecyclerView recyclerView;

    AppCompatSpinner citySpinner;

    AppCompatSpinner townshipSpinner;

    AppCompatSpinner originalSpinner;

    /**
     * Replaced on every loadAddresses call.
     */
    private ZipListAdapter addressAdapter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.my_search);
        SearchView searchView = (SearchView) item.getActionView();
        // SearchQueryListener handles typing and filters addresses within the selected city.
        searchView.setQueryHint(getString(R.string.hint_002));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setIconifiedByDefault(true);
    }

    public void initRecyclerView() {
        // Enables the options menu so onCreateOptionsMenu installs the search box.
        setHasOptionsMenu(true);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // recyclerView must already be assigned, as it is configured just above.
        loadZipData();
    }

    public void loadZipData() {
      loadCities();
        // These greenDAO logging switches are global and apply to queries built after they are
        // set.
        QueryBuilder.LOG_SQL=true;
        QueryBuilder.LOG_VALUES=true;
    }

    @UiThread
    public void loadCities() {
        // The clause reads WHERE 1 GROUP BY city, one row per city, sorted by ascending zip.
        List beanList = getZipBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition("1 GROUP BY city"))
                .orderAsc(ZIPBeanDao.Properties.Zip).list();
        ZipSpinnerAdapter spAdapter = new ZipSpinnerAdapter(getContext(), beanList, 1);
        citySpinner.setAdapter(spAdapter);
        // Choosing a city then triggers loadTownships.
        citySpinner.setOnItemSelectedListener(new CitySelectedListener2(this));
    }

    @UiThread
    public void loadTownships(String city) {
        // Exact city match with one row per township, ordered by zip.
        List beanList = getZipBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition("city = ? GROUP BY township",city))
                .orderAsc(ZIPBeanDao.Properties.Zip).list();
        // The third argument 2 marks the township spinner, as against 1 for cities and 3 for
        // originals.
        ZipSpinnerAdapter spAdapter = new ZipSpinnerAdapter(getContext(), beanList, 2);
        townshipSpinner.setAdapter(spAdapter);
        townshipSpinner.setOnItemSelectedListener(new TownshipSelectedListener2(this));
    }

    @UiThread
    public void loadOriginals(String city, String township) {
        // The selected column's name comes from the DAO properties, while the subquery and ORDER
        // BY name the column directly.
        String originalColumn= ZIPBeanDao.Properties.Original.columnName;
        // Column 0 is the original value and column 1 is the rd_eng of an RDBEAN row whose rd_cht
        // equals it, NULL when there is none.
        String strQuery = "SELECT DISTINCT "+originalColumn+",(SELECT rd_eng FROM RDBEAN WHERE rd_cht = original) rd_eng "
                + "FROM " + "ZIPBEAN";
        List beanList = new ArrayList();
        // City and township are bound parameters, matched exactly; DISTINCT drops repeated
        // original and rd_eng pairs, and rows come sorted by original.
        Cursor queryResult = getDaoSession().getDatabase().rawQuery(strQuery+" WHERE city=? AND township=? ORDER BY Original",new String[] { city,township });
        try {
            // moveToFirst is false for an empty result, which leaves only the placeholder in the
            // list.
            if (queryResult.moveToFirst()) {
                do {
                    ZIPBean bean=new ZIPBean();
                    bean.setOriginal(queryResult.getString(0));
                    RDBean rd=new RDBean();
                    rd.setRd_cht(queryResult.getString(0));
                    rd.setRd_eng(queryResult.getString(1));
                    bean.setRDBean(rd);
                    beanList.add(bean);
                } while (queryResult.moveToNext());
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            queryResult.close();
        }
        // Added after the query at index 0 so it becomes the spinner's first, default entry; its
        // original and both RDBean names are set to the same text so every name field of the entry
        // is filled.
        ZIPBean placeholder = new ZIPBean();
        placeholder.setOriginal("請選擇");
        RDBean placeholderRd = new RDBean();
        placeholderRd.setRd_cht("請選擇");
        placeholderRd.setRd_eng("請選擇");
        placeholder.setRDBean(placeholderRd);
        beanList.add(0, placeholder);
        ZipSpinnerAdapter spAdapter = new ZipSpinnerAdapter(getContext(), beanList, 3);
        originalSpinner.setAdapter(spAdapter);
        // OriginalSelectedListener2 loads the addresses once a real entry is chosen.
        originalSpinner.setOnItemSelectedListener(new OriginalSelectedListener2(this));
    }

    @UiThread
    public void loadAddresses(String city, String township, String original) {
        // SELECT * returns every ZIPBEAN column first, and the subquery's rd_eng follows as the
        // last column.
        String strQuery = "SELECT *, (SELECT rd_eng FROM RDBEAN WHERE rd_cht = original) rd_eng "
                + "FROM " + "ZIPBEAN";
        List beanList = new ArrayList();
        // All three filters use LIKE, so SearchQueryListener can pass %% for any township and
        // %text% for a partial original, while plain names act as equality; rows sort by Zip, then
        // Delivery.
        Cursor queryResult = getDaoSession().getDatabase().rawQuery(strQuery+" WHERE city like ? AND township like ? AND original like ? ORDER BY Zip,Delivery",new String[] { city,township,original });
        try {
            if (queryResult.moveToFirst()) {
                do {
                    ZIPBean bean=new ZIPBean();
                    // Indices 0 to 7 follow the column order SELECT * returns and index 8 is the
                    // rd_eng subquery, so this mapping requires ZIPBEAN to have exactly these
                    // eight columns in this order.
                    bean.setZip(queryResult.getString(0));
                    bean.setCity(queryResult.getString(1));
                    bean.setTownship(queryResult.getString(2));
                    bean.setOriginal(queryResult.getString(3));
                    bean.setDelivery(queryResult.getString(4));
                    bean.setCity_eng(queryResult.getString(5));
                    bean.setTownship_eng(queryResult.getString(6));
                    bean.setDelivery_eng(queryResult.getString(7));
                    RDBean rd=new RDBean();
                    // The RDBean pairs the row's original from index 3 with its looked-up rd_eng
                    // from index 8.
                    rd.setRd_cht(queryResult.getString(3));
                    rd.setRd_eng(queryResult.getString(8));
                    bean.setRDBean(rd);
                    beanList.add(bean);
                } while (queryResult.moveToNext());
            }
        } finally {
            queryResult.close();
        }
        // A fresh adapter replaces the whole list; an empty result shows an empty list.
        addressAdapter = new ZipListAdapter(beanList);
        recyclerView.setAdapter(addressAdapter);
    }
}
